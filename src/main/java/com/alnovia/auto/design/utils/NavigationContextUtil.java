/*
 * Static holder for one Context shared process-wide; getContext returns null until setContext
 * stores one, and the reference is held strongly.
 */
package com.alnovia.auto.design.utils;

import android.content.Context;

/**
 * 导航专用应用上下文
 */
public class NavigationContextUtil {

    private static Context context;

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context context) {
        NavigationContextUtil.context = context;
    }
}
