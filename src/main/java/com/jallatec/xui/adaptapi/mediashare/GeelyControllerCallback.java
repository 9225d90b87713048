/*
 * Listener for GeelyController events; every method has an empty default body, so an
 * implementation overrides only the notifications it needs.
 */
package com.jallatec.xui.adaptapi.mediashare;

public interface GeelyControllerCallback {
    /**
     * End-type codes 1 to 4; codes 1, 2 and 4 match GeelyMediaShare's constants of the same names,
     * while CRASH_END (3) is defined only here.
     */
    int NORMAL_END = 0x01;
    int TRANSFER_END = 0x02;
    int CRASH_END = 0x03;
    int CONNEDT_BLUETOOTH_END = 0x04;

    /**
     * 中间件回调投屏通过哪些屏
     */
    default void onShareScreenCallback(int fromDisplayId, int[] screenIds) {
    }

    /**
     * 停止当前播放的所有视频
     */
    default void onStopCurrentShareCallback(String soePkg, int type, int code) {
    }


    default void onSeekComplete() {
    }

    default void onLiveTimesChanged(long startTime, long endTime) {
    }

    default void onMediaTitleChanged(String title) {
    }

    default void onMediaTotalTimeChanged(long progress) {
    }

    default void onProgressChanged(long progress) {
    }

    default void onPlayMultipleChanged(double multiple) {
    }

    default void onMediaPlayStateChanged(int state) {
    }

    default void onSharedEnd(int endType) {
    }

    default void binderDied() {
    }
}
