/*
 * Supplies the partner-account layer with vehicle identity, app credentials, access tokens and the
 * intents for login, grant and binding, as a Hilt singleton holding the application context.
 * Brand, model and device id are read from the injected DeviceAPI on every access, and a non-empty
 * brand or model is also kept in a field and written to shared preferences. getPartnerAuthToken
 * blocks its caller while it may refresh the token before falling back to the stored one. Because
 * deviceAPI is field-injected, any getter that reads it must run only after injection has
 * finished.
 */
package com.alnovia.auto.geely.dependent

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.jallatec.eas.sdk.device.api.DeviceAPI
import com.alnovia.auto.account.R
import com.alnovia.auto.account.activity.login.DebugLogHelper
import com.alnovia.auto.account.cloud.PartnerAccountManager
import com.alnovia.auto.account.cloud.constant.RESULT_NEED_LOGIN
import com.alnovia.auto.account.helper.PartnerUserHelper
import com.alnovia.auto.account.cloud.jni.JNIUtils
import com.alnovia.auto.account.core.IPartnerDependent
import com.alnovia.auto.common.coroutine.launchMain
import com.alnovia.auto.common.sharedpreferences.applyConfig
import com.alnovia.auto.common.system.getDisplay
import com.alnovia.auto.design.widget.FlymeToast
import com.alnovia.auto.user.sdk.FlymeUserManager
import com.jallaza.commonlib.util.GLog
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.runBlocking

@Singleton
class OpenApiDependentImpl @Inject constructor(@ApplicationContext private val mApplication: Context) :
    IPartnerDependent {

    private var mBrand: String? = null
    private var mDeviceId: String? = null
    private var mModel: String? = null

    /**
     * Set by Hilt after construction, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var deviceAPI: DeviceAPI

    override val brand: String get() {
        val brand = deviceAPI.operatorName ?: ""
        GLog.d(TAG, "getBrand: brand:$brand")
        // An empty operator name skips the cache and the preference write, so an earlier stored
        // brand is not overwritten with "".
        if (brand.isNotEmpty()) {
            mBrand = brand
            applyConfig(mApplication, "key_dependent_brand", brand)
        }
        return brand
    }

    override val clientSecret: String get() {
        return JNIUtils.getClientSecret(false)
    }

    override val clientId: String get() {
        return JNIUtils.getClientId(false)
    }

    override val consumerKey: String get() {
        return JNIUtils.getConsumerKey(false)
    }

    override val consumerSecret: String get() {
        return JNIUtils.getConsumerSecret(false)
    }

    /**
     * With "refresh" set, a refresh that returns 200 and a non-empty token wins. A failure that
     * isNeedLogin accepts becomes RESULT_NEED_LOGIN's code with a localized message. Any other
     * failure falls through to the stored token. A missing "refresh" key reads as false.
     */
    override fun getPartnerAuthToken(options: Bundle): Pair<Int, String> {
        // runBlocking holds the calling thread until the suspend calls in PartnerAccountManager
        // finish.
        return runBlocking {
            if (options.getBoolean("refresh")) {
                val result = PartnerAccountManager.refreshAccessTokenDirectly()
                if (result.code == 200 && result.token.isNotEmpty()) {
                    return@runBlocking Pair(200, result.token)
                } else if (PartnerAccountManager.isNeedLogin(result.code, result.message)) {
                    val code: Int = RESULT_NEED_LOGIN.first
                    // The result object itself is also given the need-login code and message.
                    result.code = code
                    val message: String = mApplication.getString(R.string.token_invalidity_error)
                    result.message = message
                    return@runBlocking Pair(code, message)
                }
            }
            val token = PartnerAccountManager.getAccountAccessToken()
            // An empty stored token returns the RESULT_NEED_LOGIN pair unchanged.
            return@runBlocking if (token.isEmpty()) {
                RESULT_NEED_LOGIN
            } else {
                Pair(200, token)
            }
        }
    }

    override fun getAuthGrantIntent(): Intent {
        val intent = Intent("com.alnovia.auto.account.action.AUTH_GRANT")
        intent.setPackage(mApplication.packageName)
        return intent
    }

    override val deviceId: String get() {
        val vin = deviceAPI.vin ?: ""
        GLog.d(TAG, "getDeviceId: openVIN:$vin")
        return vin
    }

    override val model: String get() {
        var model = deviceAPI.projectCode ?: ""
        GLog.d(TAG, "getModel: model:$model")
        // Retry while the project code is still empty
        if (model.isEmpty()) {
            // The range 0..2 is inclusive, so there are up to three more reads, each after a 2000
            // ms sleep. An empty project code can therefore block the caller for about 6 s before
            // "" is returned.
            for (i in 0..RETRY_MAX_INDEX) {
                Thread.sleep(RETRY_DELAY_TIME)
                GLog.w(TAG, "retry getModel")
                model = deviceAPI.projectCode ?: ""
                GLog.d(TAG, "getModel: model:$model")
                if (model.isNotEmpty()) {
                    break
                }
            }
        }
        if (model.isNotEmpty()) {
            mModel = model
            applyConfig(mApplication, "key_dependent_model", model)
        }
        return model
    }

    override val systemVersion: String get() {
        val display = getDisplay()
        DebugLogHelper.logDebug("getSystemVersion: display:", display, TAG)
        return display
    }

    /**
     * Returns whatever needLoginInAgain reports for the application context.
     */
    override fun blockFlymeAuth(): Boolean = PartnerUserHelper.needLoginInAgain(mApplication)

    /**
     * The stored access token is put in the intent as it stands and is not checked for emptiness
     * first.
     */
    override fun getBindFlymeIntent(): Intent {
        val intent = Intent("com.alnovia.auto.account.action.BIND_FLYME")
        intent.setPackage(mApplication.packageName)
        intent.putExtra(
            "access_token",
            PartnerAccountManager.getAccountAccessToken()
        )
        intent.putExtra("is_auth_call", true)
        return intent
    }

    override fun getLoginIntent(): Intent? {
        // Outside park gear no intent is built: callers get null, and the toast is posted through
        // launchMain.
        if (!FlymeUserManager.isParkGear()) {
            GLog.d(TAG, "getLoginIntent showToast = true")
            launchMain {
                launchMain {
                    FlymeToast.makeText(
                        mApplication,
                        mApplication.resources.getString(R.string.non_park_gear_toast),
                        Toast.LENGTH_LONG,
                    ).show()
                }
            }
            return null
        }
        val intent = Intent("com.alnovia.auto.account.action.APP_LOGIN")
        intent.setPackage(mApplication.packageName)
        return intent
    }

    override val loginType: String get() {
        // Same value as LOGIN_TYPE in the companion object.
        return "7"
    }

    override val networkRequestConnectTimeout: Int get() {
        GLog.d(TAG, "getNetworkRequestConnectTimeout: ")
        // Both connect and read timeouts are 5000 ms.
        return 5 * 1000
    }

    override val networkRequestReadTimeout: Int get() {
        GLog.d(TAG, "getNetworkRequestReadTimeout: ")
        return 5 * 1000
    }

    companion object {
        private const val TAG: String = "OpenApiDependentImpl"
        const val LOGIN_TYPE: String = "7"

        /**
         * Last loop index, not a count: 0..2 gives three retries.
         */
        private const val RETRY_MAX_INDEX = 2
        private const val RETRY_DELAY_TIME = 2000L
    }
}
