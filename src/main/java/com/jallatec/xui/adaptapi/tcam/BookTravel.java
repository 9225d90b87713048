/*
 * Abstract book-travel entry point built on AdaptAPI; its static create(Context) is declared to
 * hand back an IBookTravel.
 */
package com.jallatec.xui.adaptapi.tcam;

import android.content.Context;

import com.jallatec.xui.adaptapi.AdaptAPI;
import com.jallatec.xui.adaptapi.NonNull;

public abstract class BookTravel extends AdaptAPI {

    public static @NonNull IBookTravel create(Context context){
        return null;
    }

}
