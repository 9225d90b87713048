/*
 * Joins the prefix and the message and logs the result at debug level through GLog; the tag comes
 * last in the parameter list.
 */
package com.alnovia.auto.account.activity.login;

import com.jallaza.commonlib.util.GLog;

public final class DebugLogHelper {
    public static void logDebug(String prefix, String debugMsg, String tag) {
        GLog.d(tag, new StringBuilder(prefix).append(debugMsg).toString());
    }
}
