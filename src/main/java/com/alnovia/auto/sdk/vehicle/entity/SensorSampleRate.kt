/*
 * Ranks sensor sampling speed as Int levels from RATE_FASTEST at 0 to RATE_SLOWEST at 5, one step
 * per level, so a lower number asks for a faster rate.
 */
package com.alnovia.auto.sdk.vehicle.entity

@Suppress("MemberVisibilityCanBePrivate")
@Retention(AnnotationRetention.RUNTIME)
@Target()
annotation class SensorSampleRate {
    companion object{
        /**
         * 最快
         */
        const val RATE_FASTEST = 0

        /**
         * 快
         */
        const val RATE_FAST = 1

        /**
         * 界面刷新速率
         */
        const val RATE_UI = 2

        /**
         * 常规
         */
        const val RATE_NORMAL = 3

        /**
         * 慢
         */
        const val RATE_SLOW = 4

        /**
         * 最慢
         */
        const val RATE_SLOWEST = 5
    }
}
