/*
 * A generic single-method listener that receives a new state value of type T.
 */
package com.alnovia.auto.sdk.vehicle.listener

interface CarStateListener<T> {
    fun onCarStateChanged(state : T)
}
