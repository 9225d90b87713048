/*
 * Refreshes the access token whenever a broadcast arrives: at once if isOnline reports a
 * connection, otherwise after a NetworkStateMonitor reports the network back. The monitor is held
 * in mNetworkStateMonitor so its listener can unregister and drop it after the first online
 * callback. The refresh runs PartnerAccountManager.refreshAccessToken through launchMain and
 * launchIO and only logs a non-200 result.
 */
package com.alnovia.auto.account.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.alnovia.auto.account.LogHelper
import com.alnovia.auto.account.cloud.PartnerAccountManager
import com.alnovia.auto.common.coroutine.launchIO
import com.alnovia.auto.common.coroutine.launchMain
import com.alnovia.auto.common.network.isOnline
import com.jallaza.commonlib.util.GLog
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import kotlinx.coroutines.runBlocking

class BootReceiver : BroadcastReceiver() {
    companion object {
        private const val TAG = "AutoAccount-BootReceiver"
        private const val MSG_PREFIX = "onReceive!"
    }

    private var mNetworkStateMonitor: NetworkStateMonitor? = null

    /**
     * The intent's action is logged but never checked, so every broadcast delivered here takes the
     * same refresh path.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
        if (context == null) {
            GLog.i(TAG, "$MSG_PREFIX abort, context is null")
            return
        }

        val hasNetwork = isOnline(context)
        GLog.i(TAG, "$MSG_PREFIX action =${intent?.action} hasNetwork=$hasNetwork")

        if (hasNetwork) {
            // 有网络时，直接请求刷新token
            requestRefreshToken()
        } else {
            mNetworkStateMonitor =
                NetworkStateMonitor(context, object : INetworkStateListener {
                    override fun callback(isNetwork: Boolean) {
                        LogHelper.logWithFlag("$MSG_PREFIX network change isNetwork= ",
                            isNetwork, TAG)
                        // Returning before unregistering keeps the monitor registered, so a later
                        // onAvailable can still trigger the refresh.
                        if (!isNetwork) {
                            GLog.i(TAG, "$MSG_PREFIX abort, network lost")
                            return
                        }

                        // 网络已连接，开始刷新token
                        requestRefreshToken()

                        // 一次性网络监控
                        mNetworkStateMonitor?.unregisterNetwork()
                        mNetworkStateMonitor = null
                    }
                })
            mNetworkStateMonitor!!.registerNetWork()
        }
    }

    /**
     * runBlocking inside launchIO makes this return the value of
     * PartnerAccountManager.refreshAccessToken, which the caller splits into code and msg.
     */
    private suspend fun refreshAccessTokenByIO() =
        launchIO {
            // 在IO线程中阻塞等待刷新结果
            runBlocking {
                PartnerAccountManager.refreshAccessToken()
            }
        }

    private fun requestRefreshToken() {
        launchMain {
            GLog.i(TAG, "$MSG_PREFIX refresh token")
            val (code, msg) = refreshAccessTokenByIO()
            // Only 200 counts as success; any other code is logged with its message and not
            // retried here.
            if (code != 200) {
                GLog.i(TAG, "$MSG_PREFIX refresh token failed: $code, $msg")
            }
        }
    }

}
