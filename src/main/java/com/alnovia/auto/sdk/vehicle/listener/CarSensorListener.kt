/*
 * A listener with separate callbacks for a sensor's Float value and for its Int state.
 */
package com.alnovia.auto.sdk.vehicle.listener

interface CarSensorListener{
    fun onCarSensorValueChanged(sensor: Int, value: Float)
    fun onCarSensorStateChanged(sensor: Int, state: Int)
}
