/*
 * Abstract book-charging entry point built on AdaptAPI; its static create(Context) is declared to
 * hand back an IBookCharging.
 */
package com.jallatec.xui.adaptapi.tcam;

import android.content.Context;

import com.jallatec.xui.adaptapi.AdaptAPI;
import com.jallatec.xui.adaptapi.NonNull;

public abstract class BookCharging extends AdaptAPI {

    public static @NonNull IBookCharging create(Context context){
        return null;
    }

}
