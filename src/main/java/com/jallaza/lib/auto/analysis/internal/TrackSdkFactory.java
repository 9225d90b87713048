/*
 * Maps an SdkProvider to a TrackSdk. Both switch cases fall through to a new SensorsDataSdk, so
 * every non-null value yields one. A null argument makes the switch throw NullPointerException.
 */
package com.jallaza.lib.auto.analysis.internal;

import com.jallaza.lib.auto.analysis.SdkProvider;
import com.jallaza.lib.auto.analysis.sensors.SensorsDataSdk;

public class TrackSdkFactory {

    public static TrackSdk createSdk(SdkProvider sdkProvider) {
        switch (sdkProvider) {
            case SENSORS_DATA:
                break;
            default:
                break;
        }
        return new SensorsDataSdk();
    }
}
