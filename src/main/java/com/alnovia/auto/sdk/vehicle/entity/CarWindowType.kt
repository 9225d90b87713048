/*
 * Names the glass positions as Int codes from 300 to 309, the same values as the WINDOW_ constants
 * of SensorEventType. The annotation has an empty target list, so it can only hold these
 * constants.
 */
package com.alnovia.auto.sdk.vehicle.entity

@Suppress("MemberVisibilityCanBePrivate")
@Retention(AnnotationRetention.RUNTIME)
@Target()
annotation class CarWindowType {
    companion object{
        const val WINDOW_FRONT_WINDSHIELD = 300
        const val  WINDOW_REAR_WINDSHIELD = 301
        const val  WINDOW_ROOF_TOP = 302
        const val  WINDOW_ROOF_ABAT_VENT = 303
        const val  WINDOW_ROW_1_LEFT = 304
        const val  WINDOW_ROW_1_RIGHT = 305
        const val  WINDOW_ROW_2_LEFT = 306
        const val  WINDOW_ROW_2_RIGHT = 307
        const val  WINDOW_ROW_3_LEFT = 308
        const val  WINDOW_ROW_3_RIGHT = 309
    }
}
