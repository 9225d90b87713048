package com.jallatec.xui.adaptapi.floatwindow;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.Surface;

/**
 * Every method has an empty default body. Implementers override only the events they need, and
 * adding another default method does not break existing implementers.
 */
public interface IFloatWindowCallBack {

    /**
     * 浮窗尺寸变化
     * 最大化 DRIVER
     * 最小化 WALKING
     *
     * @param rect 返回浮窗尺寸
     */
    default void onFloatWindowChange(int viewType, Rect rect) {


    }

    /**
     * 浮窗最小化回调
     *
     * @param isMini 是否最小化
     */
    default void onFloatWindowMiniChange(boolean isMini) {

    }

    /**
     * surface生成
     *
     * @param surface 浮窗surface
     */
    default void onSurfaceCreate(Surface surface) {

    }


    default void surfaceChanged(Surface surface, int format, int width, int height) {

    }

    /**
     * surface 销毁
     *
     * @param surface 浮窗surface
     */
    default void onSurfaceDestroyed(Surface surface) {

    }

    /**
     * 浮窗关闭事件
     */
    default void onFloatWindowClose() {

    }

    /**
     * 浮窗展示事件
     */
    default void onFloatWindowShow() {

    }

    /**
     * 浮窗切换Pkg事件
     */
    default void onPackageNameChange(String packageName) {

    }

    /**
     * The empty default means touch events are ignored unless this is overridden.
     */
    default void onTouchEvent(final MotionEvent ev) {

    }
}
