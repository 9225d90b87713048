/*
 * Joins the prefix and the message and logs the result at error level through GLog under the tag,
 * which is the last parameter.
 */
package com.alnovia.auto.account.activity.login;

import com.jallaza.commonlib.util.GLog;

public final class LogHelper {
    public static void logError(String prefix, String errorMsg, String tag) {
        GLog.e(tag, new StringBuilder(prefix).append(errorMsg).toString());
    }
}
