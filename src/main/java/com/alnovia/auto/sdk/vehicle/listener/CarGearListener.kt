/*
 * Passes each generic Int state change on to onCarGearChanged, so implementers override only that
 * method.
 */
package com.alnovia.auto.sdk.vehicle.listener

interface CarGearListener :CarStateListener<Int>{
     fun onCarGearChanged(gear : Int)

     override fun onCarStateChanged(state: Int) {
          onCarGearChanged(state)
     }
}
