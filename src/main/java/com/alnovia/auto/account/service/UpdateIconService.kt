/*
 * Runs a started-only service that refreshes partner account info off the main thread when it is
 * created and stays in the foreground while it runs. onCreate launches the refresh, onStartCommand
 * creates the channel and promotes the service, and onDestroy removes both notifications it
 * posted.
 */
package com.alnovia.auto.account.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.alnovia.auto.account.R
import com.alnovia.auto.account.helper.refreshPartnerAccountInfo
import com.alnovia.auto.common.coroutine.launchMain
import com.jallaza.commonlib.util.GLog
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class UpdateIconService : Service() {

    companion object {
        private const val TAG = "UpdateIconService"
        private const val ID_FIRST = 110
    }

    /**
     * Returning null means the service cannot be bound and is reached only through start requests.
     */
    override fun onBind(p0: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        GLog.d(TAG, "onCreate")
        launchMain {
            // async on Dispatchers.IO followed by await keeps the refresh off the main thread
            // while the main coroutine suspends until it finishes; the result is unused.
            async(Dispatchers.IO) {
                refreshPartnerAccountInfo(applicationContext)
            }.await()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        GLog.d(TAG, "onDestroy")
        // STOP_FOREGROUND_REMOVE removes the foreground notification with ID_FIRST, and the cancel
        // call removes the separate copy posted with id 10.
        stopForeground(STOP_FOREGROUND_REMOVE)
        (applicationContext.getSystemService(NOTIFICATION_SERVICE) as NotificationManager).cancel(10)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Reports the start command to the analytics tracker before any work is done.
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId)
        GLog.d(TAG, "onStartCommand")
        val manager = applicationContext.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        val channelId = "1"
        val channelName = "Channel1"
        val notificationChannel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH)
        manager.createNotificationChannel(notificationChannel)
        val builder = Notification.Builder(applicationContext, channelId)
        val notification = builder.setSmallIcon(R.drawable.dialog_banner_bg)
            .build()
        startForeground(ID_FIRST,notification)
        // Posts the same notification a second time under id 10, so two entries exist until
        // onDestroy cancels this one.
        manager.notify(10,notification)
        PushAutoTrackHelper.onNotify(manager, 10, notification)
        return super.onStartCommand(intent, flags, startId)
    }

}
