/*
 * Listener for window-manager events: activity starts and state changes per display, display-mode
 * changes before and after they happen, window visibility, and key-event display routing. Every
 * method has an empty default body, so an implementer overrides only the events it needs.
 */
package com.jallatec.xui.adaptapi.wms;

public interface IWmsCallBack {
    default void onActivityStart(String activityClass,String taskPackage, int displayId) {}

    default void onDisplayActivityStateChanged(String activityClass,String taskPackage, String state,int displayId) {}

    default void onDisplayModePreChanged(int displayMode) {
    }

    default void onDisplayModeChanged(int displayMode) {
    }

    default void onDisplayWindowChanged(String tag, int displayId, int uid, int vis) {
    }

    default void onWindowVisibilityChanged(GeelyWindowInfo info, int vis) {
    }

    default void callKeyEventDisplay(boolean isScreen0,String packageName) {
    }

}
