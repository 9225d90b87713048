/*
 * Lazily built, process-wide holder for the car and wrapper handles. Construction runs initCar,
 * which pulls both handles from a Hilt entry point on UserApiHelper.application. If the car
 * implements IConnectable, initCar also registers a watcher that only logs connects and
 * disconnects. mCar and mWrapper are public vars that other code reads after calling getInstance.
 */
package com.alnovia.auto.account.manager

import com.jallatec.xui.adaptapi.binder.IConnectable
import com.jallatec.xui.adaptapi.car.ICar
import com.jallatec.xui.adaptapi.car.IWrapper
import com.alnovia.auto.account.activity.login.LogHelper
import com.alnovia.auto.account.helper.UserApiHelper
import com.jallaza.auto.domain.base.module.CarEntryPoint
import com.jallaza.commonlib.util.GLog
import dagger.hilt.android.EntryPointAccessors

class AdaptCarManager {
    var mCar: ICar? = null
    var mWrapper: IWrapper? = null
    private var mConnectWatcher: IConnectable.IConnectWatcher? = null

    init {
        initCar()
    }

    companion object {

        private const val TAG = "AdaptCarManager"

        /**
         * Volatile, together with the double check in getInstance, so a thread that sees a
         * non-null instance sees it fully constructed, and only one instance is ever created.
         */
        @Volatile
        private var instance: AdaptCarManager? = null

        fun getInstance(): AdaptCarManager? {
            if (instance == null) {
                synchronized(AdaptCarManager::class.java) {
                    if (instance == null) {
                        instance = AdaptCarManager()
                    }
                }
            }
            return instance
        }
    }

    private fun connectWatcher(connectable: IConnectable) {
        // The watcher is built once and reused, so a second call registers the same object.
        if (mConnectWatcher == null) {
            mConnectWatcher = object : IConnectable.IConnectWatcher {
                override fun onConnected() {
                    GLog.i(TAG, "connectWatcher success")
                }

                override fun onDisConnected() {
                    GLog.e(
                        TAG,
                        "connectWatcher fail, registerConnectWatcher onDisConnected"
                    )
                }
            }
        }
        // Registration errors are logged, not rethrown, so construction still completes.
        try {
            connectable.registerConnectWatcher(mConnectWatcher)
        } catch (th: Throwable) {
            LogHelper.logError("connectWatcher error, ", th.message, TAG)
        }
    }

    private fun initCar() {
        GLog.d(TAG, "dev ===> initCar start")
        val carEntryPoint = EntryPointAccessors.fromApplication(
            UserApiHelper.application,
            CarEntryPoint::class.java
        )

        mCar = carEntryPoint.getCar()
        GLog.i(TAG, "initCar: mCar:${mCar}")
        // The wrapper is fetched before the car null check, so mWrapper can be set while mCar is
        // null.
        mWrapper = carEntryPoint.getWrapper()
        GLog.i(TAG, "initCar: mWrapper:${mWrapper}")

        if (mCar == null) {
            GLog.e(TAG, "dev ===> initCar fail, car is null")
            return
        }

        val iConnectableClass = try {
            IConnectable::class.java
        } catch (throwable: Throwable) {
            null
        }
        if (iConnectableClass == null) {
            GLog.e(TAG, "initCar fail, iConnectableClass is null")
            return
        }

        if (mCar !is IConnectable) {
            GLog.e(TAG, "dev ===> initCar fail, car is not IConnectable")
            return
        }

        // The explicit cast is needed because mCar is a mutable property, so the is-check above
        // cannot smart-cast it.
        connectWatcher(mCar as IConnectable)
    }

}
