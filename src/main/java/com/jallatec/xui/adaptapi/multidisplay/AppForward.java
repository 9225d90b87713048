/*
 * Abstract cross-screen app launcher on AdaptAPI: forward takes an AppInfo with package, source
 * and target screens, and an IPreForwardListener is notified before the forward.
 * removePreForwardListener takes no argument, so it names no particular listener.
 */
package com.jallatec.xui.adaptapi.multidisplay;

import android.content.Context;

import com.jallatec.xui.adaptapi.AdaptAPI;

/**
 * 屏幕间应用转发工具类
 */
public abstract class AppForward extends AdaptAPI {

    /**
     * 创建AppForward实例
     */
    public static AppForward create(Context context) {
        return null;
    }

    /**
     * 跨屏启动应用
     *
     * @return 是否成功调用api方法
     */
    public abstract boolean forward(AppInfo foward);

    /**
     * 添加AppForward的PreForward监听器
     */
    public abstract void addPreForwardListener(IPreForwardListener listener);

    /**
     * 移除AppForward的PreForward监听器
     */
    public abstract void removePreForwardListener();
}
