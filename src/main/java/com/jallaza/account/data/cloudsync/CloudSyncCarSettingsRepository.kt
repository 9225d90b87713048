/*
 * Connects to a car settings remote service and passes user-info backup strings between it and the
 * app through Kotlin flows. At construction a SettingsRemoteServiceManager is created and
 * initialised, and a successful init registers a backup listener. That listener pushes each
 * non-null server message into a shared flow that getDataFromCarSettings exposes to collectors.
 * setDataToCarSettings sends a string the other way, and unregister releases the listener so that
 * a later register can set it up again.
 */
package com.jallaza.account.data.cloudsync

import android.app.Application
import android.content.Context
import com.alnovia.auto.account.activity.login.LogHelper
import com.alnovia.auto.settings.IUserInfoBackupListener
import com.alnovia.auto.user.sdk.remote.SettingsRemoteServiceManager
import com.jallaza.commonlib.util.GLog
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onSubscription

@Singleton
class CloudSyncCarSettingsRepository @Inject constructor(
    @ApplicationContext private val context: Context
) : ICloudSyncCarSettingsRepository {

    companion object {
        const val TAG = "CloudSyncCarSettingsRepository"
        /**
         * Extra buffer slots beyond the zero replay, so up to two pushes can wait for a slow
         * collector.
         */
        private const val EVENT_CHANNEL_BUFFER_SIZE = 2
    }

    /**
     * Hot stream of pushed strings; late subscribers do not receive earlier pushes.
     */
    private val publishSubject: MutableSharedFlow<String>
    private var mRemoteServiceManager: SettingsRemoteServiceManager? = null
    private var carSettingsDataListener: IUserInfoBackupListener.Stub? = null
    /**
     * Reset together with the listener whenever registration fails or is undone.
     */
    private var isRegistered = false

    init {
        initCarSettingsRemoteService()
        publishSubject = MutableSharedFlow(
            extraBufferCapacity = EVENT_CHANNEL_BUFFER_SIZE
        )
    }

    private fun initCarSettingsRemoteService() {
        val appContext = context.applicationContext as Application
        GLog.d(TAG, "init start")
        mRemoteServiceManager  = SettingsRemoteServiceManager(appContext)
        // Registration waits for this callback, so no push arrives before a successful init.
        mRemoteServiceManager!!.init { success ->
            when(success) {
                true -> {
                    GLog.i(TAG , "SRSManager init succeed")
                    registerCarSettingsDataListener()
                }
                false -> {
                    GLog.e(TAG , "SRSManager init failed")
                }
            }
        }
        GLog.i(TAG, "init complete")
    }

    private fun initCarSettingsListener() {
        carSettingsDataListener = object : IUserInfoBackupListener.Stub() {
            // Runs on the remote callback thread, so it uses the non-suspending emit.
            override fun onBackupServerPush(pushMsg: String?) {
                GLog.w(TAG, "onBackupServerPush pushMsg:" + pushMsg)
                if (pushMsg != null) {
                    // Returns true and drops the value when nobody collects; returns false once a
                    // collector lags by three unconsumed pushes, because the two extra slots are
                    // already full.
                    val result = publishSubject.tryEmit(pushMsg)
                    GLog.d(TAG, if (result) "onBackupServerPush: emit success" else "onBackupServerPush: emit fail")
                }
            }
        }
    }

    /**
     * 从车机侧获取数据
     * @return Flow<String>
     */
    override fun getDataFromCarSettings(): Flow<String> {
        GLog.i(TAG, "getDataFromCarSettings")
        return publishSubject.asSharedFlow().onSubscription {
            mRemoteServiceManager?.settingsService?.userInfoString
        }
    }

    override fun registerCarSettingsDataListener() {
        // A non-null listener means registration already ran, so a second call returns here.
        if (carSettingsDataListener == null) {
            initCarSettingsListener()
        } else {
            GLog.i(TAG, "cSDListener already initialized, skip registration")
            return
        }
        if (isRegistered) {
            GLog.i(TAG, "cSDListener already registered, skip")
            return
        }
        try {
            mRemoteServiceManager?.settingsService?.registerUserInfoBackupCallback(carSettingsDataListener)
            // Set even when settingsService is null, because the safe call skips without throwing.
            isRegistered = true
            GLog.i(TAG, "register cSDListener successfully")
        } catch (e: Exception) {
            LogHelper.logError("register cSDListener failed: ", e.message, TAG)
            isRegistered = false
            // Clearing the listener lets the next register call build a new one and retry.
            carSettingsDataListener = null
        }
    }

    /**
     * The flow is cold, so nothing is sent until it is collected.
     */
    override suspend fun setDataToCarSettings(settingValue: String):Flow<Boolean> = flow{
        GLog.i(TAG, "settingValue:" + settingValue + " mRSManager:" + mRemoteServiceManager)
        mRemoteServiceManager?.settingsService?.receiveUserManagerString(settingValue)
        // Reflects only whether the service was reachable, not what the remote call did; an
        // exception from that call reaches the collector.
        val res =  mRemoteServiceManager != null && mRemoteServiceManager!!.settingsService != null
        emit(res)
    }

    override fun unregisterCarSettingsDataListener() {
        carSettingsDataListener?.let { listener ->
            GLog.i(TAG, "unregister mRM:$mRemoteServiceManager cSDListener:$listener")
            try {
                mRemoteServiceManager?.settingsService?.unregisterUserInfoBackupCallback(listener)
                GLog.i(TAG, "unregister cSDListener successfully")
            } catch (e: Exception) {
                GLog.e(TAG, "unregister cSDListener failed: " + e.message)
            } finally {
                // Cleared in finally so that state resets even if the remote unregister throws.
                carSettingsDataListener = null
                isRegistered = false
            }
        } ?: GLog.i(TAG, "unregister cSDListener:null")
    }
}
