/*
 * Int codes for the current day/night state. Unlike DayNightMode, it has no auto value.
 */
package com.alnovia.auto.sdk.device.entity

@Retention(AnnotationRetention.RUNTIME)
@Target()
annotation class DayNightState {
    companion object {
        const val STATE_DAY = 0
        const val STATE_NIGHT = 1
        const val STATE_INVALID = -1
    }
}
