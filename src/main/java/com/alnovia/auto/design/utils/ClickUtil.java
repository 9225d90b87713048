/*
 * Flags a click as fast when fewer than delay ms have passed since the previous call, sharing one
 * static timestamp across all callers.
 */
package com.alnovia.auto.design.utils;

import android.os.SystemClock;

/**
 * @ClassName ClickUtil
 * @Description 快速点击过滤
 */
public class ClickUtil {

    private static final int DEFAULT_CLICK_DELAY = 500;
    private static long lastClickTime;

    /**
     * 是否快速点击，使用默认是间隔{@link ClickUtil#DEFAULT_CLICK_DELAY DEFAULT_CLICK_DELAY}
     */
    public static boolean isFastClick() {
        return isFastClick(DEFAULT_CLICK_DELAY);
    }

    public static boolean isFastClick(int delay) {
        long time = SystemClock.elapsedRealtime();
        boolean isClickFast = (time - lastClickTime) < delay;
        // Set even on fast clicks, so taps 300 ms apart keep returning true with the 500 ms
        // default.
        lastClickTime = time;
        return isClickFast;
    }

}
