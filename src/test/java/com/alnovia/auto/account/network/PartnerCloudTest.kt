/*
 * Runs the partner cloud's network layer against the routes PartnerRoutes installs and the
 * messaging service CloudServiceStandIn registers, with a plain Application so the app's own
 * start-up code does not run. The User object is both the token source and the refresher the
 * network layer reports to, so tokens written on a confirmed login or a refresh are the ones the
 * next request reads. setUp sets the network config, installs the routes and messaging service,
 * resets User, then initialises NetworkManager and registers the refresher before draining the
 * paused main looper. Tests sign in by QR code, then call the API object or a controller directly.
 */
package com.alnovia.auto.account.network

import android.app.Application
import android.os.Looper
import android.provider.Settings
import com.alnovia.auto.account.cloud.PartnerAccountManager
import com.alnovia.auto.account.cloud.server.controller.MobileController
import com.alnovia.auto.account.cloud.server.controller.QRCodeLoginController
import com.alnovia.auto.account.cloud.server.controller.ThirdAccountController
import com.alnovia.auto.account.cloud.server.data.QRCodeStateData
import com.alnovia.auto.account.network.bridge.IDeviceInfoProvider
import com.alnovia.auto.account.network.bridge.IUserInfoProvider
import com.alnovia.auto.account.network.bridge.IUserTokenRefresher
import com.alnovia.auto.account.network.geely.GeelyUCApi
import com.alnovia.auto.account.network.geely.bean.mqtt.PayloadMessage
import com.alnovia.auto.account.network.geely.bean.resp.GeelyUCRefreshToken
import com.alnovia.auto.account.network.geely.bean.resp.GeelyUserInfo
import com.alnovia.auto.stubs.cloud.CloudServiceStandIn
import com.alnovia.auto.stubs.server.PartnerRoutes
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.annotation.LooperMode

// The partner cloud alone, against the local server and the cloud service stand-in: a plain
// Application, not the app's start.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@LooperMode(LooperMode.Mode.PAUSED)
class PartnerCloudTest {
    /**
     * The same VIN is given to the network config and used in the push topic, so the two must
     * match.
     */
    private val vin = "LTEST000000000001"

    /** The signed-in user as the app keeps it, and what the network layer tells it. */
    private object User : IUserInfoProvider, IUserTokenRefresher {
        /**
         * A null token means no one is signed in; getToken returns it whatever the authorizing
         * flag.
         */
        var token: String? = null
        override var refreshToken = ""
        override var accountUserId: String? = null
        val loggedOut = mutableListOf<PayloadMessage?>()
        override fun getToken(authorizing: Boolean) = token
        /**
         * Every logout message is recorded, null included, so a push that must be ignored shows up
         * as a non-empty list.
         */
        override fun notifyUserLogout(message: PayloadMessage?) { loggedOut += message }
        /**
         * A confirmed login copies token, refresh token and user id here; this is how signIn
         * leaves User signed in.
         */
        override fun notifyConfirmLogin(loginUser: GeelyUserInfo) {
            token = loginUser.token
            refreshToken = loginUser.refreshToken
            accountUserId = loginUser.userId
        }
        /**
         * A refresh replaces both tokens and keeps accountUserId.
         */
        override fun onTokenUpdated(data: GeelyUCRefreshToken) {
            token = data.token
            refreshToken = data.refreshToken
        }
    }

    private val device = object : IDeviceInfoProvider {
        // Reporting ready at once means the network layer takes the config from provide() without
        // waiting.
        override fun isReady() = true
        override fun provide() = NetworkConfig(vin, "ihu-1", "GEELYGALAXY", "DHU674G", "1.0")
    }

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        Settings.Global.putString(app.contentResolver, "NET_CONFIG", "TEST")
        PartnerRoutes.install(app)
        CloudServiceStandIn.register(app)
        // User is a single object shared by all tests, so its token and logout log are reset here;
        // refreshToken and accountUserId are overwritten by the next sign-in.
        User.token = null
        User.loggedOut.clear()
        NetworkManager.init(app, User, device)
        NetworkManager.registerTokenRefresher(User)
        // In PAUSED looper mode work posted during init runs only when the looper is idled.
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until [done], for up to 15 s. */
    private fun waitFor(done: () -> Boolean) {
        // The deadline is 15 s; on timeout the loop just ends, so callers assert the condition
        // themselves afterwards.
        val until = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < until) {
            idle()
            Thread.sleep(50)
        }
    }

    /** Signs in [mobile] through a QR code the phone scans, as the head unit does, without waiting. */
    private fun signIn(mobile: String): String = runBlocking {
        val userId = PartnerRoutes.user(mobile)
        // qrSign is the key that both the scan and the state polls use.
        val uuid = PartnerAccountManager.getQRCodeShow("1.0").qrSign
        PartnerRoutes.scan(uuid, userId)
        // The first poll after the scan sees the code scanned, the second sees it confirmed, which
        // makes the network layer call notifyConfirmLogin.
        GeelyUCApi.getLoginQrcodeState(uuid)
        GeelyUCApi.getLoginQrcodeState(uuid)
        userId
    }

    @Test
    fun qrCodeIsShownThenPolledUntilConfirmed() {
        val userId = PartnerRoutes.user("13800001111", "Ann")
        val show = runBlocking { PartnerAccountManager.getQRCodeShow("1.0") }
        assertEquals(200, show.code)
        assertTrue(show.qrUrl.isNotEmpty())
        PartnerRoutes.scan(show.qrSign, userId)

        val states = mutableListOf<QRCodeStateData>()
        // The controller polls by itself and hands each state to the callback, so the list holds
        // the scanned state first and the confirmed state last.
        QRCodeLoginController().startDetectionQRCodeState(show.qrSign) { states += it }
        waitFor { states.any { it.confirmed } }

        assertTrue(states.first().authenticated)
        val confirmed = states.last()
        assertTrue(confirmed.confirmed)
        assertEquals("Ann", confirmed.displayName)
        assertEquals(userId, confirmed.userId)
        // The numeric id is the gid of the route's user record, as a Long.
        assertEquals(PartnerRoutes.userById(userId)!!.gid.toLong(), confirmed.id)
        // The confirmed token equals User.token, showing the confirmation also went through
        // notifyConfirmLogin.
        assertEquals(User.token, confirmed.token)
    }

    @Test
    fun scannedCodeIsConfirmedByTheHeadUnitAndACancelledScanWaitsAgain() = runBlocking {
        val userId = PartnerRoutes.user("13800002222")
        val uuid = PartnerAccountManager.getQRCodeShow("1.0").qrSign
        assertEquals("UNSCANNED", GeelyUCApi.getLoginQrcodeState(uuid).get().qrCodeState)

        PartnerRoutes.scan(uuid, userId)
        // A cancel after a scan puts the code back to waiting, so the next poll is not
        // authenticated and a new scan is needed.
        PartnerRoutes.cancel(uuid)
        assertFalse(GeelyUCApi.getLoginQrcodeState(uuid).get().isAuthenticate())

        PartnerRoutes.scan(uuid, userId)
        val scanned = GeelyUCApi.getLoginQrcodeState(uuid).get()
        assertTrue(scanned.isAuthenticate())
        assertFalse(scanned.isConfirmed())
        // The poll after the one that saw the scan returns it confirmed, with the user's info.
        val confirmed = GeelyUCApi.getLoginQrcodeState(uuid).get()
        assertTrue(confirmed.isConfirmed())
        assertEquals(userId, confirmed.userInfo!!.userId)
    }

    @Test
    fun expiredOrInvalidTokenIsRefreshedAndTheCallRetried() = runBlocking {
        signIn("13800003333")
        val first = User.token
        // After every access token expires, getUserInfo's first attempt fails; the layer refreshes
        // through User and retries, so the call succeeds with a new token.
        PartnerRoutes.expireAccessTokens()
        val info = GeelyUCApi.getUserInfo()
        assertTrue(info.isSuccess)
        assertNotEquals(first, User.token)

        // A token the server never issued is handled the same way: refreshed, then retried.
        User.token = "not-a-token"
        assertTrue(GeelyUCApi.getUserInfo().isSuccess)
    }

    @Test
    fun failedRefreshEndsTheCallWithItsCode() = runBlocking {
        signIn("13800004444")
        PartnerRoutes.expireAccessTokens()
        // With a refresh token the server doesn't know, the refresh fails and the call ends
        // unsuccessful with isRefreshTokenExpired set.
        User.refreshToken = "unknown"
        val info = GeelyUCApi.getUserInfo()
        assertFalse(info.isSuccess)
        assertTrue(info.isRefreshTokenExpired)
    }

    @Test
    fun userInfoComesFromTheSignedInAccount() = runBlocking {
        signIn("13800005555")
        val info = GeelyUCApi.getUserInfo().get()
        assertEquals("13800005555", info.mobile)
        // With no name given, the route's user shows as "User" plus the mobile's last four digits,
        // so the number ending 5555 gives "User 5555".
        assertEquals("User 5555", info.displayName)
    }

    @Test
    fun mobileNumberNeedsTheAuthorization() = runBlocking {
        signIn("13800006666")
        val mobile = MobileController()
        // Until authorization is granted the number request returns a non-200 code; granting opens
        // it and revoking closes it again.
        assertNotEquals(200, mobile.requestMobileNumber().code)
        assertTrue(mobile.requestMobileNumberAuthorization(true).result)
        assertEquals("13800006666", mobile.requestMobileNumber().mobile)
        assertTrue(mobile.requestMobileNumberAuthorization(false).result)
        assertNotEquals(200, mobile.requestMobileNumber().code)
    }

    @Test
    fun thirdAccountIsLinkedOnceAndUnlinked() = runBlocking {
        signIn("13800007777")
        val third = ThirdAccountController()
        // While one account is linked a second bind fails; unbinding the same id twice fails the
        // second time.
        assertTrue(third.bindFlyme("flyme-1", "{}").first)
        assertFalse(third.bindFlyme("flyme-2", "{}").first)
        assertTrue(third.unbindFlyme("flyme-1", null).first)
        assertFalse(third.unbindFlyme("flyme-1", null).first)
    }

    @Test
    fun userExitPushForTheSignedInUserLogsOut() {
        val userId = signIn("13800008888")
        // as the app's login listener does on a login
        NetworkManager.subscribeCloudMessage("login")
        val topic = "oneos/$vin/push/message"
        // The subscription is made asynchronously, so the test waits until the messaging service
        // has it.
        waitFor { CloudServiceStandIn.isSubscribed(topic) }
        assertTrue(CloudServiceStandIn.isSubscribed(topic))

        // Only the body's type, userId and actionType vary; the header and the other body fields
        // stay fixed.
        fun push(type: String, user: String, action: String) = CloudServiceStandIn.publish(topic,
            """{"header":{"serialNo":"s1","type":"push","action":"push","vin":"$vin","tid":1,"bodyLen":0,
            "checkSum":"","version":"1","traceId":"t1"},"body":{"type":"$type","userId":"$user",
            "actionType":"$action","messageId":"m1","describe":"bye"}}""")
        // Each of these three pushes misses one condition: another user, an unrecognised action
        // type, or a type other than User_exit.
        push("User_exit", "someone-else", "logout_app_force")
        push("User_exit", userId, "logout_unknown")
        push("Other", userId, "logout_app_force")
        assertTrue(User.loggedOut.isEmpty())

        // Only a User_exit push for the signed-in user with a recognised action type logs out, and
        // exactly once.
        push("User_exit", userId, "logout_password_change")
        assertEquals(listOf("logout_password_change"), User.loggedOut.map { it!!.actionType })
    }
}
