/*
 * Abstract private-lock entry point built on AdaptAPI; its static create(Context) is declared to
 * hand back an IPrivateLock.
 */
package com.jallatec.xui.adaptapi.tcam;

import android.content.Context;

import com.jallatec.xui.adaptapi.AdaptAPI;
import com.jallatec.xui.adaptapi.NonNull;

public abstract class PrivateLock extends AdaptAPI {

    public static @NonNull IPrivateLock create(Context context){
        return null;
    }

}
