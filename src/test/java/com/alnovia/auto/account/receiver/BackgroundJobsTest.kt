/*
 * Runs background jobs in the app as it normally starts, each set off by its broadcast or
 * receiver, with the partner cloud served by PartnerRoutes and the linked core account by
 * CoreRoutes. Each test signs in first through the QR-code login activity, which leaves a partner
 * account linked to a core user. It then sends the job's broadcast and waits for the visible
 * effect: the user's name and the notification, a new refresh token once a network appears,
 * settings stored on the server, or a logout. send drains the main looper so receivers run; work
 * that continues off that thread is awaited with waitFor.
 */
package com.alnovia.auto.account.receiver

import android.app.NotificationManager
import android.content.Intent
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import com.alnovia.auto.account.activity.login.QRCodeLoginActivity
import com.alnovia.auto.account.cloud.PartnerAccountManager
import com.alnovia.auto.account.core.FlymeAccountManager
import com.alnovia.auto.account.network.geely.GeelyUCApi
import com.alnovia.auto.account.service.UpdateIconService
import com.alnovia.auto.stubs.server.CoreRoutes
import com.alnovia.auto.stubs.server.PartnerRoutes
import com.alnovia.auto.stubs.user.UserServiceStandIn
import com.alnovia.auto.account.waitFor
import com.jallaza.account.data.cloudsync.CloudSyncCoreRepository
import com.jallaza.account.data.local.LocalKVRepositoryImpl
import kotlinx.coroutines.flow.first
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
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowSystemProperties

// J17, J19, J20 from their broadcasts, in the started app, against the partner cloud stand-in.
@RunWith(RobolectricTestRunner::class)
class BackgroundJobsTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // User-service state is reset so one test's users, icons and switches don't leak into the
        // next.
        UserServiceStandIn.reset()
        // the app's start finishes its main-thread part
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Signs in on the QR-code login screen with an account bound to a Flyme one: the phone scans the code. */
    private fun signIn(mobile: String, name: String): String {
        val userId = PartnerRoutes.user(mobile, name)
        val flymeUser = CoreRoutes.user(mobile).userId.toString()
        // The lambda returns this core user for every lookup, so the partner account counts as
        // linked to it.
        CoreRoutes.linkedUserOf = { flymeUser }
        val intent = Intent("com.alnovia.auto.account.action.QR_LOGIN").setClass(app, QRCodeLoginActivity::class.java)
        // setup takes the activity through create, start and resume, and it then asks the routes
        // for a QR code.
        Robolectric.buildActivity(QRCodeLoginActivity::class.java, intent).setup()
        assertTrue(waitFor { PartnerRoutes.latestQrCode() != null })
        // Scanning the newest code lets the activity's own polling confirm the sign-in.
        PartnerRoutes.scan(PartnerRoutes.latestQrCode()!!, userId)
        assertTrue(waitFor { FlymeAccountManager.isLoggedInPartner() })
        return userId
    }

    /** The user turns the cloud sync on, as on the personal-details screen. */
    private fun turnCloudSyncOn() = runBlocking {
        // The repository needs its local key-value repository set before use, and first() waits
        // for the flow's first value so the switch is stored before the test goes on.
        CloudSyncCoreRepository(app).apply { iLocalKVRepository = LocalKVRepositoryImpl(app) }
            .setCloudSyncSwitchStatus(true).first()
    }

    private fun send(action: String) {
        app.sendBroadcast(Intent(action).setPackage(app.packageName))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun updateIconStartsTheServiceThatSetsNameIconAndStatusBarAvatar() {
        signIn("13800001234", "Ann")
        send("com.alnovia.auto.account.action.UPDATE_ICON")
        // The broadcast only starts the service; the test takes the Intent it was started with and
        // runs the service itself.
        val started = shadowOf(app).allStartedServices.first { it.component?.className == UpdateIconService::class.java.name }

        // the head unit's user this app runs as (0) has a picture already; the account has none
        val user = UserServiceStandIn.users.first { it.id == 0 }
        // An 8×8 bitmap gives user 0 an existing picture, while the signed-in account has none.
        user.icon = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)
        Robolectric.buildService(UpdateIconService::class.java, started).create().startCommand(0, 1)
        // The head-unit user's name is set from the account's nickname.
        assertTrue(waitFor { user.name == "Ann" })
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        assertTrue(waitFor { notifications.getNotification(1001) != null })
        assertEquals(7, notifications.getNotification(1001).extras.getInt("flag_status_icon_id"))
    }

    @Test
    fun bootRefreshesThePartnerTokenAtTheFirstNetwork() {
        signIn("13800002345", "Bob")
        val before = PartnerAccountManager.getRefreshToken()
        val manager = app.getSystemService(ConnectivityManager::class.java)
        val connectivity = shadowOf(manager)
        // offline: the network isn't validated and the T-box reports none either
        connectivity.setNetworkCapabilities(manager.activeNetwork, ShadowNetworkCapabilities.newInstance())
        ShadowSystemProperties.override("persist.sys.tbox.network.available", "0")
        BootReceiver().onReceive(app, Intent(Intent.ACTION_BOOT_COMPLETED))
        // An offline boot doesn't refresh; it registers exactly one network callback and waits.
        assertEquals(before, PartnerAccountManager.getRefreshToken())
        assertEquals(1, connectivity.networkCallbacks.size)

        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        connectivity.setNetworkCapabilities(manager.activeNetwork, online)
        // The callbacks are copied first because the callback unregisters itself, which would
        // change the list during iteration.
        connectivity.networkCallbacks.toList().forEach { it.onAvailable(manager.activeNetwork!!) }
        assertTrue(waitFor { PartnerAccountManager.getRefreshToken() != before })
        // After the refresh the callback is gone, so a later network change doesn't refresh again.
        assertTrue(connectivity.networkCallbacks.isEmpty())
        // The refreshed token works for a normal call.
        assertTrue(runBlocking { GeelyUCApi.getUserInfo() }.isSuccess)
    }

    @Test
    fun uploadSettingsAndLogoutUploadsThenLogsOut() {
        val userId = signIn("13800003456", "Cid")
        turnCloudSyncOn()
        send("com.alnovia.auto.account.action.UPLOAD_SETTINGS_AND_LOGOUT")
        assertTrue(waitFor { !FlymeAccountManager.isLoggedInPartner() })
        // The logout waits for the upload, so settings are on the server's user record by the time
        // the account is gone.
        assertFalse(PartnerRoutes.userById(userId)!!.settings.isEmpty())
    }

    @Test
    fun uploadSettingsAloneKeepsTheUser() {
        val userId = signIn("13800004567", "Dee")
        turnCloudSyncOn()
        send("com.alnovia.auto.account.action.UPLOAD_SETTINGS")
        assertTrue(waitFor { PartnerRoutes.userById(userId)!!.settings.isNotEmpty() })
        assertTrue(FlymeAccountManager.isLoggedInPartner())
        // Uploading alone keeps both the partner login and the stored account info.
        assertNotEquals("", PartnerAccountManager.getAccountInfo())
    }
}
