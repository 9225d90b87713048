/*
 * Stand-in for the vendor device SDK: hears gear changes from VehicleAPI.
 */
package com.jallatec.eas.sdk.vehicle.api.sensor;

import com.jallatec.eas.sdk.vehicle.FunctionStatus;

public interface IGearListener {
    void onSensorEventChanged(int gear);

    void onSensorSupportChanged(FunctionStatus status);
}
