/*
 * Interface for watching and querying the driving entertainment limit state. Each call takes a
 * type code from DrivingJoyLimitType, so listeners are registered, unregistered and queried per
 * type. Changes are delivered through DrivingJoyLimitListener.
 */
package com.alnovia.auto.sdk.device

import com.alnovia.auto.sdk.base.CarService
import com.alnovia.auto.sdk.device.listener.DrivingJoyLimitListener

interface ICarDeviceSettingService : CarService {

    /**
     * 注册驾驶娱乐限制状态监听
     * @param type [com.alnovia.auto.sdk.device.entity.DrivingJoyLimitType]
     */
    fun registerDrivingJoyLimitStateListener(type:Int, listener: DrivingJoyLimitListener): Boolean

    /**
     * 反注册驾驶娱乐限制状态监听
     * @param type [com.alnovia.auto.sdk.device.entity.DrivingJoyLimitType]
     */
    fun unRegisterDrivingJoyLimitStateListener(type:Int,listener: DrivingJoyLimitListener):Boolean

    /**
     * 获取驾驶娱乐限制状态
     * @param type [com.alnovia.auto.sdk.device.entity.DrivingJoyLimitType]
     */
    fun getDrivingJoyLimitState(type:Int):Int

}
