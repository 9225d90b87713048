/*
 * Routes each generic Int state change to onCarHandBrakeChanged, so implementers need only that
 * method.
 */
package com.alnovia.auto.sdk.vehicle.listener

interface CarHandBrakeListener :CarStateListener<Int>{
     fun onCarHandBrakeChanged(state : Int)

     override fun onCarStateChanged(state: Int) {
          onCarHandBrakeChanged(state)
     }
}
