/*
 * Stand-in for the vendor device SDK's VehicleAPI (the head unit's vehicle-signal service, not
 * served by any registry). The gear comes from the system property "persist.jallatec.vehicle.gear"
 * (the SDK's gear value, e.g. 2097712 for park); while it is not set, the gear is -1 and the
 * signal counts as not available.
 */
package com.jallatec.eas.sdk.vehicle.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemProperties;
import android.text.TextUtils;

import com.jallatec.eas.sdk.JallaTecApiClient;
import com.jallatec.eas.sdk.vehicle.FunctionStatus;
import com.jallatec.eas.sdk.vehicle.api.sensor.IGearListener;

public class VehicleAPI {
    private static final String GEAR = "persist.jallatec.vehicle.gear";

    private static volatile VehicleAPI sInstance;

    private VehicleAPI() {
    }

    public static VehicleAPI get(Context context) {
        if (sInstance == null) {
            synchronized (VehicleAPI.class) {
                if (sInstance == null) {
                    sInstance = new VehicleAPI();
                }
            }
        }
        return sInstance;
    }

    /**
     * Reports ready on the main thread, as the SDK does once its service is bound.
     */
    public void init(Context context, JallaTecApiClient.Callback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAPIReady(true));
    }

    public FunctionStatus isGearSupported() {
        return TextUtils.isEmpty(SystemProperties.get(GEAR)) ? FunctionStatus.notavailable : FunctionStatus.active;
    }

    public int getGear() {
        return SystemProperties.getInt(GEAR, -1);
    }

    /**
     * The listener hears each change of the gear property.
     */
    public void registerGearListener(IGearListener listener) {
        final int[] last = {getGear()};
        SystemProperties.addChangeCallback(() -> {
            int gear = getGear();
            if (gear != last[0]) {
                last[0] = gear;
                listener.onSensorEventChanged(gear);
            }
        });
    }
}
