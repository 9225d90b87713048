/*
 * Answers the partner interface's queries for device identity, app credentials, timeouts, tokens
 * and the intents that open account screens. Device id and model first wait for the car service,
 * then fall back to a value saved in preferences by an earlier read. Brand prefers the saved value
 * over the car service. Each non-empty identity value is kept in a field and written back to
 * preferences. The token query blocks its calling thread while a refresh may run through the
 * partner account manager.
 */
package com.alnovia.auto.account.bridge

import android.app.Application
import android.content.Intent
import android.os.Bundle

import com.alnovia.auto.account.R
import com.alnovia.auto.account.activity.login.LogHelper
import com.alnovia.auto.account.cloud.PartnerAccountManager
import com.alnovia.auto.account.cloud.constant.RESULT_NEED_LOGIN
import com.alnovia.auto.account.cloud.jni.JNIUtils
import com.alnovia.auto.account.core.IPartnerDependent
import com.alnovia.auto.account.helper.PartnerUserHelper
import com.alnovia.auto.account.helper.ToastHelper
import com.alnovia.auto.carservice.CarServiceDeviceImpl
import com.alnovia.auto.common.coroutine.launchMain
import com.alnovia.auto.common.sharedpreferences.applyConfig
import com.alnovia.auto.common.sharedpreferences.getConfig
import com.alnovia.auto.common.string.desensitization
import com.alnovia.auto.common.system.getDisplay
import com.alnovia.auto.user.sdk.FlymeUserManager
import com.jallaza.commonlib.util.GLog

import kotlinx.coroutines.runBlocking

class PartnerDependentImpl(private val mApplication: Application) : IPartnerDependent {

    companion object {
        private const val TAG = "PartnerDependentImpl"
        private const val RETRY_MAX_INDEX = 2
        private const val RETRY_DELAY_TIME = 2000L
    }

    /**
     * Polls car service readiness with a 2 s sleep before each recheck, for at most three sleeps
     * (retryIndex 0, 1, 2). A caller can therefore block for about 6 s. It returns false if the
     * service is still not ready. An interrupt ends the wait early and is only logged.
     */
    private fun waitForCarService(): Boolean {
        var retryIndex = 0
        try {
            while (!CarServiceDeviceImpl.isServiceReady() && retryIndex <= RETRY_MAX_INDEX) {
                Thread.sleep(RETRY_DELAY_TIME)
                GLog.w(TAG, "waitForCarService retry count: $retryIndex")
                retryIndex++
            }
        } catch (e: InterruptedException) {
            LogHelper.logError("waitForCarService interrupted: ", e.message, TAG)
        }
        return CarServiceDeviceImpl.isServiceReady()
    }

    override val deviceId: String
        get() {
            // The readiness result is not checked, so the VIN is read whether or not the service
            // came up.
            waitForCarService()
            // A non-null mDeviceId skips the car service. The field is only ever set to a
            // non-empty value, below.
            var deviceId = mDeviceId ?: CarServiceDeviceImpl.getVIN()
            GLog.i(TAG, "getDeviceId mDeviceId=${desensitization(mDeviceId)}  deviceId=${desensitization(deviceId)}")
            // An empty VIN falls back to the value persisted by an earlier successful read, if
            // there is one.
            if (deviceId.isEmpty()) {
                getConfig(mApplication, "key_dependent_vin")?.let {
                    deviceId = it
                }
            }
            // Every non-empty result refreshes both the field and the preference, so the fallback
            // holds the latest id.
            if (deviceId.isNotEmpty()) {
                mDeviceId = deviceId
                applyConfig(mApplication, "key_dependent_vin", deviceId)
            }
            return deviceId
        }
    private var mDeviceId: String? = null

    override val model: String
        get() {
            waitForCarService()
            // Same field, then car service, then preference order as deviceId, under its own
            // preference key.
            var model = mModel ?: CarServiceDeviceImpl.getProjectCode()
            GLog.i(TAG, "getModel mModel=${mModel}, model=${model}")
            if (model.isEmpty()) {
                getConfig(mApplication, "key_dependent_model")?.let {
                    model = it
                }
            }
            if (model.isNotEmpty()) {
                mModel = model
                applyConfig(mApplication, "key_dependent_model", model)
            }
            return model
        }
    private var mModel: String? = null

    override val brand: String
        get() {
            // Unlike deviceId and model, there is no car service wait here. The saved preference
            // beats the car service, which is asked only when neither the field nor the preference
            // is set.
            val brand = mBrand ?: getConfig(mApplication, "key_dependent_brand")
            ?: CarServiceDeviceImpl.getBrandName()
            if (brand.isNotEmpty()) {
                mBrand = brand
                applyConfig(mApplication, "key_dependent_brand", brand)
            }
            return brand
        }
    private var mBrand: String? = null

    override val systemVersion: String
        get() = getDisplay()

    override val loginType: String
        get() = "7"

    /**
     * The four credentials are fetched from JNIUtils on every read and are not cached.
     */
    override val consumerKey: String
        get() = JNIUtils.getConsumerKey(false)

    override val consumerSecret: String
        get() = JNIUtils.getConsumerSecret(false)

    override val clientId: String
        get() = JNIUtils.getClientId(false)

    override val clientSecret: String
        get() = JNIUtils.getClientSecret(false)

    /**
     * Both timeouts are fixed at 5000 and logged each time they are read.
     */
    override val networkRequestReadTimeout: Int
        get() {
            GLog.d(TAG, "getNetworkRequestReadTimeout: ")
            return 5000
        }

    override val networkRequestConnectTimeout: Int
        get() {
            GLog.d(TAG, "getNetworkRequestConnectTimeout: ")
            return 5000
        }

    /**
     * Returns (code, text). Success gives (200, token). No stored token gives RESULT_NEED_LOGIN. A
     * requested refresh that signals an expired login gives the need-login code with a localized
     * message. runBlocking holds the calling thread until the suspend calls finish.
     */
    override fun getPartnerAuthToken(options: Bundle): Pair<Int, String> {
        return runBlocking {
            if (options.getBoolean("refresh")) {
                val result = PartnerAccountManager.refreshAccessTokenDirectly()
                // A refresh that fails without being a need-login case falls through to the stored
                // token below.
                if (result.code == 200 && result.token.isNotEmpty()) {
                    return@runBlocking Pair(result.code, result.token)
                } else if (PartnerAccountManager.isNeedLogin(result.code, result.message)) {
                    // The result's code is overwritten with RESULT_NEED_LOGIN's code, so callers
                    // see one need-login code however the server phrased it.
                    result.code = RESULT_NEED_LOGIN.first
                    result.message = mApplication.getString(R.string.token_invalidity_error)
                    return@runBlocking Pair(result.code, result.message)
                }
            }
            // Also reached when no refresh was asked for, and after a refresh that failed for
            // other reasons.
            val token = PartnerAccountManager.getAccountAccessToken()
            return@runBlocking if (token.isEmpty()) {
                RESULT_NEED_LOGIN
            } else {
                Pair(200, token)
            }
        }
    }

    /**
     * Flyme tokens are refused while the partner account must log in again (its saved status).
     */
    override fun blockFlymeAuth(): Boolean = PartnerUserHelper.needLoginInAgain(mApplication)

    override fun getAuthGrantIntent(): Intent {
        // setPackage restricts the implicit action to this app's own components.
        val authGrantIntent = Intent("com.alnovia.auto.account.action.AUTH_GRANT")
        authGrantIntent.setPackage(mApplication.packageName)
        return authGrantIntent
    }

    override fun getBindFlymeIntent(): Intent {
        val bindFlymeIntent = Intent("com.alnovia.auto.account.action.BIND_FLYME")
        bindFlymeIntent.setPackage(mApplication.packageName)
        // The current access token is attached as it is at this moment, and it may be empty.
        bindFlymeIntent.putExtra("access_token", PartnerAccountManager.getAccountAccessToken())
        bindFlymeIntent.putExtra("is_auth_call", true)
        return bindFlymeIntent
    }

    override fun getLoginIntent(): Intent? {
        // Login opens only in park gear. Otherwise null is returned, and a toast is posted through
        // launchMain if the user manager service is connected.
        val serviceConnected = FlymeUserManager.isServiceConnected()
        val shouldLaunchLogin = FlymeUserManager.isParkGear()
        return if (shouldLaunchLogin) {
            Intent("com.alnovia.auto.account.action.APP_LOGIN").apply {
                setPackage(mApplication.packageName)
                putExtra("login_reason", "other_app")
            }
        } else {
            if (serviceConnected) {
                launchMain {
                    ToastHelper.showToast(mApplication, mApplication.getString(R.string.non_park_gear_toast))
                }
            }
            null
        }
    }

}
