/*
 * Runs a Hilt-injected bound service whose binder answers four account queries by delegating to
 * the injected viewer and to static account helpers. The injected repository is initialised once
 * in onCreate, before any binder call is served. When the service is started rather than only
 * bound, it promotes itself to the foreground with a silent high-importance channel.
 */
package com.alnovia.auto.account.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.IBinder
import com.alnovia.auto.account.AccountCenterApplication
import com.alnovia.auto.account.activity.personal.views.IMultiPlatformFuncViewer
import com.alnovia.auto.account.cloud.PartnerAccountManager
import com.alnovia.auto.account.core.FlymeAccountManager
import com.alnovia.auto.account.manager.IAccountManagerInterface
import com.alnovia.auto.account.uitl.FlymeUserUtil
import com.alnovia.auto.geely.repository.IMpiRepository
import com.jallaza.account.domain.cloudsync.LoadSettingsDataUseCase
import com.jallaza.commonlib.util.GLog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AccountManagerService : Hilt_AccountManagerService() {

    @Inject
    lateinit var multiPlatformFuncViewer: IMultiPlatformFuncViewer

    @Inject
    lateinit var mpiRepository: IMpiRepository

    @Inject
    lateinit var loadSettingsDataUseCase: LoadSettingsDataUseCase

    /**
     * Built once per service instance, so every client that binds gets this same binder; calls
     * from other processes arrive on binder threads, not the main thread.
     */
    private val mAccountManagerBinder =
        object : IAccountManagerInterface.Stub() {
            override fun checkSkipFaceLogin(): Boolean {
                // Passes the application-wide context rather than the service itself.
                return multiPlatformFuncViewer.checkSkipToFaceLogin(AccountCenterApplication.sContext)
            }

            override fun getAllUser(): Array<String> {
                // Converts the helper's collection into the array type the interface method
                // returns.
                return FlymeUserUtil.getAllUser().toTypedArray()
            }

            override fun isLoggedIn(): Boolean {
                return FlymeAccountManager.isLoggedInPartner()
            }

            override fun getAccountInfo(): String {
                return PartnerAccountManager.getAccountInfo()
            }
        }

    override fun onBind(intent: Intent?): IBinder? {
        GLog.d(TAG, "onBind")
        return mAccountManagerBinder
    }

    override fun onCreate() {
        // super.onCreate must run first because the generated Hilt base class injects the lateinit
        // fields there; touching mpiRepository earlier would throw
        // UninitializedPropertyAccessException.
        super.onCreate()
        mpiRepository.init(this)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // onStartCommand only runs for start requests, so a client that only binds never moves the
        // service into the foreground.
        startNotification()
        return super.onStartCommand(intent, flags,  startId)
    }

    /**
     * 前台通知。
     */
    private fun startNotification() {
        //兼容android8.0，8.0后，创建前台服务，必须注册通知通道
        val channel = NotificationChannel(
            "flyme_auto_music",
            "localmusic",
            NotificationManager.IMPORTANCE_HIGH
        )
        // Clearing the sound keeps the high-importance channel silent.
        channel.setSound(null, null)
        val notificationManger =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManger.createNotificationChannel(channel)
        val notification =
            Notification.Builder(this.applicationContext, "flyme_auto_music").build()
        // 将服务设置成前台服务
        startForeground(1, notification)
    }

    companion object {
        private const val TAG = "AccountManagerService"
    }
}
