/*
 * Abstract AdaptAPI subclass for reading local configuration as strings: getLocalConfig takes an
 * integer attribute code, and the class defines four such codes, numbered 1 to 4.
 */
package com.jallatec.xui.adaptapi.LocalConfig;

import android.content.Context;

import com.jallatec.xui.adaptapi.AdaptAPI;

public abstract class LocalConfigAPI extends AdaptAPI {

    public static final int LCFG_SENTRY_SENS_VT92 = 1;

    public static final int LCFG_SENTRY_SENS_VTAB = 2;

    public static final int LCFG_SENTRY_SENS_VTB2 = 3;
    public static final int LCFG_SENTRY_SENS_VTBC = 4;

    public static LocalConfigAPI create(Context context) {
        return null;
    }

    public abstract String getLocalConfig(int attr);
}
