/*
 * Checks where the launcher screen sends the user and that it finishes either way. With no account
 * in AccountManager it goes to the QR login action. With one account, whose user data holds a
 * partner_id, it goes to personal details. launch polls the main looper every 10 ms until the
 * activity is finishing or 10 s of wall clock have passed.
 */
package com.alnovia.auto.account.activity

import android.accounts.Account
import android.accounts.AccountManager
import android.os.Bundle
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LauncherActivityTest {

    private fun launch(): LauncherActivity {
        val activity = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        val deadline = System.currentTimeMillis() + 10_000
        // The loop also ends at the deadline without the activity finishing, so a stuck launcher
        // shows up as a failed isFinishing assertion rather than a hang.
        while (!activity.isFinishing && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return activity
    }

    @Test
    fun notLoggedInGoesToQrCodeLoginAndFinishes() {
        val activity = launch()
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("com.alnovia.auto.account.action.QR_LOGIN", next.action)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun loggedInGoesToPersonalDetailsAndFinishes() {
        val app = RuntimeEnvironment.getApplication()
        // The account is added before launch so that it already exists when the screen starts and
        // decides where to go.
        AccountManager.get(app).addAccountExplicitly(
            Account("13800000000", "com.alnovia.auto.account"), "logged-in",
            Bundle().apply { putString("partner_id", "p-1") }
        )
        val activity = launch()
        val next = shadowOf(app).nextStartedActivity
        assertEquals("com.alnovia.auto.account.activity.personal.PersonalDetailsActivity", next.component?.className)
        assertTrue(activity.isFinishing)
    }
}
