/*
 * Serves vehicle and device identifiers through one shared singleton. OpenID values (UAID, PAID,
 * AAID) come from OpenIdHelper, checked with isSupported first, and come back as "" when it is not
 * supported, when it returns null or when it throws. Vehicle values come from the injected
 * DeviceAPI, so setDeviceAPI must run before initialize; until then initialize does nothing and
 * each getter returns "" (brand code -1). The SDK reports readiness through onAPIReady, which
 * updates isReady and forwards the result to the single registered listener. ICCID and the tcam
 * versions are not overridden, so the interface defaults of "" apply.
 */
package com.alnovia.auto.carservice

import android.content.Context
import android.util.Log

import com.jallatec.eas.sdk.JallaTecApiClient
import com.jallatec.eas.sdk.device.api.DeviceAPI
import com.alnovia.auto.openidsdk.OpenIdHelper

/**
 * 设备接口实现
 *
 */
object CarServiceDeviceImpl : CarServiceDevice, JallaTecApiClient.Callback {

    private const val TAG = "AutoAccount-DeviceImpl"

    /**车机设备API*/
    private var deviceAPI: DeviceAPI? = null

    /**车机设备初始化结果回调*/
    private var initCallback: CarServiceInitCallback? = null

    /**服务是否就绪*/
    private var isReady = false

    /**
     * This is a no-op while deviceAPI is null. The object passes itself as the callback, so the
     * result arrives at onAPIReady.
     */
    override fun initialize(context: Context) {
        deviceAPI?.init(context, this)
    }

    override fun isServiceReady(): Boolean = isReady

    /**
     * Only one listener is kept, and a later call replaces it. A listener set after onAPIReady has
     * fired does not receive that result.
     */
    override fun setInitListener(listener: CarServiceInitCallback) {
        this.initCallback = listener
    }

    /**
     * 获取OpenID: UAID
     */
    override fun getDeviceId(context: Context): String {
        // Unsupported, null and failing lookups all collapse to "", so callers cannot tell them
        // apart from an empty id.
        return try {
            if (!OpenIdHelper.isSupported()) {
                Log.e(TAG, "getUAID fail, is no supported")
                return ""
            }
            OpenIdHelper.getUAID(context.applicationContext) ?: ""
        } catch (e: Exception) {
            Log.e(TAG, "getUAID fail, e =${e.message}")
            ""
        }
    }

    /**
     * 获取OpenID: PAID
     */
    override fun getPAID(context: Context): String = getPAID(context, null)

    /**
     * 获取OpenID: PAID
     */
    override fun getPAID(context: Context, packageName: String?): String = try {
        if (!OpenIdHelper.isSupported()) {
            Log.e(TAG, "getPAID fail, is no supported")
            ""
        } else {
            // A given package gets its own id, read through that package's context.
            val packageContext = packageName?.let { context.createPackageContext(it, 0) }
            // If the named package cannot be resolved, createPackageContext throws, and the catch
            // below returns "".
            OpenIdHelper.getPAID(packageContext ?: context.applicationContext) ?: ""
        }
    } catch (e: Exception) {
        Log.e(TAG, "getPAID fail, e =${e.message}")
        ""
    }

    /**
     * 获取OpenID: AAID
     */
    override fun getAAID(context: Context): String {
        return try {
            if (!OpenIdHelper.isSupported()) {
                Log.e(TAG, "getAAID fail, is no supported")
                return ""
            }
            OpenIdHelper.getAAID(context.applicationContext) ?: ""
        } catch (e: Exception) {
            Log.e(TAG, "getAAID fail, e =${e.message}")
            ""
        }
    }

    /**
     * 获取ECARX IHUID
     */
    override fun getIHUID(): String = deviceAPI?.getIHUID() ?: ""

    /**
     * 获取ECARX Brand Code
     */
    override fun getBrandCode(): Int = deviceAPI?.getOperatorCode() ?: -1

    /**
     * 获取ECARX Brand Name
     */
    override fun getBrandName(): String = deviceAPI?.getOperatorName() ?: ""

    /**
     * 获取ECARX Project Code
     */
    override fun getProjectCode(): String = deviceAPI?.getProjectCode() ?: ""

    /**
     * 获取ECARX Supplier Code
     */
    override fun getSupplierCode(): String = deviceAPI?.getSupplierCode() ?: ""

    /**
     * 获取XDSN
     */
    override fun getXDSN(): String = deviceAPI?.getXDSN() ?: ""

    /**
     * 获取VIN
     */
    override fun getVIN(): String = deviceAPI?.getVIN() ?: ""

    /**
     * 获取车辆类型
     */
    override fun getVehicleType(): String = deviceAPI?.getVehicleType() ?: ""

    /**
     * 获取车辆配置类型
     */
    override fun getVehicleTypeConfig(): String = deviceAPI?.getVehicleTypeConfig() ?: ""

    /**
     * The flag is stored before notifying, so inside the callback isServiceReady() already equals
     * ready.
     */
    override fun onAPIReady(ready: Boolean) {
        Log.i(TAG, "onAPIReady: $ready")
        this.isReady = ready
        initCallback?.onServiceInitResult(this, ready)
    }

    /**
     * This must be called before initialize, because every DeviceAPI-backed getter and initialize
     * itself depend on it.
     */
    fun setDeviceAPI(deviceAPI: DeviceAPI) {
        this.deviceAPI = deviceAPI
    }

}
