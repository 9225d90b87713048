/*
 * Media-share notifications for share results, screen changes, play actions and an RDHU open
 * failure, each with an empty default body.
 */
package com.jallatec.xui.adaptapi.mediashare;

/**
 * 媒体投屏回调
 */
public interface GeelyMediaShareCallback {
    /**
     * Result codes 0 to 3 reuse the numbers of the PLAY_ACTION_ codes, so a value's meaning
     * depends on the callback that carries it.
     */
    int MEDIA_SHARE_OK = 0x00;
    int ERROR_NOT_SHAERE_APP = 0x01;
    int ERROR_CREATE_SOCKET = 0x02;
    int MEDIA_SHARE_STOP = 0x03;
    /**
     * Play actions 0 to 4, named for onPlayAction's playAction parameter; its seekTime is a long.
     */
    int PLAY_ACTION_PLAY = 0x00;
    int PLAY_ACTION_PAUSE = 0x01;
    int PLAY_ACTION_PREVIOUS_EPISODE = 0x02;
    int PLAY_ACTION_NEXT_EPISODE = 0x03;
    int PLAY_ACTION_SEEK = 0x04;

    /**
     * 回调 MEDIA_SHARE 异常类型。
     */
    default void onShareCallback(int type) {
    }

    default void onScreensChangeCallback(int[] screens) {
    }

    default void onPlayAction(int playAction, long seekTime) {
    }

    /**
     * 回调 RDHU 打开失败。
     */
    default void onRDHUOpenFailed() {
    }


}
