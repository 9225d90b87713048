/*
 * Tests the cloud sync use cases against one CloudSyncCoreRepository whose collaborators are
 * assigned by hand: local key-value storage, the cloud data source, car settings and a Gson. Every
 * use case shares that repository, and each call returns a Flow whose first value is checked. A
 * switch written by one use case can therefore be read back by another.
 */
package com.jallaza.account.domain.cloudsync

import com.alnovia.auto.account.R
import com.google.gson.Gson
import com.jallaza.account.data.cloudsync.CloudSyncAdaptRepository
import com.jallaza.account.data.cloudsync.CloudSyncCarSettingsRepository
import com.jallaza.account.data.cloudsync.CloudSyncCoreRepository
import com.jallaza.account.data.local.LocalKVRepositoryImpl
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CloudSyncTest {
    private val app = RuntimeEnvironment.getApplication()
    private val repository = CloudSyncCoreRepository(app).apply {
        iLocalKVRepository = LocalKVRepositoryImpl(app)
        cloudDataSourceRepository = CloudSyncAdaptRepository(app)
        cloudSyncCarSettingsRepository = CloudSyncCarSettingsRepository(app)
        gson = Gson()
    }

    /** The sync switch starts off, shows what was set, and the time says "not synced yet". */
    @Test
    fun switchIsKeptAndNoTimeBeforeUpload() = runBlocking {
        val get = GetCloudSyncSwitchStatusUseCase().apply { repository = this@CloudSyncTest.repository }
        val set = SetCloudSyncSwitchStatusUseCase().apply { repository = this@CloudSyncTest.repository }
        val time = GetCloudSyncTimeUseCase().apply { repository = this@CloudSyncTest.repository }
        // The switch reads closed before anything has set it.
        assertFalse(get().first().open)
        assertTrue(set(SwitchStatusParams(true)).first().open)
        assertTrue(get().first().open)
        assertFalse(set(SwitchStatusParams(false)).first().open)
        assertFalse(get().first().open)
        // With no upload made yet, the time is the fixed placeholder string rather than a
        // formatted time.
        assertEquals(app.getString(R.string.cloud_sync_sub_content_with_no_time), time().first().timeStr)
    }

    /** An automatic upload does nothing while the switch is off, and says nothing. */
    @Test
    fun automaticUploadWaitsForTheSwitch() = runBlocking {
        val upload = UploadSettingsDataUseCase().apply { repository = this@CloudSyncTest.repository }
        // With the switch never opened, the upload with UploadParams(false) reports false and an
        // empty message.
        assertEquals(UploadResponse(false, ""), upload(UploadParams(false)).first())
    }
}
