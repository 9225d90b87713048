package com.alnovia.auto.carservice

import android.content.Context

/**
 * Default getters return "" or 0, so an implementation overrides only the values it can supply.
 */
interface CarServiceDevice : CarService {

    /**
     * 获取OpenID: UAID
     */
    fun getDeviceId(context: Context): String
    /**
     * 获取OpenID: PAID
     */
    fun getPAID(context: Context): String {
        // An empty string stands for a value that is not available.
        return ""
    }
    /**
     * 获取OpenID: PAID
     */
    fun getPAID(context: Context, packageName: String?): String {
        return ""
    }
    /**
     * 获取OpenID: AAID
     */
    fun getAAID(context: Context): String {
        return ""
    }
    /**
     * 获取ECARX IHUID
     */
    fun getIHUID(): String
    /**
     * 获取ECARX Brand Code
     */
    fun getBrandCode(): Int {
        // The default is 0 here, while CarServiceDeviceImpl returns -1 when no DeviceAPI is set.
        return 0
    }
    /**
     * 获取ECARX Brand Name
     */
    fun getBrandName(): String
    /**
     * 获取ECARX Project Code
     */
    fun getProjectCode(): String
    /**
     * 获取ECARX Supplier Code
     */
    fun getSupplierCode(): String
    /**
     * 获取XDSN
     */
    fun getXDSN(): String
    /**
     * 获取VIN
     */
    fun getVIN(): String

    /**
     * 获取ICCID
     */
    fun getICCID(): String {
        return ""
    }

    /**
     * 获取车辆类型
     */
    fun getVehicleType(): String {
        return ""
    }

    /**
     * 获取车辆配置类型
     */
    fun getVehicleTypeConfig(): String {
        return ""
    }

    /**
     * 获取tcam硬件版本号
     */
    fun getTcamHardwareVersion(): String {
        return ""
    }

    /**
     * 获取tcam软件版本号
     */
    fun getTcamSoftwareVersion(): String {
        return ""
    }
}
