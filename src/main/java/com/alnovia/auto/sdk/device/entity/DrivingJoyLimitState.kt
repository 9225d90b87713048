/*
 * Int codes for the limit state. ON is 0, OFF is 1 and unknown is -1.
 */
package com.alnovia.auto.sdk.device.entity

@Retention(AnnotationRetention.RUNTIME)
@Target()
annotation class DrivingJoyLimitState {
    companion object {
        const val STATE_ON = 0
        const val STATE_OFF = 1
        const val STATE_UNKNOWN = -1
    }
}
