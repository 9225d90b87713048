/*
 * Abstract log-collection API on AdaptAPI: an ILogCallback is registered, then collection is
 * started; unregisterCallback takes no argument.
 */
package com.jallatec.xui.adaptapi.log;

import android.content.Context;

import com.jallatec.xui.adaptapi.AdaptAPI;

public abstract class LogApi extends AdaptAPI {
    public static LogApi create(Context context) {
        return null;
    }

    public abstract void registerCallback(ILogCallback callback);

    public abstract void unregisterCallback();

    public abstract void startCollectLog();
}
