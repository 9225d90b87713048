package com.alnovia.auto.account.receiver

import android.app.NotificationManager
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import com.alnovia.auto.account.cloud.PartnerAccountManager
import com.alnovia.auto.account.core.FlymeAccountManager
import com.alnovia.auto.account.network.geely.GeelyUCApi
import com.alnovia.auto.account.service.UpdateIconService
import com.alnovia.auto.stubs.server.PartnerRoutes
import com.alnovia.auto.stubs.user.UserServiceStandIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo

// J17, J19, J20 from their broadcasts, in the started app, against the partner cloud stand-in.
@RunWith(RobolectricTestRunner::class)
class BackgroundJobsTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = UserServiceStandIn.reset()

    private fun waitFor(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        return done()
    }

    /** Signs in through a QR code the phone scans and confirms, as the login screen does. */
    private fun signIn(mobile: String, name: String): String = runBlocking {
        val userId = PartnerRoutes.user(mobile, name)
        val uuid = PartnerAccountManager.getQRCodeShow("1.0").qrSign
        PartnerRoutes.scan(uuid, userId)
        PartnerRoutes.confirm(uuid)
        waitFor { FlymeAccountManager.isLoggedInPartner() }
        userId
    }

    private fun send(action: String) {
        app.sendBroadcast(Intent(action).setPackage(app.packageName))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun updateIconStartsTheServiceThatSetsNameIconAndStatusBarAvatar() {
        signIn("13800001234", "Ann")
        send("com.alnovia.auto.account.action.UPDATE_ICON")
        val started = shadowOf(app).nextStartedService
        assertEquals(UpdateIconService::class.java.name, started.component!!.className)

        Robolectric.buildService(UpdateIconService::class.java, started).create().startCommand(0, 1)
        val user = UserServiceStandIn.users.first { it.id == UserServiceStandIn.foregroundUserId }
        assertTrue(waitFor { user.name == "Ann" })
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        assertTrue(waitFor { notifications.getNotification(1001) != null })
        assertEquals(7, notifications.getNotification(1001).extras.getInt("flag_status_icon_id"))
    }

    @Test
    fun bootRefreshesThePartnerTokenAtTheFirstNetwork() {
        signIn("13800002345", "Bob")
        val before = PartnerAccountManager.getRefreshToken()
        val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED))
        BootReceiver().onReceive(app, Intent(Intent.ACTION_BOOT_COMPLETED))
        assertEquals(before, PartnerAccountManager.getRefreshToken())
        assertEquals(1, connectivity.networkCallbacks.size)

        connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        connectivity.networkCallbacks.toList().forEach { it.onAvailable(connectivity.activeNetwork!!) }
        assertTrue(waitFor { PartnerAccountManager.getRefreshToken() != before })
        assertTrue(connectivity.networkCallbacks.isEmpty())
        assertTrue(runBlocking { GeelyUCApi.getUserInfo() }.isSuccess)
    }

    @Test
    fun uploadSettingsAndLogoutUploadsThenLogsOut() {
        val userId = signIn("13800003456", "Cid")
        send("com.alnovia.auto.account.action.UPLOAD_SETTINGS_AND_LOGOUT")
        assertTrue(waitFor { !FlymeAccountManager.isLoggedInPartner() })
        assertFalse(PartnerRoutes.userById(userId)!!.settings.isEmpty())
    }

    @Test
    fun uploadSettingsAloneKeepsTheUser() {
        val userId = signIn("13800004567", "Dee")
        send("com.alnovia.auto.account.action.UPLOAD_SETTINGS")
        assertTrue(waitFor { PartnerRoutes.userById(userId)!!.settings.isNotEmpty() })
        assertTrue(FlymeAccountManager.isLoggedInPartner())
        assertNotEquals("", PartnerAccountManager.getAccountInfo())
    }
}
