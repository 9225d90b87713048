package com.jallaza.account.data.cloudsync

import android.content.Context
import com.jallaza.account.data.R
import com.jallaza.commonlib.util.GLog
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * The seat ergonomics that the cloud sync uploads and loads back. The head unit's seat interface
 * is no part of this code, so the last values set are kept here and read back from here.
 */
@Singleton
class CloudSyncAdaptRepository @Inject constructor(
    @ApplicationContext private val context: Context
) : ICloudSyncAdaptRepository {

    companion object {
        const val TAG = "CloudSyncAdaptRepository"
    }

    private var ergonomics = IntArray(0)

    override suspend fun getCloudSyncDialogContent(): Flow<String> =
        flowOf(context.getString(R.string.cloud_sync_dialog_content))

    override suspend fun getDataFromAdaptApi(): Flow<IntArray> = flowOf(ergonomics)

    override fun setDataToAdaptApi(value: IntArray) {
        GLog.i(TAG, "setDataToAdaptApi size:${value.size}")
        ergonomics = value
    }
}
