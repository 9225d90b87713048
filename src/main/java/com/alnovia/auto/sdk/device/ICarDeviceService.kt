package com.alnovia.auto.sdk.device

import com.alnovia.auto.sdk.base.CarService

/**
 * Device and vehicle identity queries; getDeviceId is the only one allowed to return null.
 */
interface ICarDeviceService : CarService {

    /**
     * @return device id
     */
    fun getDeviceId(): String?

    /**
     * @return vin code
     */
    fun getVIN(): String

    /**
     * @return X_DEVICE_SN
     */
    fun getXDSN():String

    /**
     * @return supplier code
     */
    fun getSupplierCode(): String

    /**
     * @return brand name
     */
    fun getBrandName(): String

    /**
     * @return brand code
     */
    @Deprecated(message = "Deprecated at 1.0.1", replaceWith = ReplaceWith("\"projectCode\""))
    fun getBrandCode(): Int{
        // Deprecated getters keep default bodies, so implementers may leave them out and callers
        // get 0 or an empty string.
        return 0
    }

    /**
     * @return project code
     */
    fun getProjectCode(): String

    /**
     * @return vehicle type
     */
    @Deprecated(message = "Deprecated at 1.0.1", replaceWith = ReplaceWith("\"\""))
    fun getVehicleType(): String{
        return ""
    }


    /**
     * @return vehicle type config
     */
    @Deprecated(message = "Deprecated at 1.0.1", replaceWith = ReplaceWith("\"\""))
    fun getVehicleTypeConfig(): String{
        return ""
    }

    /**
     * @return SIM ICCID
     */
    @Deprecated(message = "Deprecated at 1.0.1", replaceWith = ReplaceWith("\"\""))
    fun getICCID(): String{
        return ""
    }

    /**
     * @return Flyme auto SDK's aaid
     */
    fun getAAID(): String{
        // Not deprecated, yet also returns an empty string unless overridden.
        return ""
    }

    /**
     * @return Flyme auto SDK's paid
     */
    fun getPAID(): String{
        return ""
    }
}
