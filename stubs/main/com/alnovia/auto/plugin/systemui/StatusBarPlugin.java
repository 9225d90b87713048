/*
 * Stand-in for the plug-in host API: the status-bar plug-in interface that the head unit's system
 * UI loads through TileConstants.STATUSBAR_ACTION. The host shows the plug-in's status icon and,
 * on a tap, a dialog built from the members below.
 */
package com.alnovia.auto.plugin.systemui;

import android.service.notification.StatusBarNotification;
import android.view.View;

import com.alnovia.auto.plugin.TileConstants;
import com.alnovia.plugin.Plugin;
import com.alnovia.plugin.annotations.ProvidesInterface;

@ProvidesInterface(action = TileConstants.STATUSBAR_ACTION,
        version = TileConstants.STATUSBAR_VERSION)
public interface StatusBarPlugin extends Plugin {

    @Override
    @TileConstants.StatusBarID int getID();

    int getDialogWidth();

    int getDialogHeight();

    String getDialogTitle();

    View getDialogView();

    void setDialogCallback(DialogCallback callback);

    void onDialogShowed();

    void onDialogDismissed();

    /**
     * Called when the host has posted the status icon that the plug-in's notification carries.
     */
    void onStatusIconPosted(StatusBarNotification sbn);

    /**
     * Given by the host, so that the plug-in can close the dialog it shows.
     */
    interface DialogCallback {
        void dismissDialog();
    }
}
