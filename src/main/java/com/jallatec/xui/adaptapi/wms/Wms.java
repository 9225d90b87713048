/*
 * Abstract window-manager adapter built on AdaptAPI. It declares operations on tasks, screens and
 * display modes, and defines the integer and string codes that go with them. Subclasses supply
 * every operation; the static create shown here returns null. Listeners are IWmsCallBack instances
 * added with registerCallback and removed with unregisterCallback. The constants fall into groups
 * with separate numeric ranges: activity states 0–10, display ids 1000–1005, screen events
 * 1006–1019, and display modes starting at 10000 for the driver and 20000 for the rear.
 */
package com.jallatec.xui.adaptapi.wms;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.SurfaceControl;

import com.jallatec.xui.adaptapi.AdaptAPI;

import java.util.List;

public abstract class Wms extends AdaptAPI {

    /**
     * Integer activity-state codes run from 0 to 10 in lifecycle order, with RESTARTING_PROCESS
     * placed last at 10.
     */
    public static final int INITIALIZING = 0;
    /**
     * Resumed, started, and top of task.
     */
    public static final int STARTED = 1;
    /**
     *  Resumed and animation done.
     */
    public static final int RESUMED = 2;
    /**
     * Pausing before selecting next state.
     */
    public static final int PAUSING = 3;
    /**
     *  Paused and visible.
     */
    public static final int PAUSED = 4;
    /**
     *  Stopping before selecting next state.
     */
    public static final int STOPPING = 5;
    /**
     *  Stopped and not visible, but still configured.
     */
    public static final int STOPPED = 6;
    /**
     * Requested finish before selecting next state.
     */
    public static final int FINISHING = 7;
    /**
     * Requested destroy before selecting next state.
     */
    public static final int DESTROYING = 8;
    /**
     * Destroyed and no longer configured.
     */
    public static final int DESTROYED = 9;

    /**
     * 重启进程
     */
    public static final int RESTARTING_PROCESS = 10;


    /**
     * These are the lowercase string forms of the states above; each name is the matching int
     * constant's name with the prefix ACTIVITY_.
     */
    public static final String ACTIVITY_INITIALIZING = "initializing";
    /**
     * Resumed, started, and top of task.
     */
    public static final String ACTIVITY_STARTED = "started";
    /**
     *  Resumed and animation done.
     */
    public static final String ACTIVITY_RESUMED = "resumed";
    /**
     * Pausing before selecting next state.
     */
    public static final String ACTIVITY_PAUSING = "pausing";
    /**
     *  Paused and visible.
     */
    public static final String ACTIVITY_PAUSED = "paused";
    /**
     *  Stopping before selecting next state.
     */
    public static final String ACTIVITY_STOPPING = "stopping";
    /**
     *  Stopped and not visible, but still configured.
     */
    public static final String ACTIVITY_STOPPED = "stopped";
    /**
     * Requested finish before selecting next state.
     */
    public static final String ACTIVITY_FINISHING = "finishing";
    /**
     * Requested destroy before selecting next state.
     */
    public static final String ACTIVITY_DESTROYING = "destroying";
    public static final String ACTIVITY_RESTARTING_PROCESS = "restarting_process";

    /**
     * Two pairs share values: CSD and A_AREA are both 1001, and PSD and B_AREA are both 1002. Code
     * that switches on the value therefore cannot tell the two names of a pair apart.
     */
    public static final int GEELY_DISPLAY_ID_CSD = 1001;
    public static final int GEELY_DISPLAY_ID_PSD = 1002;

    public static final int GEELY_DISPLAY_ID_FULL = 1003;
    public static final int GEELY_DISPLAY_ID_FREEFROM = 1004;
    public static final int GEELY_DISPLAY_ID_FULL_TOP_WINDOW = 1005;

    /**
     * Wallpaper takes 1000, the bottom of the display-id range.
     */
    public static final int GEELY_DISPLAY_ID_WALLPAPER = 1000;

    public static final int GEELY_DISPLAY_ID_A_AREA = 1001;
    public static final int GEELY_DISPLAY_ID_B_AREA = 1002;
    /**
     * 用于在系统内部，监听到hardwarebuttons两侧手势滑动。重新触发事件，分发到某个屏幕上面进行执行
     */
    public static final int EVENT_OPEN_FULL = 1006;
    /**
     * The event codes continue above the display ids, so the two sets never collide. OPEN and
     * CLOSE are 1006 and 1007, and the next event shown is 1011.
     */
    public static final int EVENT_CLOSE_FULL = 1007;

    /**
     *
     * 系统侧，切换PSD->设置分屏
     * 系统侧，切换CSD->设置分屏
     */
    public static final int EVENT_SETTINGS_SPLIT = 1011;
    /**
     * 系统侧退后2/3屏
     */
    public static final int EVENT_REAR_A_LEFT = 1012;
    /**
     * The rear A-area position events are 1012 for left, 1013 for middle and 1014 for right. They
     * follow the order of the REAR_A display modes.
     */
    public static final int EVENT_REAR_A_MIDDLE = 1013;
    public static final int EVENT_REAR_A_RIGHT = 1014;
    /**
     * Each animation event names a starting and an ending position, and the reverse direction
     * takes the next code. For example, 1015 is LEFT_TO_MIDDLE and 1016 is MIDDLE_TO_LEFT.
     */
    public static final int EVENT_START_ANIMATION_LEFT_TO_MIDDLE = 1015;
    public static final int EVENT_START_ANIMATION_MIDDLE_TO_LEFT = 1016;
    /**
     * 后第一屏向右移都一屏接口,仅后2/3屏向右移动一屏适用
     */
    public static final int EVENT_START_ANIMATION_MIDDLE_TO_RIGHT = 1017;
    public static final int EVENT_START_ANIMATION_RIGHT_TO_MIDDLE = 1018;
    /**
     * 不动，就是前端动画播放完毕后，系统结束退场动画
     */
    public static final int EVENT_CANCEL_ANIMATION = 1019;

    /**
     * In the mode codes the leading digit selects driver (1) or rear (2). Static modes have the
     * form X00NN. In the animation codes the middle two digits give the source mode's NN and the
     * last two give the target's. For example, 10102 goes from 10001 DRIVER_ONLY to 10002 COPLT,
     * and 10201 goes back again.
     */
    public static final int GEELY_DISPLAYMODE_DRIVER_DEFAULT = 10000;
    public static final int GEELY_DISPLAYMODE_DRIVER_ONLY = 10001;
    public static final int GEELY_DISPLAYMODE_DRIVER_COPLT = 10002;
    public static final int GEELY_DISPLAYMODE_DRIVER_ONLY_FREEFORM_LEFT = 10003;
    public static final int GEELY_DISPLAYMODE_DRIVER_FULL = 10004;

    public static final int GEELY_DISPLAYMODE_DRIVER_ONLY_COPLT_ANIMATION_ENTER = 10102;
    public static final int GEELY_DISPLAYMODE_DRIVER_ONLY_FREEFORM_LEFT_ANIMATION_ENTER = 10103;

    public static final int GEELY_DISPLAYMODE_DRIVER_ONLY_COPLT_ANIMATION_EXIT = 10201;
    public static final int GEELY_DISPLAYMODE_DRIVER_ONLY_FREEFORM_LEFT_ANIMATION_EXIT = 10301;

    /**
     * The rear modes use the same layout. For example, 20102 animates from 20001 REAR_A_LEFT to
     * 20002 REAR_A_MIDDLE, and 20203 animates from middle to 20003 REAR_A_RIGHT.
     */
    public static final int GEELY_DISPLAYMODE_REAR_DEFAULT = 20000;
    public static final int GEELY_DISPLAYMODE_REAR_A_LEFT = 20001;
    public static final int GEELY_DISPLAYMODE_REAR_A_MIDDLE = 20002;
    public static final int GEELY_DISPLAYMODE_REAR_A_RIGHT = 20003;
    public static final int GEELY_DISPLAYMODE_REAR_A_B = 20004;
    public static final int GEELY_DISPLAYMODE_REAR_FULL =20005;

    public static final int GEELY_DISPLAYMODE_REAR_A_LEFT_MIDDLE_ANIMATION_ENTER = 20102;

    public static final int GEELY_DISPLAYMODE_REAR_A_MIDDLE_LEFT_ANIMATION_ENTER = 20201;
    public static final int GEELY_DISPLAYMODE_REAR_A_MIDDLE_RIGHT_ANIMATION_ENTER = 20203;

    public static final int GEELY_DISPLAYMODE_REAR_A_RIGHT_MIDDLE_ANIMATION_ENTER = 20302;

    /**
     * Returns null in this class, so a caller gets no instance from this factory as written.
     */
    public static Wms create(Context context) {
        return null;
    }

    /**
     * Registered callbacks receive the IWmsCallBack events. The same object passed to
     * unregisterCallback removes it.
     */
    public abstract void registerCallback(IWmsCallBack callback);

    public abstract void unregisterCallback(IWmsCallBack callback);

    public abstract String getTopClassName(int taskCount);

    public abstract String getTopPkgName(int taskCount);

    public abstract String getTopMoreInfo(int taskCount);

    public abstract String getTopTaskBaseIntentName(int taskCount);


    /**
     * The task operations report their outcome as a boolean rather than throwing.
     */
    public abstract boolean moveTaskToBack(int taskId);

    public abstract boolean finishTask(int taskId);

    public abstract Bitmap captureScreen(int type);


    /**
     * @param type  1：插件 3：主副驾分割屏 4：主副驾自由窗 5：副驾自由窗 6：主驾自由窗
     * @param show
     */
    public abstract void moveCsdScreen(int type, boolean show);

    /**
     * Returns window identifiers as strings for a single display id.
     */
    public abstract List<String> getDisplayWindows(int displayId);

    public abstract void clearDisplayTask(int displayId, boolean isLeft);

    public abstract void clearDisplayBottomTask(int displayId, boolean isLeft);

    /**
     * 获取对应屏的仪表的范围
     *
     * @param displayID 屏的ID
     * @return displayID 对应的stack中的rect
     */
    public abstract   Rect getDisplayRect(int displayID);

    /**
     * 将屏一的task移到屏二
     *
     * @param from         1：插件   4：主副驾自由窗  5：副驾自由窗  6：主驾自由窗
     * @param to           2: 主副驾分割屏  4：主副驾自由窗  5：副驾自由窗  6：主驾自由窗
     * @param isRearScreen
     *        级别逻辑矩阵：源屏，目标屏
     *        B区需要进行逻辑判断判断后进行移动
     */
    public abstract void moveScreen2Screen(int from, int to, boolean isRearScreen);

    /**
     * Takes a display id, in the same form used by getDisplayWindows and getDisplayRect.
     */
    public abstract void updateTargetFocusScreen(int displayId);

    public abstract int getDisplayMode();

    /**
     * Returns a boolean, so a caller can see whether the requested mode was applied.
     * getDisplayMode reads the current mode back as an int.
     */
    public abstract boolean setDisplayMode(int mode);



    /**
     * Takes a display id. resetRearActivity, below, takes the same kind of id to return the screen
     * to its non-full state.
     */
    public abstract void setRearActivityFull(int displayId);

    /**
     * 归位非全屏状态
     *
     * @param displayId 指屏幕二和屏幕三ID
     */
    public abstract void resetRearActivity(int displayId);

    //扩散类动画接口
    public abstract SurfaceControl getTopActivityAnimationLeash(int displayId, int x, boolean isEnter, boolean isExit);

    /**
     * Counterpart to getTopActivityAnimationLeash: it takes a SurfaceControl of the same type that
     * the getter returns.
     */
    public abstract void releaseTopActivityAnimationLeash(SurfaceControl leash);

}
