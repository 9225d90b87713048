/*
 * Static factories for the car adapter that supply no implementation: create returns null
 * silently, while createWrapper logs an error before returning null.
 */
package com.jallatec.xui.adaptapi.car;

import android.content.Context;
import android.util.Log;

import com.jallatec.xui.adaptapi.AdaptAPI;

public final class Car extends AdaptAPI {

    private static final String TAG = "AdaptAPI-Car";

    /**
     * Always returns null.
     */
    public static ICar create(Context context) {
        return null;
    }

    public static IWrapper createWrapper(Context context) {
        Log.e(TAG, "createWrapper");
        return null;
    }

}
