/*
 * Abstract TCAM settings entry point built on AdaptAPI; its static create(Context) is declared to
 * hand back an ITCamSettings.
 */
package com.jallatec.xui.adaptapi.tcam;

import android.content.Context;

import com.jallatec.xui.adaptapi.AdaptAPI;
import com.jallatec.xui.adaptapi.NonNull;

public abstract class TCamSettings extends AdaptAPI {

    public static @NonNull ITCamSettings create(Context context){
        return null;
    }

}
