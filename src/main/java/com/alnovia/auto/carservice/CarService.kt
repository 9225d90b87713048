package com.alnovia.auto.carservice

import android.content.Context

/**
 * autodex服务接口
 *
 */
interface CarService {

    /**
     * 初始化
     */
    fun initialize(context: Context)
    /**
     * 服务是否就绪
     */
    fun isServiceReady(): Boolean

    /**
     * 设置初始化监听器，监听初始化结果
     */
    fun setInitListener(listener: CarServiceInitCallback)
}
