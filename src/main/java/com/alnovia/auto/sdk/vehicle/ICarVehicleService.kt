package com.alnovia.auto.sdk.vehicle

import com.alnovia.auto.sdk.base.CarService
import com.alnovia.auto.sdk.vehicle.listener.CarGearListener
import com.alnovia.auto.sdk.vehicle.listener.CarHandBrakeListener

/**
 * Gear and hand-brake access for the vehicle. Register and unregister report success as a Boolean,
 * so callers should check it. gear and handBrake are plain Int, so the type system does not tie
 * them to SensorEvent values.
 */
interface ICarVehicleService : CarService {
    /**
     * 注册车辆挡位变化监听器。
     * @param listener CarGearListener 监听器。
     * @return 是否注册成功。
     */
    fun registerGearListener(listener: CarGearListener): Boolean

    /**
     * 反注册车辆挡位变化监听器。
     * @param listener CarGearListener 监听器。
     * @return 是否反注册成功。
     */
    fun unregisterGearListener(listener: CarGearListener): Boolean

    /**
     * 注册车辆手刹变化监听器。
     * @param listener CarHandBrakeListener 监听器。
     * @return 是否注册成功。
     */
    fun registerHandBrakeListener(listener: CarHandBrakeListener): Boolean

    /**
     * 反注册车辆手刹变化监听器。
     * @param listener CarHandBrakeListener 监听器。
     * @return 是否反注册成功。
     */
    fun unregisterHandBrakeListener(listener: CarHandBrakeListener): Boolean

    /**
     * 获取当前车辆的挡位
     */
    val gear: Int

    /**
     * 获取当前车辆的手刹状态
     */
    val handBrake: Int
}
