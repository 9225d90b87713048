/*
 * Abstract stream player on AdaptAPI: startPlay renders a string-named video stream onto a Surface
 * at a given width and height, and speed, pause, cache and display ID each have their own method.
 * Its callback is passed to create, so there is no method to add or remove a listener.
 */
package com.jallatec.xui.adaptapi.mediashare;

import android.content.Context;
import android.view.Surface;

import com.jallatec.xui.adaptapi.AdaptAPI;

/**
 * 媒体流播放器
 */
public abstract class GeelyMediaPlayer extends AdaptAPI {

    /**
     * 创建 GeelyMediaPlayer
     */
    public static GeelyMediaPlayer create(Context context, GeelyMediaPlayerCallback callback) {
        return null;
    }

    /**
     * 播放流
     *
     * @param videoflows 视频流
     */
    public abstract void startPlay(String videoflows, Surface surface, int width, int height);

    /**
     * 设置倍数
     */
    public abstract void setMultiple(double oper);

    /**
     * 设置暂停/播放
     */
    public abstract void setPause(boolean pause);

    /**
     * 设置Cache状态
     */
    public abstract void setIsCache(boolean isCache);

    /**
     * Chooses the display used for playback; it is kept apart from startPlay, which takes only a
     * Surface and a size.
     */
    public abstract void setDisplayId(int displayIdid);

    /**
     * 退出
     */
    public abstract void stop();
}
