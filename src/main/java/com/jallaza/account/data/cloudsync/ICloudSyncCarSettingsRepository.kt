/*
 * Declares the contract for exchanging setting strings with the car, plus registering and
 * unregistering its push listener.
 */
package com.jallaza.account.data.cloudsync

import kotlinx.coroutines.flow.Flow

interface ICloudSyncCarSettingsRepository {
    fun getDataFromCarSettings(): Flow<String>
    fun registerCarSettingsDataListener()
    suspend fun setDataToCarSettings(settingValue: String): Flow<Boolean>
    fun unregisterCarSettingsDataListener()

}
