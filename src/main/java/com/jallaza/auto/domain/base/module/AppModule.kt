/*
 * Hilt module installed in the singleton component that builds the car adapter, its wrapper and
 * the device API from the application context. Each provider is marked singleton, so each object
 * is created once for the application graph and shared by every injection site.
 */
package com.jallaza.auto.domain.base.module

import android.content.Context
import com.jallatec.eas.sdk.device.api.DeviceAPI
import com.jallatec.xui.adaptapi.car.Car
import com.jallatec.xui.adaptapi.car.ICar
import com.jallatec.xui.adaptapi.car.IWrapper
import com.jallaza.commonlib.util.GLog
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * 应用模块。
 */
@Module
@InstallIn(SingletonComponent::class)
class AppModule {

    companion object {

        private const val TAG = "AppModule"
    }

    @Provides
    @Singleton
    fun providesCar(@ApplicationContext context: Context): ICar {
        // Logs the thread that first resolves the car singleton.
        GLog.d(TAG, "thread=${Thread.currentThread()}")
        val car: ICar = Car.create(context)
        GLog.d(TAG, "car=$car")
        return car
    }

    @Provides
    @Singleton
    fun provideDeviceApi(@ApplicationContext context: Context): DeviceAPI {
        val deviceApi = DeviceAPI.get(context)
        // The callback here only logs success, and the provider returns without waiting for it.
        deviceApi.init(context) {
            GLog.d("DeviceAPI", "init success")
        }
        return deviceApi!!
    }

    @Provides
    @Singleton
    fun provideCarWrapper(@ApplicationContext context: Context): IWrapper {
        val wrapper = Car.createWrapper(context)
        GLog.i(TAG, "provideCarWrapper: wrapper:$wrapper")
        return wrapper!!
    }
}
