/*
 * Holds the shared identifiers for a plugin system. Each plugin interface is advertised under an
 * action string paired with a version, which its @ProvidesInterface annotation reads. Status bar
 * and smart bar items are named by small ints, and IntDef annotations limit which ints count as
 * ids.
 */
package com.alnovia.auto.plugin;

import androidx.annotation.IntDef;

public class TileConstants {

    /**
     * Each action string pairs with the version constant just below it.
     */
    public static final String STATUSBAR_ACTION = "com.alnovia.auto.plugin.action.PLUGIN_STATUS_BAR";
    public static final int STATUSBAR_VERSION = 1;

    public static final String FLOATING_WIDGET_ACTION = "com.alnovia.auto.plugin.action.PLUGIN_FLOATING_WIDGET";
    /**
     * Unlike the other interfaces here, the floating widget is at version 2.
     */
    public static final int FLOATING_WIDGET_VERSION = 2;

    public static final String AICY_WIDGET_ACTION = "com.alnovia.auto.plugin.action.PLUGIN_AICY_WIDGET";
    public static final int AICY_WIDGET_VERSION = 1;

    public static final int FLOATING_WIDGET_MAP_ID = 1;

    public static final String SMARTBAR_ACTION = "com.alnovia.auto.plugin.action.PLUGIN_SMART_BAR";
    public static final int SMARTBAR_VERSION = 1;

    //--------------------------状态栏----------------------
    public static final int STATUS_BAR_INVALID_ID = 0;

    /**
     * Status bar ids run from 1 to 9 and then resume at 16, so 10 through 15 name nothing; 0 is
     * the invalid id.
     */
    public static final int STATUS_BAR_DEMO_ID = 1;
    public static final int STATUS_BAR_CHARGE = 2;
    public static final int STATUS_BAR_FLYME_LINK = 3;
    public static final int STATUS_BAR_USB = 4;
    public static final int STATUS_BAR_AUTHORITY = 5;
    public static final int STATUS_BAR_WIFI = 6;
    public static final int STATUS_BAR_ACCOUNT = 7;
    public static final int STATUS_BAR_INCALL = 8;
    public static final int STATUS_BAR_NOTIFICATION = 9;
    public static final int STATUS_BAR_VOLUME = 16;
    public static final int STATUS_BAR_VOICE = 17;
    public static final int STATUS_BAR_AUTO_SHOW = 18;
    public static final int STATUS_BAR_CHECKING = 19;
    public static final int STATUS_BAR_SIGNAL = 20;
    public static final int STATUS_BAR_TIME = 21;
    public static final int STATUS_BAR_BLUETOOTH = 22;
    public static final int STATUS_BAR_HOST_POT = 23;
    public static final int STATUS_BAR_DMS_OMS = 24;
    public static final int STATUS_BAR_PROJECT = 25;

    /**
     * The IntDef lets lint flag an int marked StatusBarID that is none of these constants; entry
     * order, such as ACCOUNT before WIFI, means nothing.
     */
    @IntDef({
            STATUS_BAR_INVALID_ID,
            STATUS_BAR_DEMO_ID,
            STATUS_BAR_CHARGE,
            STATUS_BAR_FLYME_LINK,
            STATUS_BAR_USB,
            STATUS_BAR_AUTHORITY,
            STATUS_BAR_ACCOUNT,
            STATUS_BAR_WIFI,
            STATUS_BAR_INCALL,
            STATUS_BAR_NOTIFICATION,
            STATUS_BAR_VOLUME,
            STATUS_BAR_VOICE,
            STATUS_BAR_AUTO_SHOW,
            STATUS_BAR_CHECKING,
            STATUS_BAR_SIGNAL,
            STATUS_BAR_TIME,
            STATUS_BAR_BLUETOOTH,
            STATUS_BAR_HOST_POT,
            STATUS_BAR_DMS_OMS,
            STATUS_BAR_PROJECT
    })
    public @interface StatusBarID { }

    //--------------------------smart bar----------------------
    public static final int SMART_BAR_HOME_ID = 16;
    public static final int SMART_BAR_NAVIGATION_ID = 17;
    public static final int SMART_BAR_MEDIA_ID = 18;
    public static final int SMART_BAR_CHARGE_ID = 19;
    public static final int SMART_BAR_PARKING_ID = 20;
    public static final int SMART_BAR_SCENE_REST_ID= 21;
    public static final int SMART_BAR_SCENE_CAMPING_ID = 22;
    public static final int SMART_BAR_SCENE_PET_ID= 23;


    /**
     * Smart bar ids 16 to 23 reuse the numbers of status bar ids 16 to 23, for example 16 is both
     * SMART_BAR_HOME_ID and STATUS_BAR_VOLUME, so only the annotation tells the two families
     * apart.
     */
    @IntDef({
            SMART_BAR_HOME_ID,
            SMART_BAR_NAVIGATION_ID,
            SMART_BAR_MEDIA_ID,
            SMART_BAR_CHARGE_ID,
            SMART_BAR_PARKING_ID,
            SMART_BAR_SCENE_REST_ID,
            SMART_BAR_SCENE_CAMPING_ID,
            SMART_BAR_SCENE_PET_ID
    })
    public @interface SmartBarID { }
}
