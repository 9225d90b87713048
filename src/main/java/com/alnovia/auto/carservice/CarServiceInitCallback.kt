package com.alnovia.auto.carservice

/**
 * autodex初始化结果监听器
 *
 */
interface CarServiceInitCallback {

    /**
     * 初始化结果回调
     */
    fun <T: CarService> onServiceInitResult(service: T, success: Boolean)
}
