/*
 * Stand-in for the vendor device SDK's DeviceAPI (the head unit's device-information service, not
 * served by any registry). It answers from system properties "persist.jallatec.device.<name>",
 * which the device, or a test through the host, sets; a property that is not set gives null
 * (-1 for the operator code), as the SDK gives when its service has no answer.
 */
package com.jallatec.eas.sdk.device.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemProperties;
import android.text.TextUtils;

import com.jallatec.eas.sdk.JallaTecApiClient;

public class DeviceAPI {
    private static final String PREFIX = "persist.jallatec.device.";

    private static volatile DeviceAPI sInstance;

    private DeviceAPI() {
    }

    public static DeviceAPI get(Context context) {
        if (sInstance == null) {
            synchronized (DeviceAPI.class) {
                if (sInstance == null) {
                    sInstance = new DeviceAPI();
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

    private static String read(String name) {
        String value = SystemProperties.get(PREFIX + name);
        return TextUtils.isEmpty(value) ? null : value;
    }

    public String getIHUID() {
        return read("ihuid");
    }

    public int getOperatorCode() {
        return SystemProperties.getInt(PREFIX + "operator_code", -1);
    }

    public String getOperatorName() {
        return read("operator_name");
    }

    public String getProjectCode() {
        return read("project_code");
    }

    public String getSupplierCode() {
        return read("supplier_code");
    }

    public String getXDSN() {
        return read("xdsn");
    }

    public String getVIN() {
        return read("vin");
    }

    public String getVehicleType() {
        return read("vehicle_type");
    }

    public String getVehicleTypeConfig() {
        return read("vehicle_type_config");
    }
}
