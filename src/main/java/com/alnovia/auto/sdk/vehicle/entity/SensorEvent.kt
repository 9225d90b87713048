/*
 * Holds Int codes for what a vehicle signal currently reports: gear, handbrake, fluid levels,
 * battery charging, lights, windows, warnings, tire pressure alarms, seat belts, driving modes and
 * ignition. Each family owns its own hundred block, for example gears 200 to 213, handbrake 300 to
 * 301 and driving modes 1400 to 1421. UNKNOWN is -1 and sits outside every block. The blocks reuse
 * numbers from SensorEventType and SensorType: 300 is HANDBRAKE_LOCK here but
 * WINDOW_FRONT_WINDSHIELD in SensorEventType. A value can only be read correctly against the
 * constant set it came from.
 */
package com.alnovia.auto.sdk.vehicle.entity

/**
 * Silences the IDE hint that would make these members private, because the companion constants are
 * read from outside this file and must stay public.
 */
@Suppress("MemberVisibilityCanBePrivate")
@Retention(AnnotationRetention.RUNTIME)
@Target()
annotation class SensorEvent {
    /**
     * Every entry is a const val, so Kotlin copies the number into each caller at compile time,
     * and changing a value here requires rebuilding the callers. In the gear block a forward gear
     * is 200 plus its number, so GEAR_SEVENTH is 200 + 7 = 207, and neutral takes 200 as gear
     * zero. Declaration order is not numeric order: TPMS_STATES_NO_WARN 1200 comes after 1201, and
     * DRIVING_MODE_ECO_HEV_PHEV 1416 comes after 1421. That 1416 fills the only gap, so the
     * driving modes run from 1400 to 1421 without holes.
     */
    companion object {
        /**
         * 未知
         */
        const val UNKNOWN = -1

        /**
         * 空挡
         */
        const val GEAR_NEUTRAL = 200

        /**
         * 1档
         */
        const val GEAR_FIRST = 201

        /**
         * 2档
         */
        const val GEAR_SECOND = 202

        /**
         * 3档
         */
        const val GEAR_THIRD = 203

        /**
         * 4档
         */
        const val GEAR_FOURTH = 204

        /**
         * 5档
         */
        const val GEAR_FIFTH = 205

        /**
         * 6档
         */
        const val GEAR_SIXTH = 206

        /**
         * 7档
         */
        const val GEAR_SEVENTH = 207

        /**
         * 8档
         */
        const val GEAR_EIGHTH = 208

        /**
         * 9档
         */
        const val GEAR_NINTH = 209

        /**
         * 10档
         */
        const val GEAR_TENTH = 210

        /**
         * D档
         */
        const val GEAR_DRIVE = 211

        /**
         * P档
         */
        const val GEAR_PARK = 212

        /**
         * R档
         */
        const val GEAR_REVERSE = 213

        /**
         * 手刹起刹
         */
        const val HANDBRAKE_LOCK = 300

        /**
         * 手刹断开
         */
        const val HANDBRAKE_UNLOCK = 301

        /**
         * 机油液位正常
         */
        const val OIL_LEVEL_OK = 400

        /**
         * 机油低1级
         */
        const val OIL_LEVEL_LOW_1 = 401

        /**
         * 机油低2级
         */
        const val OIL_LEVEL_LOW_2 = 402

        /**
         * 机油液位过高
         */
        const val OIL_LEVEL_HIGH = 403

        /**
         * 刹车液液位过低，需检查补充
         */
        const val BRAKE_FLUID_LEVEL_LOW = 600

        /**
         * 刹车液液位正常
         */
        const val BRAKE_FLUID_LEVEL_NORMAL = 601

        /**
         * 冷却液液位过低，需检查补充
         */
        const val COOLANT_LEVEL_LOW = 500

        /**
         * 冷却液液位正常
         */
        const val COOLANT_LEVEL_NORMAL = 501

        /**
         * 窗户关闭
         */
        const val WINDOW_OFF = 900

        /**
         * 窗户开启
         */
        const val WINDOW_OPEN = 901

        /**
         * 车灯关闭
         */
        const val LIGHT_OFF = 800

        /**
         * 车灯打开
         */
        const val LIGHT_ON = 801

        /**
         * 警告关闭
         */
        const val WARNING_OFF = 1100

        /**
         * 警告打开
         */
        const val WARNING_ON = 1101

        /**
         * 警告一级
         */
        const val WARNING_LEVEL_1 = 1102

        /**
         * 警告二级
         */
        const val WARNING_LEVEL_2 = 1103

        /**
         * 电池充电准备
         */
        const val BATTERY_CHARGING_PREPARED = 700

        /**
         * 电池正在充电中
         */
        const val BATTERY_CHARGING = 701

        /**
         * 电池充电完成
         */
        const val BATTERY_CHARGING_COMPLETED = 702

        /**
         * 电池充电错误
         */
        const val BATTERY_CHARGING_ERROR = 703

        /**
         * 电池准备放电准备
         */
        const val BATTERY_DISCHARGING_PREPARED = 704

        /**
         * 电池放电中
         */
        const val BATTERY_DISCHARGING = 705

        /**
         * 电池放电完成
         */
        const val BATTERY_DISCHARGING_COMPLETED = 706

        /**
         * 电池放电错误
         */
        const val BATTERY_DISCHARGING_ERROR = 707

        /***********胎压相关的常量*************/
        /**
         * 胎压1级报警
         */
        const val TPMS_STATES_CMN_WARN = 1201

        /**
         * 胎压正常
         */
        const val TPMS_STATES_NO_WARN = 1200

        /**
         * 左前胎压不足2级报警
         */
        const val TPMS_STATES_FL_WARN = 1202

        /**
         * 右前胎压不足2级报警
         */
        const val TPMS_STATES_FR_WARN = 1203

        /**
         * 左后胎压不足2级报警
         */
        const val TPMS_STATES_RL_WARN = 1204

        /**
         * 右后胎压不足2级报警
         */
        const val TPMS_STATES_RR_WARN = 1205

        /**
         * 胎压监控系统不可用
         */
        const val TPMS_STATES_SYS_NOT_AVI = 1206

        /**
         * 胎压传感器发生故障
         */
        const val TPMS_STATES_SYS_FAILURE = 1207

        /***********安全带相关的常量*************/
        /**
         * 安全带处于锁定状态
         */
        const val SAFE_BELT_LOCKED = 1300

        /**
         * 安全带解锁
         */
        const val SAFE_BELT_UNLOCKED = 1301

        /***********驾驶模式相关的常量*************/
        /**
         * 经济模式
         */
        const val DRIVING_MODE_ECO = 1400

        /**
         * 舒适模式
         */
        const val DRIVING_MODE_COMFORT = 1401

        /**
         * 运动模式
         */
        const val DRIVING_MODE_SPORT = 1402

        /**
         * 跨越模式
         */
        const val DRIVING_MODE_CROSS = 1403

        /**
         * 陡坡缓降模式
         */
        const val DRIVING_MODE_HDC = 1404

        /**
         * EV模式
         */
        const val DRIVING_MODE_EV = 1405

        /**
         * HYBRID模式
         */
        const val DRIVING_MODE_HYBRID = 1406

        /**
         * 动力模式
         */
        const val DRIVING_MODE_POWER = 1407

        /**
         * 雪地模式
         */
        const val DRIVING_MODE_SNOW = 1408

        /**
         * 泥泞模式
         */
        const val DRIVING_MODE_MUD = 1409

        /**
         * 乱石模式
         */
        const val DRIVING_MODE_ROCK = 1410

        /**
         * PHEV模式
         */
        const val DRIVING_MODE_PHEV = 1411

        /**
         * 沙地模式
         */
        const val DRIVING_MODE_SAND = 1412

        /**
         * 全轮驱动模式
         */
        const val DRIVING_MODE_AWD = 1413

        /**
         * 四驱模式
         */
        const val DRIVING_MODE_EAWD = 1414

        /**
         * 节能模式
         */
        const val DRIVING_MODE_SAVE = 1415

        /**
         * 标准模式
         */
        const val DRIVING_MODE_NORMAL = 1417

        /**
         * 越野模式
         */
        const val DRIVING_MODE_OFFROAD = 1418

        /**
         * Eco+ mode
         */
        const val DRIVING_MODE_ECO_PLUS = 1419

        /**
         * Sport+ mode
         */
        const val DRIVING_MODE_SPORT_PLUS = 1420

        /**
         * 自定义模式
         */
        const val DRIVING_MODE_CUSTOM = 1421

        //PHEV / HEV 车型经济模式
        const val DRIVING_MODE_ECO_HEV_PHEV = 1416
        /**
         * Ignition states go up in steps of one from IGNITION_STATE_LOCK 100 to
         * IGNITION_STATE_DRIVING 105, so the range 100..105 covers all six. The value 100 is also
         * SensorEventType.IGNITION and SensorType.SENSOR_CAR_SPEED, so compare this constant only
         * with ignition state values.
         */
        const val IGNITION_STATE_LOCK = 100

        /**
         * 车辆熄火状态
         */
        const val IGNITION_STATE_OFF = 101

        /**
         * 车辆通电
         */
        const val IGNITION_STATE_ACC = 102
        /**
         * Sits between IGNITION_STATE_ACC 102 and IGNITION_STATE_START 104 in a block with no free
         * numbers. A new ignition state can only go in without renumbering if it is added after
         * 105.
         */
        const val IGNITION_STATE_ON = 103

        /**
         * start时序
         */
        const val IGNITION_STATE_START = 104

        /**
         * 车辆行驶状态
         */
        const val IGNITION_STATE_DRIVING = 105
    }
}
