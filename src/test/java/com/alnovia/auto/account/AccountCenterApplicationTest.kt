package com.alnovia.auto.account

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import com.alnovia.auto.account.receiver.AccountBootReceiver
import com.alnovia.auto.stubs.user.UserServiceStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AccountCenterApplicationTest {

    private val app get() = RuntimeEnvironment.getApplication() as AccountCenterApplication

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun startRegistersReceiverBindsServicesAndWatchesTheGear() {
        idle()
        assertTrue(app is TestAccountCenterApplication)
        // single fails when no receiver matches and also when more than one does, so a duplicate
        // registration fails the test too.
        val boot = shadowOf(app).registeredReceivers.single {
            it.broadcastReceiver is AccountBootReceiver && it.intentFilter.hasAction("android.intent.action.ACTION_BOOT_HU")
        }
        assertTrue(boot.intentFilter.hasAction("android.intent.action.ACTION_SHUTDOWN_HU"))
        // the user service and the app's own AccountManagerService
        assertTrue(shadowOf(app).boundServiceConnections.size >= 2)
        assertEquals(1, UserServiceStandIn.gearListenerCount())
    }

    @Test
    fun leavingParkGearShowsTheToastAndClosesTheScreen() {
        idle()
        val screen = Robolectric.buildActivity(Activity::class.java).setup().get()
        UserServiceStandIn.setParkGear(false)
        idle()
        val toast = ShadowToast.getLatestToast().view!!.findViewById<TextView>(com.alnovia.auto.design.R.id.fa_toast_text)
        assertEquals(app.getString(R.string.non_park_gear_toast), toast.text.toString())
        assertTrue(screen.isFinishing)
    }
}
