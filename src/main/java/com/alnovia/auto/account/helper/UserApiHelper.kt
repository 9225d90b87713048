/*
 * Holds process-wide handles to the system UserManager and to the car power and property managers,
 * which are filled in asynchronously. init stores the Application and fetches UserManager right
 * away, then connects to the car service. The lifecycle listener posts manager creation to the
 * main looper when the service is ready, and posts their teardown when it is lost. The managers
 * are public nullable fields that can be null at any moment, so callers must check them before
 * use.
 */
package com.alnovia.auto.account.helper

import android.app.Application
import android.car.Car
import android.car.hardware.power.CarPowerManager
import android.car.hardware.property.CarPropertyManager
import android.os.Handler
import android.os.Looper
import android.os.UserManager
import com.alnovia.auto.account.activity.login.LogHelper
import com.alnovia.auto.account.manager.AdaptCarManager
import com.alnovia.auto.geely.di.DigitalKeyHelperEntryPoint
import com.jallaza.commonlib.util.GLog
import dagger.hilt.android.EntryPointAccessors

/**
 * @Description: User API，用户API的快捷调用
 */
object UserApiHelper {

    private const val TAG = "UserApiHelper"
    lateinit var application: Application
    var userManager: UserManager? = null
    var adaptCarManager: AdaptCarManager? = null
    var carPowerManager: CarPowerManager? = null
    var carPropertyManager: CarPropertyManager? = null
    /**
     * Set as soon as init returns, before the car service has reported ready, so it does not mean
     * the car managers exist.
     */
    var initComplete = false

    fun init(application: Application) {
        GLog.d(TAG, "abc ===> init")
        this@UserApiHelper.application = application
        initUserManager()
        initCarManager()
        initComplete = true
    }

    private fun initCarUserManager(car: Car) {
    }

    /**
     * Runs on the main looper like initOtherManager, so teardown and setup happen in the order the
     * lifecycle events arrived. Nulling the fields matters because the init functions skip their
     * work while a manager is non-null.
     */
    private fun clearOtherManagerListener() {
        Handler(Looper.getMainLooper()).post {
            if (carPowerManager != null) {
                carPowerManager!!.clearListener()
            }
            carPowerManager = null
            carPropertyManager = null
        }
    }

    private fun initAdaptManager() {
        if (null == adaptCarManager) {
            adaptCarManager = AdaptCarManager()
        }
    }

    private fun initOtherManager(car: Car) {
        // Each init step returns early when its manager already exists, so a repeated ready event
        // keeps the existing instances.
        Handler(Looper.getMainLooper()).post {
            initCarUserManager(car)
            initCarPowerManager(car)
            initCarPropertyManager(car)
            initAdaptManager()
        }
    }

    private fun initUserManager() {
        try {
            userManager = application.getSystemService(
                UserManager::class.java
            )
            GLog.i(TAG, "initUserManager success")
        } catch (e: Exception) {
            LogHelper.logError("initUserManager error: ", e.message, TAG)
        }
    }

    private fun initCarPowerManager(car: Car) {
        if (carPowerManager != null) {
            return
        }
        try {
            carPowerManager = car.getCarManager(Car.POWER_SERVICE) as CarPowerManager
            if (carPowerManager == null) {
                GLog.e(TAG, "initCarPowerManager fail, carPowerManager is null")
                return
            }
            GLog.i(TAG, "initCarPowerManager success")
        } catch (e: Throwable) {
            LogHelper.logError("initCarPowerManager error, ", e.message, TAG)
        }
    }

    private fun initCarPropertyManager(car: Car) {
        try {
            // Because of this early return, the digital key repository below is initialized only
            // when a property manager is freshly obtained: on the first ready event, and again
            // after each loss and reconnection.
            if (carPropertyManager != null) {
                return
            }
            carPropertyManager = car.getCarManager(Car.PROPERTY_SERVICE) as CarPropertyManager
            if (carPropertyManager == null) {
                GLog.e(TAG, "abc ===> initCarPropertyManager fail, carPropertyManager is null")
                return
            }
            GLog.i(TAG, "abc ===> initCarPropertyManager success")
            // The repository comes from the Hilt application component, which is why application
            // must be set before this runs.
            val digitalKeyHelperRepository =
                EntryPointAccessors.fromApplication(application, DigitalKeyHelperEntryPoint::class.java)
                    .digitalKeyHelperRepository
            digitalKeyHelperRepository.initialization()
        } catch (e: Throwable) {
            LogHelper.logError("initCarPropertyManager errMessage: ", e.message, TAG)
        }
    }

    private var mCarServiceLifecycleListener =
        Car.CarServiceLifecycleListener { car, ready ->
            try {
                if (ready) {
                    GLog.i(TAG, "initCarManager ready is true $car")
                    initOtherManager(car!!)
                } else {
                    GLog.e(TAG, "initCarManager ready is false")
                    // On loss the managers are dropped; the Car reconnects by itself and reports
                    // ready again.
                    clearOtherManagerListener()
                }
            } catch (e: Exception) {
                GLog.e(TAG, "initCarManager error $e")
            }
        }

    private fun initCarManager() {
        try {
            // With a zero wait timeout and a listener, createCar returns without blocking, and
            // readiness is reported only through mCarServiceLifecycleListener.
            Car.createCar(application, null, 0L, mCarServiceLifecycleListener)
        } catch (e: Exception) {
            LogHelper.logError("abc ===> initCarUserManager error: ", e.message, TAG)
        }
    }
}
