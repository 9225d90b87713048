/*
 * Stand-in for the plug-in host API (the head unit's plug-in framework, not served by any
 * registry): the base type that a host loads by intent action and drives through these calls.
 */
package com.alnovia.plugin;

import android.content.ComponentName;
import android.content.Context;

public interface Plugin {

    /**
     * Called by the host once it has loaded the plug-in, with its own context and the plug-in's.
     */
    default void onCreate(Context hostContext, Context pluginContext) {
    }

    /**
     * Called by the host before it drops the plug-in.
     */
    default void onDestroy() {
    }

    /**
     * The id under which the host shows the plug-in.
     */
    int getID();

    /**
     * The plug-in's component, named after its class.
     */
    default ComponentName getComponentName() {
        return ComponentName.createRelative(getClass().getPackage().getName(), getClass().getName());
    }
}
