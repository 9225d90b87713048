/*
 * Holds the vehicle SDK's VehicleAPI in a process-wide singleton to tell whether the car is in
 * park and to report gear changes. init must run first: it stores the API and suspends until the
 * SDK reports readiness. Before that, mVehicleAPI is null, so isParkGear returns true,
 * getCurrentGear returns -1 and registering a listener does nothing.
 */
package com.alnovia.auto.common.jallatec

import android.annotation.SuppressLint
import android.app.Application
import com.jallatec.eas.sdk.JallaTecApiClient
import com.jallatec.eas.sdk.vehicle.FunctionStatus
import com.jallatec.eas.sdk.vehicle.api.VehicleAPI
import com.jallatec.eas.sdk.vehicle.api.sensor.IGearListener
import com.alnovia.auto.common.log.LogUtils
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

object CarVehicleHelper {
    private const val TAG = "CarVehicleHelper"

    private var mApplication: Application? = null

    @SuppressLint("StaticFieldLeak")
    private var mVehicleAPI: VehicleAPI? = null

    /**
     * Resumes with false when VehicleAPI.get gives null, in which case the safe call skips init,
     * or when onAPIReady reports failure. It resumes with true on success. The isActive checks
     * stop a late or repeated callback from resuming a continuation that was cancelled or already
     * resumed.
     */
    suspend fun init(application: Application) = suspendCancellableCoroutine<Boolean> { cont ->
        mApplication = application
        mVehicleAPI = VehicleAPI.get(application.applicationContext)
        if (mVehicleAPI == null) {
            LogUtils.e(TAG, "init error, vehicleAPI is null")
            cont.resume(false)
        }
        mVehicleAPI?.init(application.applicationContext, object : JallaTecApiClient.Callback {
            override fun onAPIReady(isSuccess: Boolean) {
                if (isSuccess) {
                    LogUtils.d(TAG, "init success")
                    if (!cont.isActive) return
                    cont.resume(true)
                } else {
                    LogUtils.e(TAG, "init error, callback result is false")
                    if (!cont.isActive) return
                    cont.resume(false)
                }
            }
        })
    }

    // Without a usable gear signal the vehicle is treated as parked
    fun isParkGear(): Boolean {
        // A missing API and an error support status both fall through to the final true.
        if (mVehicleAPI != null && mVehicleAPI?.isGearSupported != FunctionStatus.error) {
            if (mVehicleAPI?.gear == -1) return true
            // 2097712 is the park gear value
            if (mVehicleAPI?.gear == 2097712) return true
            return false
        }
        return true
    }

    fun getCurrentGear(): Int {
        // -1 covers both an unsupported gear and no API, and isParkGear counts -1 as parked.
        if (mVehicleAPI?.isGearSupported == FunctionStatus.error) return -1
        return mVehicleAPI?.gear ?: -1
    }

    /**
     * The listener gets true only when the status equals the value isParkGear treats as park.
     * Unlike isParkGear, a status of -1 gives false, and support changes are ignored. Nothing here
     * unregisters the listener.
     */
    fun registerParkGearListener(listener: (Boolean) -> Unit) {
        mVehicleAPI?.registerGearListener(object : IGearListener {
            override fun onSensorEventChanged(status: Int) {
                listener.invoke(status == 2097712)
            }

            override fun onSensorSupportChanged(functionStatus: FunctionStatus) {
            }
        })
    }
}
