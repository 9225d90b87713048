/*
 * Abstract screen-casting API on AdaptAPI. A GeelyMediaShareCallback is set through
 * setOnMediaShareListener, a share is started with startShare, and stopShare ends it with an end
 * type. getCastScreens reports the screens in use and isMyPeocessSharing reports whether this app
 * started the share. The end types defined here are 1, 2 and 4; value 3 has no constant in this
 * class.
 */
package com.jallatec.xui.adaptapi.mediashare;

import android.content.Context;

import com.jallatec.xui.adaptapi.AdaptAPI;

/**
 * 媒体流投屏工具类
 */
public abstract class GeelyMediaShare extends AdaptAPI {

    /**
     * 前台退出
     */
    public static final int NORMAL_END = 0x01;

    /**
     * 传屏退出
     */
    public static final int TRANSFER_END = 0x02;

    /**
     * 蓝牙断开
     */
    public static final int CONNEDT_BLUETOOTH_END = 0x04;


    /**
     * 创建 GeelyMediaShare
     */
    public static GeelyMediaShare create(Context context) {
        return null;
    }

    /**
     * 初始化
     */
    public abstract void init();

    public abstract void setOnMediaShareListener(GeelyMediaShareCallback callback);

    public abstract void startShare();

    /**
     * 通知中间件停止投屏，type 取值见 NORMAL_END 等常量
     */
    public abstract void stopShare(int type);

    /**
     * 播放的屏
     */
    public abstract int[] getCastScreens();


    /**
     * 是否是由本App应用发起的
     */
    public abstract boolean isMyPeocessSharing();
}
