/*
 * Adapts ICarDeviceService to static calls on CarServiceDeviceImpl: each method forwards one query
 * and returns its result unchanged. The application, the only state held, is passed on just by
 * getDeviceId.
 */
package com.alnovia.auto.account

import android.app.Application
import com.alnovia.auto.carservice.CarServiceDeviceImpl
import com.alnovia.auto.sdk.device.ICarDeviceService

/**
 * The device service registered as "device" in CarServiceRegistry: device and vehicle identity,
 * read through CarServiceDeviceImpl.
 */
class CarDeviceInfoServiceImpl(private val application: Application) : ICarDeviceService {

    override fun isInitSuccess(): Boolean = CarServiceDeviceImpl.isServiceReady()

    /**
     * Declared as String? unlike the other getters, so callers must handle a null device id.
     */
    override fun getDeviceId(): String? = CarServiceDeviceImpl.getDeviceId(application)

    override fun getVIN(): String = CarServiceDeviceImpl.getVIN()

    override fun getXDSN(): String = CarServiceDeviceImpl.getXDSN()

    override fun getSupplierCode(): String = CarServiceDeviceImpl.getSupplierCode()

    override fun getBrandName(): String = CarServiceDeviceImpl.getBrandName()

    override fun getProjectCode(): String = CarServiceDeviceImpl.getProjectCode()
}
