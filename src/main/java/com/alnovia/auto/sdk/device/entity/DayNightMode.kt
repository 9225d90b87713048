/*
 * Int codes for the day/night mode: day, night, automatic, and -1 for invalid.
 */
package com.alnovia.auto.sdk.device.entity

@Retention(AnnotationRetention.RUNTIME)
@Target()
annotation class DayNightMode {
    companion object {
        const val STATE_DAY = 0
        const val STATE_NIGHT = 1
        const val STATE_AUTO = 2
        const val STATE_INVALID = -1
    }
}
