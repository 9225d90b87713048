/*
 * Declares the repository contract for the cloud sync dialog text and integer-array adapt data.
 */
package com.jallaza.account.data.cloudsync

import kotlinx.coroutines.flow.Flow

interface ICloudSyncAdaptRepository {
    suspend fun getCloudSyncDialogContent(): Flow<String>
    suspend fun getDataFromAdaptApi(): Flow<IntArray>
    fun setDataToAdaptApi(value: IntArray)
}
