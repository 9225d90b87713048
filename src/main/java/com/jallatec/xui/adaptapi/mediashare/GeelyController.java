/*
 * Abstract controller on AdaptAPI for sharing media across displays by display ID. It has paired
 * getters and setters for the shared playback state: title, total time, play-speed multiple, play
 * status and live start and end times. Many setters, such as setMediaTitle and setLiveTimes, have
 * an onXChanged counterpart with the same parameters in GeelyControllerCallback. Those callbacks
 * are added and removed by instance through registerShareCallback and unregisterShareCallback.
 */
package com.jallatec.xui.adaptapi.mediashare;

import android.content.Context;

import com.jallatec.xui.adaptapi.AdaptAPI;

public abstract class GeelyController extends AdaptAPI {

    public static final String TAG = "GeelyController";

    public static final int FLAG_BACK_DHU = 0x00002000;

    /**
     * Shared-state values 0 and 1; in this class the only int state parameters are those of
     * setSharedAppPkg and setShareState.
     */
    public static final int SHARED_STATE_NO = 0x00;
    public static final int SHARED_STATE_SHAREING = 0x01;

    public static GeelyController create(Context context) {
        return null;
    }

    public abstract void setScreensDisplayId(int[] displays);

    /**
     * Has the same shape as GeelyControllerCallback.onShareScreenCallback: one source display ID
     * plus an array of target screen IDs.
     */
    public abstract void setShareDisplay(int fromDisplayId, int[] resScreens);

    public abstract void addBackPlayScreen(int screenId);

    public abstract void removeBackPlayScreen(int screenId);

    public abstract void clearAllBackPlayScreen();

    public abstract void seekComplete();

    public abstract void stopCurrentShare();

    public abstract void setSharedAppPkg(String pkg, int state);

    public abstract String getSharedAppPkg();

    public abstract void setShareState(int state);

    public abstract void setPlayAction(int action, int seek);

    public abstract void setProgress(long progress);

    public abstract long getMediaTotalTime();

    public abstract void setMediaTotalTime(long progress);

    public abstract void setPlayMultiple(double multiple);

    public abstract double getPlayMultiple();

    public abstract void setMediaPlayStatus(int status);

    public abstract int getMediaPlayStatus();

    public abstract void setMediaTitle(String title);

    public abstract String getMediaTitle();

    public abstract boolean isLive();

    /**
     * Start and end are set together in one call but read back separately through getStartTime and
     * getEndTime; isLive has no setter here.
     */
    public abstract void setLiveTimes(long startTime, long endTime);

    public abstract long getStartTime();

    public abstract long getEndTime();

    public abstract void setHostDisplayId(int displayId);

    public abstract void registerShareCallback(GeelyControllerCallback callback);

    public abstract void unregisterShareCallback(GeelyControllerCallback callback);
}
