/*
 * Int codes that select the limit kind: 0 for limit, 1 for forbidden.
 */
package com.alnovia.auto.sdk.device.entity

@Retention(AnnotationRetention.RUNTIME)
@Target()
annotation class DrivingJoyLimitType {
    companion object {
        const val TYPE_LIMIT = 0
        const val TYPE_FORBIDDEN = 1
    }
}
