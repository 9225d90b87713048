/*
 * Checks the user-type helpers against users that Robolectric's UserManager shadow creates with
 * one flag each, switching the foreground user between checks. Calls without a user id follow the
 * foreground user; calls with one look at that user only.
 */
package com.alnovia.auto.common.system

import android.content.pm.UserInfo
import android.os.UserManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UserUtilsTest {
    private val context = RuntimeEnvironment.getApplication()
    private val users = shadowOf(context.getSystemService(UserManager::class.java))

    @Test
    fun userTypeChecksFollowTheForegroundUser() {
        users.addUser(10, "Guest", UserInfo.FLAG_GUEST)
        users.addUser(11, "Visitor", UserInfo.FLAG_EPHEMERAL)
        users.addUser(12, "Admin", UserInfo.FLAG_ADMIN)

        users.switchUser(10)
        assertEquals(10, getForegroundUserId(context))
        assertTrue(isGuestUser(context, getForegroundUserId(context)))
        assertFalse(isAdminUser(context))
        assertFalse(isEphemeralUser(context))

        users.switchUser(11)
        assertTrue(isEphemeralUser(context))
        // User 11 carries only the ephemeral flag, so it does not count as a guest.
        assertFalse(isGuestUser(context, 11))

        users.switchUser(12)
        assertTrue(isAdminUser(context))
        assertEquals("Admin", getUserName(context, 12))
        assertEquals(12, getForegroundUserHandle(context).identifier)
    }

    @Test
    fun anUnknownUserIsNoTypeAtAll() {
        // Id 99 was never added, so every type check gives false.
        assertFalse(isAdminUser(context, 99))
        assertFalse(isEphemeralUser(context, 99))
        assertFalse(isGuestUser(context, 99))
    }
}
