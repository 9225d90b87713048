/*
 * Sends an account-related identifier to the car's user-profile service once the car connection is
 * up. bindProfile creates a Car, checks that it can report connection state, and registers a
 * watcher whose connect callback posts onBindProfile to the main thread. onBindProfile picks the
 * identifier by field code and calls notifyUIDInfoToProfile. Its boolean result is only logged, so
 * callers get no success signal.
 */
package com.alnovia.auto.account.helper.adaptapi

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.jallatec.xui.adaptapi.binder.IConnectable
import com.jallatec.xui.adaptapi.car.Car
import com.jallatec.xui.adaptapi.car.ICar
import com.jallatec.xui.adaptapi.car.userprofile.IUserProfile
import com.alnovia.auto.account.core.FlymeAccountManager
import com.jallaza.commonlib.util.GLog

private const val TAG = "AdaptApiHelper"

fun bindProfile(context: Context, field: Int, value: String? = null, extras: Bundle? = null) {
    val car = Car.create(context)
    if (car == null) {
        GLog.e(TAG, "bindProfile fail, car is null")
        return
    }

    // Referencing the interface class throws if that class is absent at runtime. The catch turns
    // the error into null, so binding stops with a log instead of a crash.
    val iConnectableClass = try {
        IConnectable::class.java
    } catch (throwable: Throwable) {
        null
    }
    if (iConnectableClass == null) {
        GLog.e(TAG, "bindProfile fail, iConnectableClass is null")
        return
    }

    if (car !is IConnectable) {
        GLog.e(TAG, "bindProfile fail, car is not IConnectable")
        return
    }
    // Nothing is written until onConnected fires. A disconnect is only logged, and no retry is
    // made.
    car.registerConnectWatcher(object : IConnectable.IConnectWatcher {
        override fun onConnected() {
            // Posting to the main looper makes onBindProfile run on the main thread, whatever
            // thread delivers the callback.
            Handler(Looper.getMainLooper()).post {
                onBindProfile(car, field, value, extras)
            }
        }

        override fun onDisConnected() {
            GLog.e(TAG, "bindProfile fail, registerConnectWatcher onDisConnected")
        }
    })
}

private fun onBindProfile(car: ICar, field: Int, value: String?, uidExtras: Bundle? = null) {
    val userProfileManager: IUserProfile? = car.userProfileManager
    if (userProfileManager == null) {
        GLog.e(TAG, "onBindProfile fail, userProfileManager is null")
        return
    }
    // Stays false unless one of the notify calls runs and returns true.
    var result = false
    var fieldValue = value

    when (field) {
        // partner account id
        1 -> {
            // Field 1 ignores the caller's value and reads the partner account id instead.
            fieldValue = FlymeAccountManager.getPartnerAccountId()
            GLog.i(TAG, "notifyUIDInfoToProfile, partnerAccountId: $fieldValue")
            if (fieldValue == null) {
                GLog.w(TAG, "notifyUIDInfoToProfile, partnerAccountId is null")
            } else {
                result = userProfileManager.notifyUIDInfoToProfile(
                    17,
                    fieldValue,
                    uidExtras
                )
            }
        }

        // bluetooth id
        3 -> {
            GLog.i(TAG, "notifyUIDInfoToProfile, bluetooth id: $fieldValue")
            if (fieldValue == null) {
                GLog.w(TAG, "notifyUIDInfoToProfile, no bluetooth id")
            } else {
                result = userProfileManager.notifyUIDInfoToProfile(
                    36,
                    fieldValue,
                    uidExtras
                )
            }
        }

        else -> {
            // Cleared so the final log shows no value for a code that sent nothing.
            fieldValue = null
            GLog.i(TAG, "onBindProfile, unsupported field: $field")
        }
    }
    GLog.i(TAG, "onBindProfile result: $result, field: $field, value: $fieldValue")
}
