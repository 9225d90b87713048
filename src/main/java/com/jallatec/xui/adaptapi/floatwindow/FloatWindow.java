package com.jallatec.xui.adaptapi.floatwindow;

import android.content.Context;

import com.jallatec.xui.adaptapi.AdaptAPI;

/**
 * The open, close and set methods report success as a boolean. openLoadingWindow,
 * closeLoadingWindow and createSufaceView return nothing, so callers get no success flag from
 * them.
 */
public abstract class FloatWindow extends AdaptAPI {


    /**
     * Always returns null here, so check the result before opening any window.
     */
    public static FloatWindow create(Context context) {
        return null;
    }

    /**
     * 打开浮窗
     *
     * @return boolean 浮窗是否成功打开
     */
    public abstract boolean openWindow();


    /**
     * 打开浮窗
     *
     * @param packageName 打开第三方App
     * @return boolean 浮窗是否成功打开
     */
    public abstract boolean openWindow(String packageName);

    /**
     * 关闭浮窗
     *
     * @return boolean 浮窗是否成功关闭
     */
    public abstract boolean closeWindow();

    /**
     * 获取浮窗打开状态结果
     *
     * @return boolean 浮窗是否打开
     */
    public abstract boolean isWindowShown();

    /**
     * 设置浮窗屏幕方向
     *
     * @param orientation @see window manger
     * @return boolean 是否设置成功
     */
    public abstract boolean setWindowOrientation(int orientation);

    /**
     * 打开Loading浮窗，全局只能打开一个
     */
    public abstract void openLoadingWindow();

    /**
     * 关闭LoadingWindow
     */
    public abstract void closeLoadingWindow();


    /**
     * 销毁Surface
     *
     * @return boolean 浮窗是否成功关闭
     */
    public abstract boolean destroySurfaces();

    /**
     * 创建LoadingWindowSurface
     */
    public abstract void createSufaceView(int id);

    /**
     * 展示Toast
     *
     * @param duration 持续时长
     * @param content  Toast内容
     * @param gravity  对齐方式
     */
    public abstract void showToast(int gravity, String content, long duration);


    /**
     * 注册浮窗回调
     *
     * @param callback FloatWindowCallback回调
     */
    public abstract void registerCallback(IFloatWindowCallBack callback);


    /**
     * 取消浮窗回调
     *
     * @param callback FloatWindowCallback回调
     */
    public abstract void unregisterCallback(IFloatWindowCallBack callback);
}
