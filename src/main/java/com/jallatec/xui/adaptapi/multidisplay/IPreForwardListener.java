package com.jallatec.xui.adaptapi.multidisplay;

/**
 * @description 应用Forward前置回调接口
 */
public interface IPreForwardListener {

    /**
     * @description 应用进行转发之前的回调操作
     */
    void onAppPreForward(AppInfo appInfo);
}
