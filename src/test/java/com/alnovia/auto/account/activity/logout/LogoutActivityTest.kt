package com.alnovia.auto.account.activity.logout

import android.os.Looper
import com.alnovia.auto.stubs.user.UserServiceStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LogoutActivityTest {

    /** J10: privacy mode is closed at once; after the settings upload the user is logged out. */
    @Test
    fun closesPrivacyModeThenLogsOut() {
        UserServiceStandIn.users.add(UserServiceStandIn.User(11, "Anna", "", isAdmin = false))
        UserServiceStandIn.foregroundUserId = 11
        val activity = Robolectric.buildActivity(LogoutActivity::class.java).setup().get()
        val actions = shadowOf(activity.application).broadcastIntents.map { it.action }
        assertTrue("com.alnovia.auto.account.CLOSE_PRIVACY_MODE" in actions)
        // the upload and the logout run on other threads
        val end = System.currentTimeMillis() + 10_000
        while (UserServiceStandIn.foregroundUserId != 0 && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(0, UserServiceStandIn.foregroundUserId)
    }
}
