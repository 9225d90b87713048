/*
 * Lists Int identifiers for measured vehicle readings. Speed, engine speed, mileage, fuel and
 * battery level, consumption, air quality, rain and temperatures fill 100 to 117 and 120, with 118
 * and 119 unused, and they are not declared in numeric order. Tire readings take 200 to 207 in the
 * order front left, front right, rear left, rear right, pressures first. Each temperature id is
 * therefore its pressure id plus 4: rear left pressure 202 gives temperature 206. These ids share
 * numbers with SensorEventType, so 200 is a tire pressure here but the tire system state there.
 */
package com.alnovia.auto.sdk.vehicle.entity

@Suppress("MemberVisibilityCanBePrivate")
@Retention(AnnotationRetention.RUNTIME)
@Target()
annotation class SensorType {
    companion object{
        /**
         * The value 100 is also used by SensorEventType for IGNITION and by SensorEvent for
         * IGNITION_STATE_LOCK, so it only means car speed when read as a SensorType id.
         */
        const val SENSOR_CAR_SPEED = 100

        /**
         * 发动机转速
         */
        const val SENSOR_RPM = 101

        /**
         * 里程表：记录车辆累计行驶的总里程。
         */
        const val SENSOR_ODOMETER = 102

        /**
         * 续航里程
         */
        const val SENSOR_ENDURANCE_MILEAGE = 103

        /**
         * 保养里程：到下次保养的剩余里程数。
         */
        const val SENSOR_MAINTENANCE_MILEAGE = 104

        /**
         * 电量百分比
         */
        const val SENSOR_EV_BATTERY_PERCENTAGE = 107

        /**
         * 电池电量：显示电池当前剩余电量
         */
        const val SENSOR_EV_BATTERY_LEVEL = 106

        /**
         * 剩余燃油容量：当前燃油剩余容量
         */
        const val SENSOR_FUEL_LEVEL = 105

        /**
         * 平均燃料消耗
         */
        const val SENSOR_AVG_FUEL_CONSUMPTION = 114

        /**
         * 瞬时油耗
         */
        const val SENSOR_INS_FUEL_CONSUMPTION = 115

        /**
         * 空气质量(车外)：车外空气质量
         */
        const val SENSOR_AQI_AMBIENT = 110

        /**
         * 空气质量(车内)：车内空气质量
         */
        const val SENSOR_AQI_INDOOR = 111


        /**
         * 车外PM2.5
         */
        const val SENSOR_PM25_AMBIENT = 108

        /**
         * 车内PM2.5
         */
        const val SENSOR_PM25_INDOOR = 109

        /**
         * 车内二氧化碳浓度
         */
        const val SENSOR_CO2_INDOOR = 113

        /**
         * 雨量信息
         */
        const val SENSOR_RAIN = 112

        /**
         * 车外温度
         */
        const val SENSOR_TEMPERATURE_AMBIENT = 116

        /**
         * 车内温度
         */
        const val SENSOR_TEMPERATURE_INDOOR = 117

        /*发动机冷却液温度*/
        const val SENSOR_ENGINE_COOLANT_TEMPERATURE = 120

        //Tire
        /*前左胎胎压*/
        const val SENSOR_TIRE_PRESSURE_FRONT_LEFT = 200

        /*前右胎胎压*/
        const val SENSOR_TIRE_PRESSURE_FRONT_RIGHT = 201

        /*后左胎胎压*/
        const val SENSOR_TIRE_PRESSURE_REAR_LEFT = 202

        /*后右胎胎压*/
        const val SENSOR_TIRE_PRESSURE_REAR_RIGHT = 203

        /*前左胎胎温*/
        const val SENSOR_TIRE_TEMPERATURE_FRONT_LEFT = 204

        /*前右胎胎温*/
        const val SENSOR_TIRE_TEMPERATURE_FRONT_RIGHT = 205

        /*后左胎胎温*/
        const val SENSOR_TIRE_TEMPERATURE_REAR_LEFT = 206

        /*后右胎胎温*/
        const val SENSOR_TIRE_TEMPERATURE_REAR_RIGHT = 207
    }
}
