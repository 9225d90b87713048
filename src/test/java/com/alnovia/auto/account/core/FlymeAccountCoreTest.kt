/*
 * Tests the account core hosted by a plain Application: setUp fixes ANDROID_ID, installs
 * CoreRoutes and initialises FlymeAccountManager with Dependent, which supplies fixed device
 * values and credentials from JNIUtils. loginAndBind keeps the order the core needs: send an SMS
 * code, log in with it, log a partner in, and only then bind with the flymeId and flymeInfo from
 * the SMS login. refresh wraps the callback-based refresh in a latch so a test can read its result
 * code. The other tests build on that bound state for token refresh, the authenticator's grant
 * flow and deactivation, and call response analysis and nickname masking directly.
 */
package com.alnovia.auto.account.core

import android.accounts.Account
import android.accounts.AccountAuthenticatorResponse
import android.accounts.AccountManager
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.provider.Settings
import com.alnovia.auto.account.cloud.jni.JNIUtils
import com.alnovia.auto.account.core.api.analyse
import com.alnovia.auto.account.core.authenticator.AccountAuthenticator
import com.alnovia.auto.account.core.error.AuthConfig
import com.alnovia.auto.account.core.mask.PrivacyMasker
import com.alnovia.auto.account.core.remote.AppAuthController
import com.alnovia.auto.account.core.response.AuthTokenData
import com.alnovia.auto.stubs.server.CoreRoutes
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** The account core on its own (a library of the app): a plain Application hosts it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FlymeAccountCoreTest {
    /**
     * lateinit because the Robolectric application is only available once a test runs; setUp
     * assigns it each time.
     */
    private lateinit var app: Application

    /** The head unit's side as core asks for it: fixed device values, credentials from JNIUtils. */
    private class Dependent : IPartnerDependent {
        override val loginType = "7"
        /**
         * The credentials are getters, so each read calls JNIUtils again rather than keeping a
         * value.
         */
        override val consumerKey: String get() = JNIUtils.getConsumerKey(false)
        override val consumerSecret: String get() = JNIUtils.getConsumerSecret(false)
        override val clientId: String get() = JNIUtils.getClientId(false)
        override val clientSecret: String get() = JNIUtils.getClientSecret(false)
        override val brand = "Brand"
        override val model = "Model"
        override val deviceId = "VIN0001"
        override val systemVersion = "1.0"
        /**
         * The intents carry only bare actions, so a test can tell which one the core handed back,
         * as the "grant" check does.
         */
        override fun getLoginIntent(): Intent? = Intent("login")
        override fun getAuthGrantIntent() = Intent("grant")
        override fun getBindFlymeIntent() = Intent("bind")
        override fun blockFlymeAuth() = false
    }

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        // Set before init so the core reads a fixed device id.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        CoreRoutes.install(app)
        FlymeAccountManager.init(app, Dependent())
    }

    /** J7: SMS code, SMS login, then the partner account logs in and the Flyme account is bound. */
    private fun loginAndBind(phone: String) {
        // The callback may run on another thread; sendCode is read only after await returns true
        // within ten seconds.
        val sent = CountDownLatch(1)
        var sendCode = 0
        FlymeAccountManager.sendVerificationCode(phone, object : ISendVerificationCodeCallback {
            override fun onResult(code: Int, message: String) {
                sendCode = code
                sent.countDown()
            }
        })
        assertTrue(sent.await(10, TimeUnit.SECONDS))
        assertEquals(200, sendCode)
        // runBlocking because login suspends; it returns JSON text, and the code passed is the one
        // CoreRoutes recorded for this phone.
        val login = JSONObject(runBlocking { FlymeAccountManager.login(phone, CoreRoutes.smsCode(phone)!!) })
        assertEquals(200, login.getInt("code"))
        // As AccountAuthenticator.addAccount passes a partner-only login: "" for the Flyme pair.
        FlymeAccountManager.login("partner-1", "{\"nickname\":\"P\"}", "", "")
        assertTrue(FlymeAccountManager.isLoggedInPartner())
        // Binding comes after the partner login, using the pair the SMS login returned.
        assertTrue(FlymeAccountManager.executeBindFlyme(login.getString("flymeId"), login.getString("flymeInfo")))
    }

    /**
     * Returns the callback's code, which the tests expect to be 200 on success.
     */
    private fun refresh(): Int {
        val done = CountDownLatch(1)
        var result = 0
        FlymeAccountManager.refreshFlymeAccountInfo(object : IRefreshFlymeAccountInfoCallback {
            override fun onResult(code: Int, message: String) {
                result = code
                done.countDown()
            }
        })
        assertTrue(done.await(10, TimeUnit.SECONDS))
        return result
    }

    @Test
    fun smsLoginAndBindSaveTheFlymeAccount() {
        loginAndBind("13800001234")
        assertTrue(FlymeAccountManager.isLoggedInFlyme())
        assertEquals("Flyme 1234", FlymeAccountManager.getFlymeAccountNickname())
        // A wrong code "x" for the same phone gets 400 back.
        assertEquals(400, JSONObject(runBlocking { FlymeAccountManager.login("13800001234", "x") }).getInt("code"))
    }

    @Test
    fun refreshGetsATokenAndTheInfoAgainAfterTheTokenExpired() {
        loginAndBind("13800005678")
        assertEquals(200, refresh())
        // The middle four digits are masked: 13800005678 gives 138****5678.
        assertEquals("138****5678", FlymeAccountManager.getFlymeAccountPhoneText())
        val token = FlymeAccountManager.getFlymeAccountAccessToken()
        // After the server expires access tokens, refresh must fetch a new one, so the result is
        // still 200 but the token differs.
        CoreRoutes.expireAccessTokens()
        assertEquals(200, refresh())
        assertNotEquals(token, FlymeAccountManager.getFlymeAccountAccessToken())
    }

    @Test
    fun authenticatorHandsAnAuthorizedAppItsOwnToken() {
        loginAndBind("13800009999")
        // Maps uid 10050 to the package so the authenticator can match callerUid to
        // androidPackageName.
        shadowOf(app.packageManager).setPackagesForUid(10050, "com.example.app")
        val options = Bundle().apply {
            putInt("callerUid", 10050)
            putInt("callerPid", 1)
            putString("androidPackageName", "com.example.app")
            putString("app_id", "app-1")
        }
        // A parcel holding a null binder is enough to build the response; the tests read only the
        // returned Bundle.
        val response = AccountAuthenticatorResponse(Parcel.obtain().apply { writeStrongBinder(null); setDataPosition(0) })
        val account = Account("partner-1", "com.alnovia.auto.account")
        val authenticator = AccountAuthenticator(app)
        // The package has no grant yet, so the result carries Dependent's "grant" intent instead
        // of a token.
        val refused = authenticator.getAuthToken(response, account, "basic", options)!!
        assertEquals("grant", refused.getParcelable<Intent>(AccountManager.KEY_INTENT)!!.action)
        FlymeAccountManager.agreeAuth("com.example.app")
        val granted = authenticator.getAuthToken(response, account, "basic", options)!!
        assertTrue(granted.getString(AccountManager.KEY_AUTHTOKEN)!!.isNotEmpty())
        // The granted Bundle echoes the name of the Account passed in.
        assertEquals("partner-1", granted.getString(AccountManager.KEY_ACCOUNT_NAME))
        // Deactivating the account drops each app's cached token.
        assertTrue(runBlocking { FlymeAccountManager.deactivateAccount() })
        // Deactivation leaves the cached token for app_id "app-1" with an empty access token.
        assertEquals("", AppAuthController.loadCachedToken("app-1").accessToken)
    }

    @Test
    fun responsesAreAnalysedIntoCodesAndMessages() {
        // A code of 500 with an empty message yields 500, the app's server error text, and a null
        // third value.
        val failed = analyse(app, JSONObject("""{"code":500,"message":"","value":""}"""))
        assertEquals(500, failed.first)
        assertEquals(app.getString(R.string.server_response_error), failed.second)
        assertNull(failed.third)
        // A body with no fields maps to the code of AuthConfig.responseBodyError.
        assertEquals(AuthConfig.responseBodyError.first, analyse(app, JSONObject("{}")).first)
        // The "deleted_grant_user" error parses to code 99003.
        assertEquals(99003, AuthTokenData.Parser.parse("""{"error":"deleted_grant_user"}""").code)
    }

    @Test
    fun nicknameInAccountInfoIsMasked() {
        // In this case the text between "nickname" and "icon_url" ("abcdefg") keeps its first two
        // and last three characters with two asterisks between; input with neither marker gives an
        // empty string.
        assertEquals("nicknameab**efgicon_url", PrivacyMasker.maskNickname("nicknameabcdefgicon_url"))
        assertEquals("", PrivacyMasker.maskNickname("no markers"))
    }
}
