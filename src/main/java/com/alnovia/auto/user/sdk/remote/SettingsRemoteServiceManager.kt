/*
 * Binds to the settings app's user info backup service and keeps that binding alive. init stores a
 * one-time result listener and binds. On connection the listener gets true, and a ServiceMonitor
 * starts polling isServiceConnected, rebinding through the same bindRemoteService whenever the
 * binder stops answering. settingsService returns the interface only while its binder is alive and
 * answers a ping.
 */
package com.alnovia.auto.user.sdk.remote

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.os.RemoteException
import com.alnovia.auto.common.system.getForegroundUserHandle
import com.alnovia.auto.settings.IUserInfoBackupService
import com.alnovia.auto.user.sdk.constant.SETTINGS_SERVICE_ACTION
import com.alnovia.auto.user.sdk.constant.SETTINGS_SERVICE_PACKAGE_NAME
import com.jallaza.commonlib.util.GLog

internal class SettingsRemoteServiceManager(private val mApplication: Application) {
    companion object {
        private const val TAG = "SettingsRemoteServiceManager"

        private const val BINDER_SETTINGS = 0
    }

    /**
     * Set once by init, and its being non-null marks the manager as initialised. It is called
     * again with true or false after every later bind attempt, including the monitor's rebinds.
     */
    private var mInitListener: ((Boolean) -> Unit)? = null

    private val monitor = ServiceMonitor<IUserInfoBackupService>(
        isAlive = { isServiceConnected() },
        onNeedRebind = { bindRemoteService("monitor") }
    )

    // service connection
    private var mConnection: ServiceConnection? = null

    // service wrapper interface
    private var mUserInfoBackupService: IUserInfoBackupService? = null

    /**
     * Synchronized, so a monitor rebind and any other call cannot replace mConnection at the same
     * time. Any previous connection is unbound first, so only one stays registered, and an unbind
     * failure is only logged.
     */
    @Synchronized
    private fun bindRemoteService(reason: String) {
        mConnection?.let {
            try {
                mApplication.unbindService(it)
            } catch (e: Exception) {
                GLog.e(TAG, "bindRemoteService($reason) unbind previous connection: ${e.message}")
            }
        }
        mConnection = object : ServiceConnection {
            override fun onServiceConnected(componentName: ComponentName?, iBinder: IBinder?) {
                GLog.i(TAG, "bindRemoteService($reason) onServiceConnected")
                mUserInfoBackupService = IUserInfoBackupService.Stub.asInterface(iBinder)
                // A null or dead binder fails this check, so the listener gets false and the
                // monitor is not started here.
                if (!isServiceConnected()) {
                    GLog.e(TAG, "bindRemoteService($reason) fail, connection interface is null")
                    mInitListener?.invoke(false)
                    return
                }

                mInitListener?.invoke(true)

                // Repeated connections do not add pollers, because startMonitoring ignores calls
                // while its loop is running.
                monitor.startMonitoring()
            }

            override fun onServiceDisconnected(componentName: ComponentName?) {
                GLog.e(TAG, "bindRemoteService($reason) onServiceDisconnected, componentName:$componentName")
                // Clearing the interface makes isServiceConnected return false, so the monitor
                // rebinds on its next poll.
                mUserInfoBackupService = null
            }
        }
        val intent = Intent()
        intent.setAction(SETTINGS_SERVICE_ACTION)
        intent.setPackage(SETTINGS_SERVICE_PACKAGE_NAME)
        val context = mApplication.applicationContext
        // When a foreground user handle exists, the service is bound as that user; otherwise it is
        // bound as the calling user.
        val systemUserHandle = getForegroundUserHandle(context)
        try {
            val bindResult = if (systemUserHandle != null) {
                GLog.d(TAG, "bindRemoteService($reason) As User systemUserHandle start")
                mApplication.bindServiceAsUser(
                    intent, mConnection!!, Context.BIND_AUTO_CREATE, systemUserHandle
                )
            } else {
                GLog.d(TAG, "bindRemoteService($reason) start")
                mApplication.bindService(
                    intent, mConnection!!, Context.BIND_AUTO_CREATE
                )
            }
            if (!bindResult) {
                GLog.e(TAG, "bindRemoteService($reason) fail, bindService return false")
                mInitListener?.invoke(false)
            }
        } catch (e: SecurityException) {
            GLog.e(TAG, "bindRemoteService SecurityException when binding service: ${e.message}")
            mConnection = null
            mInitListener?.invoke(false)
        } catch (e: Exception) {
            GLog.e(TAG, "bindRemoteService Exception when binding service: ${e.message}")
            mConnection = null
            mInitListener?.invoke(false)
        }
    }

    val settingsService: IUserInfoBackupService?
        get() { return try {
            if (!isServiceConnected()) {
                GLog.e(TAG, "settings service not connect")
                return null
            }
            mUserInfoBackupService ?: return null
        } catch (e: RemoteException) {
            GLog.e(TAG, "getSettingsService error, ${e.message}")
            null
        }
    }

    /**
     * A second call is logged and ignored even if the first bind failed, so the listener cannot be
     * replaced.
     */
    fun init(listener: (Boolean) -> Unit) {
        if (mInitListener != null) {
            GLog.e(TAG, "init fail, already init")
            return
        }
        mInitListener = listener
        bindRemoteService("init")
    }

    fun isServiceConnected(): Boolean {
        val binder = mUserInfoBackupService?.asBinder()
        // Both checks must pass; pingBinder asks the remote process to answer.
        if (binder?.isBinderAlive == true && binder.pingBinder()) {
            return true
        }
        GLog.e(TAG, "getSettingsService fail, binder.isBinderAlive: ${binder?.isBinderAlive} binder.pingBinder: ${binder?.pingBinder()}")
        return false
    }
}
