/*
 * Lists Int identifiers for the kinds of discrete vehicle events, split into blocks. Ignition,
 * gear, handbrake, fluids, warnings and battery state use 100 to 111, tires 200 to 204, windows
 * 300 to 309, lights 400 to 403, seat belts 500 to 501 and driving mode 600.
 */
package com.alnovia.auto.sdk.vehicle.entity

@Suppress("MemberVisibilityCanBePrivate")
@Retention(AnnotationRetention.RUNTIME)
@Target()
annotation class SensorEventType {
    companion object {
        /*Ignition状态*/
        const val IGNITION = 100

        /*Gear挡位状态*/
        const val GEAR = 101

        /*Handbrake手刹状态*/
        const val HANDBRAKE = 102

        /*Engine Oil Level发动机油量*/
        const val ENGINE_OIL_LEVEL = 103

        /*Engine Coolant Level发动机冷却液*/
        const val ENGINE_COOLANT_LEVEL = 104

        /*刹车液面位置状态*/
        const val BRAKE_FLUID_LEVEL = 105

        /*Light状态反馈*/
        const val LIGHT_DIPPED_BEAM = 400
        const val LIGHT_TURN_LEFT = 401
        const val LIGHT_TURN_RIGHT = 402
        const val LIGHT_BRAKE = 403

        /*Window状态反馈信号*/
        const val WINDOW_FRONT_WINDSHIELD = 300
        /**
         * Window identifiers 300 to 309 match CarWindowType one for one, so a CarWindowType value
         * can be used here unchanged.
         */
        const val WINDOW_REAR_WINDSHIELD = 301
        const val WINDOW_ROOF_TOP = 302
        const val WINDOW_ROOF_ABAT_VENT = 303
        const val WINDOW_ROW_1_LEFT = 304
        const val WINDOW_ROW_1_RIGHT = 305
        const val WINDOW_ROW_2_LEFT = 306
        const val WINDOW_ROW_2_RIGHT = 307
        const val WINDOW_ROW_3_LEFT = 308
        const val WINDOW_ROW_3_RIGHT = 309

        //TIRE
        const val TIRE_TPMS_SYS_STATES = 200

        /*各指定位置胎压状态反馈*/
        const val TIRE_WARNING_FRONT_LEFT = 201
        const val TIRE_WARNING_FRONT_RIGHT = 202
        const val TIRE_WARNING_REAR_LEFT = 203
        const val TIRE_WARNING_REAR_RIGHT = 204

        //Other Warning: Engine..., Battery ...
        const val WARN_FUEL_RED = 106 //内燃机燃料警告
        /**
         * Warnings continue the 100 block at 106 to 110, right after BRAKE_FLUID_LEVEL 105.
         * EV_BATTERY_STATE takes 111 further down, so the next free code in that block is 112.
         */
        const val WARN_EV_BATTERY_LOW = 107 //电动车电池警告
        const val WARN_ENGINE_OIL_PRESSURE = 108
        const val WARN_ENGINE_COOLANT_TEMP_HIGH = 109
        const val WARN_TRANSMISSION_TEMP_HIGH = 110

        /*安全带检测*/
        const val SAFE_BELT_DRIVER = 500
        const val SAFE_BELT_PASSENGER = 501

        /*驾驶模式状态*/
        const val DRIVING_MODE = 600

        /*Power电池充电放电反馈：分为这几种状态：准备，进行中，结束，错误 */
        const val EV_BATTERY_STATE = 111
    }
}
