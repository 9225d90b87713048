package com.alnovia.auto.account.receiver

import android.content.Intent
import android.os.Looper
import com.alnovia.auto.account.cloud.server.PartnerAccountBridge
import com.alnovia.auto.account.core.FlymeAccountManager
import com.alnovia.auto.stubs.user.UserServiceStandIn
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// J18: the verify broadcast logs the partner out once the user service's verification switch is on,
// polling the switch for a while when it is still off.
@RunWith(RobolectricTestRunner::class)
class AccountBootReceiverTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        UserServiceStandIn.reset()
        FlymeAccountManager.login("partner-1", partnerAccountInfo = PartnerAccountBridge.createAccountInfo(nickname = "Driver", userId = "u1"))
    }

    private fun verify() {
        app.sendBroadcast(Intent("flyme.intent.action.CHECK_ACCOUNT_VERIFY").setPackage(app.packageName))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun waitFor(ms: Long, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(50)
        }
        return done()
    }

    @Test
    fun theSwitchOnLogsOut() {
        UserServiceStandIn.verificationSwitch = true
        verify()
        assertTrue(waitFor(10_000) { !FlymeAccountManager.isLoggedInPartner() })
    }

    @Test
    fun aSwitchTurnedOnWhilePollingStillLogsOut() {
        verify()
        Thread.sleep(400)
        UserServiceStandIn.verificationSwitch = true
        assertTrue(waitFor(10_000) { !FlymeAccountManager.isLoggedInPartner() })
    }

    @Test
    fun shutdownStopsTheLogoutRetries() {
        UserServiceStandIn.ignition = false
        try {
            // Out of park gear the logout fails, and retries follow every 10 s.
            UserServiceStandIn.setParkGear(false)
            UserServiceStandIn.verificationSwitch = true
            verify()
            // The first retry runs at once and fails as well.
            Thread.sleep(500)
            shadowOf(Looper.getMainLooper()).idle()
            app.sendBroadcast(Intent("android.intent.action.ACTION_SHUTDOWN_HU"))
            shadowOf(Looper.getMainLooper()).idle()
            UserServiceStandIn.setParkGear(true)
            assertFalse(waitFor(11_000) { !FlymeAccountManager.isLoggedInPartner() })
        } finally {
            UserServiceStandIn.ignition = true
        }
    }

    @Test
    fun aSwitchThatStaysOffKeepsTheAccount() {
        verify()
        // The poll gives up after 10 checks 200 ms apart.
        assertFalse(waitFor(2500) { !FlymeAccountManager.isLoggedInPartner() })
    }
}
