/*
 * Declares an abstract network adapter whose subclasses report whether data traffic is present,
 * possibly throwing IOException.
 */
package com.jallatec.xui.adaptapi.network;

import android.content.Context;

import com.jallatec.xui.adaptapi.AdaptAPI;

import java.io.IOException;

/**
 * @ingroup  Network
 *
 */
public abstract class GeelyNetWork extends  AdaptAPI {

    public static GeelyNetWork create(Context context)
    {
        // No instance is built, so callers get null for any context.
        return null;
    }

    /**
     * 获取当前是否有网流量
     * @return true 有流量, false 没流量
     */
    public abstract boolean isNetworkHasTraffic() throws IOException;
}
