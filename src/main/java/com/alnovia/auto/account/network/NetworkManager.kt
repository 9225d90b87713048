/*
 * Holds the account network layer's shared state in one process-wide object and forwards
 * IConnection calls to a ConnectionImpl. init stores the application and providers, restores the
 * cached access token, then calls applyConfig. applyConfig polls until the environment is prepared
 * or its limit runs out, then reads config from the device info provider. exchangeUserId checks
 * readiness with isEnvPrepared, runs applyConfig once more if needed, and maps the Geely API
 * result to Success or Failure.
 */
package com.alnovia.auto.account.network

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import com.alnovia.auto.account.LogHelper
import com.alnovia.auto.account.network.bean.ssl.SSLConfiguration
import com.alnovia.auto.account.network.bean.ssl.SslUtils
import com.alnovia.auto.account.network.bridge.IDeviceInfoProvider
import com.alnovia.auto.account.network.bridge.IUserInfoProvider
import com.alnovia.auto.account.network.bridge.IUserTokenRefresher
import com.alnovia.auto.account.network.connection.ConnectionImpl
import com.alnovia.auto.account.network.connection.IConnection
import com.alnovia.auto.account.network.constants.errorMsgMapping
import com.alnovia.auto.account.network.geely.GeelyNetworkApi
import com.alnovia.auto.account.network.proxy.FASCloud
import com.alnovia.auto.account.network.utils.GeelyEnvHelper
import com.alnovia.auto.account.network.utils.GeelyUserIdResp
import com.alnovia.auto.common.coroutine.launchMain
import com.alnovia.auto.common.sharedpreferences.getConfig
import com.jallaza.commonlib.util.GLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

object NetworkManager : IConnection by ConnectionImpl() {
    /**
     * Set only inside init's coroutine; reading it earlier throws, so callers can check
     * isInitialized first.
     */
    internal lateinit var app: Application
        private set

    internal var userInfoProvider: IUserInfoProvider? = null
        private set

    /**
     * Stays null until init runs; while null, isEnvPrepared is false and applyConfig leaves config
     * null.
     */
    private var carInfoProvider: IDeviceInfoProvider? = null
    /**
     * 吉利 api 单独的
     */
    internal var accessToken: String? = null

    /**
     * Written only by applyConfig, after its wait loop ends for either reason, so it may be null
     * or come from a provider that was not ready.
     */
    internal var config: NetworkConfig? = null
        private set

    internal var sslConfig: SSLConfiguration? = null
        private set

    internal var tokenRefresher: IUserTokenRefresher? = null
        private set

    @JvmStatic
    fun init(
        application: Application,
        userInfoProvider: IUserInfoProvider,
        deviceInfoProvider: IDeviceInfoProvider
    ) {
        // app must be assigned before restoreCache, which reads preferences through it; FASCloud
        // is initialized only after applyConfig returns, which can take about 8 s.
        launchMain {
            GLog.i("AutoAccount-Network", "init")
            NetworkManager.app = application
            NetworkManager.userInfoProvider = userInfoProvider
            NetworkManager.carInfoProvider = deviceInfoProvider
            restoreCache()
            applyConfig("init")
            LogHelper.log("is it geely prod: ", GeelyEnvHelper.isGeelyProd(), "AutoAccount-Network")
            FASCloud.initCloudApi(application.applicationContext)
        }
    }

    internal fun isInitialized() = this::app.isInitialized

    internal fun isNetworkConnected(): Boolean {
        val conn = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Returns false when there is no active network.
        return conn.activeNetworkInfo?.isAvailable ?: false
    }

    private fun restoreCache() {
        // Defaults to null when no token has been stored.
        accessToken = getConfig(app, "com.alnovia.auto.account.geely.access_token", null)
    }

    // Waits (up to 8 times, 1 s each) for the device info provider and SSL config, then reads the config.
    @JvmStatic
    internal suspend fun applyConfig(enterTag: String) =
        withContext(Dispatchers.IO) {
            var count = 0
            val interval = 1_000L
            // With these values the loop runs at most 8 times, so the wait is at most 8000 ms;
            // after the third pass the log reads "wait 3000 ms".
            val limit = 8
            while (!isEnvPrepared() && count < limit) {
                // Retried on each pass only while still null; once obtained it is kept and not
                // fetched again.
                if (sslConfig == null) {
                    sslConfig = SslUtils.getInstance().getSSLConfiguration()
                }
                delay(interval)
                count++
                GLog.i(
                    "AutoAccount-Network",
                    "$enterTag, applyConfig wait ${count * interval} ms"
                )
            }

            GLog.i(
                "AutoAccount-Network", "$enterTag, applyConfig CarInfoProvider " +
                        "isReady: ${carInfoProvider?.isReady()}," +
                        " ssl is ready: ${sslConfig != null}"
            )
            // Called even when the loop stopped at the limit rather than on readiness.
            config = carInfoProvider?.provide()
        }

    /**
     * Exchanges the given user id for the Geely user id and gid.
     */
    @JvmStatic
    suspend fun exchangeUserId(userId: String): GeelyUserIdResp {
        if (isEnvPrepared().not()) {
            GLog.w("AutoAccount-Network", "invoke exchangeUserId, environment is not ready, 1")
            applyConfig("exchangeUserId")

            // Readiness is checked again because applyConfig can return at the limit without the
            // environment being prepared.
            if (isEnvPrepared().not()) {
                GLog.w("AutoAccount-Network", "invoke exchangeUserId, environment is not ready, 2")
                return GeelyUserIdResp.Failure(-1, "environment is not ready")
            }
        }

        val data = GeelyNetworkApi.exchangeUserId(userId = userId)
        return if (data.isSuccess) {
            GeelyUserIdResp.Success(data.get().userId, data.get().gid)
        } else {
            GeelyUserIdResp.Failure(
                data.code,
                errorMsgMapping[data.code] ?: "unknown error"
            )
        }
    }

    // The Geely prod environment additionally needs the SSL configuration.
    @JvmStatic
    internal fun isEnvPrepared(): Boolean {
        return if (GeelyEnvHelper.isGeelyProd()) {
            carInfoProvider != null && carInfoProvider?.isReady() == true && sslConfig != null
        } else {
            // Outside prod, a ready provider is enough even if sslConfig is still null.
            carInfoProvider != null && carInfoProvider?.isReady() == true
        }
    }

    /**
     * Registers the callback used to refresh the user token.
     */
    fun registerTokenRefresher(callback: IUserTokenRefresher) {
        GLog.i("AutoAccount-Network", "registerTokenRefresher $callback")
        // Replaces any earlier refresher, so the most recent registration is the one kept.
        this.tokenRefresher = callback
    }

    fun subscribeCloudMessage(source: String) {
        FASCloud.subscribeCloudMessage(source)
    }

    fun unsubscribeCloudMessage() {
        FASCloud.unsubscribeTopic()
    }
}
