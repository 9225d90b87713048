/*
 * Hilt entry point through which code outside injection can fetch the singleton ICar and IWrapper
 * that AppModule provides.
 */
package com.jallaza.auto.domain.base.module

import com.jallatec.xui.adaptapi.car.ICar
import com.jallatec.xui.adaptapi.car.IWrapper
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface CarEntryPoint {
    fun getCar():ICar
    fun getWrapper():IWrapper
}
