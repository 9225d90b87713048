/*
 * Static holder whose create method takes a Context and returns the IBiometric type.
 */
package com.jallatec.xui.adaptapi.biometric;

import android.content.Context;

public class Biometric {

    private volatile static IBiometric mBiometric;

    public static IBiometric create(Context ctx) {
        return null;
    }

}
