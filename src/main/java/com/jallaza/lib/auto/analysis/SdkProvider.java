/*
 * Selects the analytics backend; TrackSdkFactory returns SensorsDataSdk for either value.
 */
package com.jallaza.lib.auto.analysis;

public enum SdkProvider {
    DEFAULT, SENSORS_DATA
}
