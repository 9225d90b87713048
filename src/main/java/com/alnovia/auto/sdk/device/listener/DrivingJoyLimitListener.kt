package com.alnovia.auto.sdk.device.listener

interface DrivingJoyLimitListener {
    /**
     * 驾驶娱乐限制状态回调
     * @param type [com.alnovia.auto.sdk.device.entity.DrivingJoyLimitType]
     * @param state [com.alnovia.auto.sdk.device.entity.DrivingJoyLimitState]
     */
    fun onDrivingJoyLimitStateChanged(type:Int,state: Int)
}
