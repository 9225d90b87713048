/*
 * Abstract RVDC entry point built on AdaptAPI; its static create(Context) is declared to hand back
 * an IRVDC.
 */
package com.jallatec.xui.adaptapi.tcam;

import android.content.Context;

import com.jallatec.xui.adaptapi.AdaptAPI;
import com.jallatec.xui.adaptapi.NonNull;

public abstract class RVDC extends AdaptAPI {

    public static @NonNull IRVDC create(Context context){
        return null;
    }

}
