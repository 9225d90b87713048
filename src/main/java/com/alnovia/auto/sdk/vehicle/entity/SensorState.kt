/*
 * Gives the validity of a sensor value: 0 active, 1 inactive, 2 unavailable, 3 error. Only 0 marks
 * a valid value, and the declaration order differs from the numeric order.
 */
package com.alnovia.auto.sdk.vehicle.entity

@Suppress("MemberVisibilityCanBePrivate")
@Retention(AnnotationRetention.RUNTIME)
@Target()
annotation class SensorState {
    companion object {
        /**
         * 车辆值的状态是有效的
         */
        const val STATE_ACTIVE = 0

        /**
         * 不可用
         */
        const val STATE_UNAVAILABLE = 2

        /**
         * 未激活
         */
        const val STATE_INACTIVE = 1

        /**
         * 错误
         */
        const val STATE_ERROR = 3
    }
}
