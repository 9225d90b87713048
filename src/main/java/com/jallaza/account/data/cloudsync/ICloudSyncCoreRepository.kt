/*
 * Declares the core cloud sync contract: timestamp, loading and uploading settings, and the sync
 * switch state, each as a Flow.
 */
package com.jallaza.account.data.cloudsync

import kotlinx.coroutines.flow.Flow

interface ICloudSyncCoreRepository {
    fun getCloudSyncTimeStamp(): Flow<String>
    fun loadSettingsData(): Flow<Boolean>
    fun uploadSettingsData(sync: Boolean): Flow<Pair<Boolean, String>>
    fun getCloudSyncSwitchStatus(): Flow<Boolean>
    fun setCloudSyncSwitchStatus(isOpen: Boolean): Flow<Boolean>
}
