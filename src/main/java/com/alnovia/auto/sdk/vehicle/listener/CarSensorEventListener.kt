/*
 * A standalone listener: its onCarStateChanged takes an event type and an Int event, and it shares
 * no supertype with CarStateListener.
 */
package com.alnovia.auto.sdk.vehicle.listener

interface CarSensorEventListener{
    fun onCarStateChanged(eventType: Int, event: Int)
}
