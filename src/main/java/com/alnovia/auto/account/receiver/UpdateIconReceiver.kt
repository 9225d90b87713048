/*
 * Starts UpdateIconService in the foreground when the UPDATE_ICON action arrives, after reporting
 * the broadcast to the analytics tracker. Any other action is ignored.
 */
package com.alnovia.auto.account.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.alnovia.auto.account.service.UpdateIconService
import com.jallaza.commonlib.util.GLog
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

class UpdateIconReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
        when (intent.action) {
            "com.alnovia.auto.account.action.UPDATE_ICON" -> {
                GLog.d(TAG, "onReceive")
                // A service started with startForegroundService must call startForeground
                // promptly, or the platform stops the app.
                context.startForegroundService(Intent(context.applicationContext, UpdateIconService::class.java))
            }
            else -> {}
        }
    }

    companion object {
        private const val TAG = "UpdateIconReceiver"
    }

}
