/*
 * Player notifications for video size, errors, progress and new renders, each with an empty
 * default body so implementers override only what they need.
 */
package com.jallatec.xui.adaptapi.mediashare;

/**
 * 媒体流播放器回调
 */
public interface GeelyMediaPlayerCallback {
    /**
     * Codes 0 to 7, with OK as 0; onPLayErrorCallback pairs an int code with a text info string.
     */
    int OK = 0x00;
    int SOCKET_ERROR = 0x01;
    int QUEUE_ERROR = 0x02;
    int CODEC_ERROR = 0x03;
    int RENDER_ERROR = 0x04;
    int THREAD_ERROR = 0x05;
    int ERROR = 0x06;
    int SOCKET_CLOSE = 0x07;

    /**
     * 视频解码视频大小
     */
    default void onVideoSizeChanged(int mWidth, int mHeight) {
    }

    /**
     * 播放器错误
     */
    default void onPLayErrorCallback(int errorCode, String info) {
    }

    /**
     * 播放的进度
     */
    default void onPlayProgress(long progress) {
    }


    default void onNewVideoRender() {
    }
}
