package com.jallatec.xui.adaptapi.ota;

import android.content.Context;

import com.jallatec.xui.adaptapi.AdaptAPI;

/**
 * @ingroup  OTA
 */
public abstract  class OTA extends AdaptAPI {

    /**
     * Create a OTA manager instance.
     *
     * @param context The application context.
     * @return        the instance, currently always null
     */
    public static OTA create(Context context) {
        // Always returns null; check the result before calling requestOta or the version getters.
        return  null;
    }

    /**
     * @return return Ivi version code
     */
    public abstract int getCurrentIVIVersionCode();

    /**
     * @return return Ivi Version Name
     */
    public abstract String getCurrentIVIVersionName();

    /**
     * Returns the session; its events arrive on the given callback.
     */
    public  abstract IOtaSession requestOta(IOtaSessionCallback callback);

    public abstract void releaseOtaCallback(IOtaSessionCallback callback);
}
