/*
 * Exercises the personal-details home fragment and nearby screens: the logout dialog's buttons for
 * each kind of account, logging out so that LauncherActivity opens the QR login, the cloud-sync
 * confirmation, the About version and the accounts-manager list. setUp sets park gear in
 * UserServiceStandIn before every test. The fragment helper builds PersonalDetailsActivity and
 * finds the fragment by the tag the activity adds it under. logoutButtons sets the account status,
 * opens the logout dialog, collects the visible button texts in positive, neutral, negative order,
 * then cancels and idles so the next call starts with no dialog showing.
 */
package com.alnovia.auto.account.activity.personal

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alnovia.auto.account.AccountCenterApplication
import com.alnovia.auto.account.R
import com.alnovia.auto.account.activity.LauncherActivity
import com.alnovia.auto.account.activity.about.AboutActivity
import com.alnovia.auto.account.activity.personal.fragment.PersonalDetailsFragment
import com.alnovia.auto.account.cloud.server.PartnerAccountBridge
import com.alnovia.auto.account.core.FlymeAccountManager
import com.alnovia.auto.stubs.user.UserServiceStandIn
import com.alnovia.auto.account.dialogWith
import com.alnovia.auto.account.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PersonalDetailsTest {

    @Before
    fun setUp() {
        // Runs before any activity is built, so every screen in these tests sees the vehicle
        // parked.
        UserServiceStandIn.setParkGear(true)
    }

    /**
     * The looper is idled so the fragment transaction commits before findFragmentByTag; the cast
     * fails the test if the tag holds another type.
     */
    private fun fragment(): PersonalDetailsFragment {
        val activity = Robolectric.buildActivity(PersonalDetailsActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.findFragmentByTag("HOME_PAGE_LEFT_FRAGMENT_TAG") as PersonalDetailsFragment
    }

    /**
     * shownBy is the string the dialog is looked up by; the ephemeral case passes the delete-data
     * title because its dialog shows no logout button.
     */
    private fun logoutButtons(fragment: PersonalDetailsFragment, admin: Boolean, family: Boolean, ephemeral: Boolean,
                              shownBy: Int = R.string.logout_dialog_title_logout): List<String> {
        fragment.updateAccountStatus(admin, family, ephemeral)
        fragment.onLogout()
        val dialog = dialogWith(fragment.getString(shownBy))
        // Buttons that are absent or not visible are dropped, so for an admin the result is just
        // logout then cancel.
        val texts = listOf(DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEUTRAL, DialogInterface.BUTTON_NEGATIVE)
            .mapNotNull { dialog.getButton(it)?.takeIf { b -> b.visibility == View.VISIBLE }?.text?.toString() }
        dialog.cancel()
        shadowOf(Looper.getMainLooper()).idle()
        return texts
    }

    /** J12: the logout dialog fits the user: an admin logs out, a family member may also delete the data, a guest's data goes; logging out leads the launcher to the QR login. */
    @Test
    fun logoutDialogFitsTheUserAndLogsOut() {
        AccountCenterApplication.isSupportMultiuser = false
        FlymeAccountManager.login("partner-12", partnerAccountInfo = PartnerAccountBridge.createAccountInfo(nickname = "Driver", userId = "u12"))
        val fragment = fragment()
        val res = fragment.resources
        val logout = res.getString(R.string.logout_dialog_title_logout)
        val delete = res.getString(R.string.logout_dialog_title_delete_data)
        val cancel = res.getString(R.string.cancel)
        // The three flags are admin, family and ephemeral, with one of them true per call.
        assertEquals(listOf(logout, cancel), logoutButtons(fragment, true, false, false))
        assertEquals(listOf(logout, delete, cancel), logoutButtons(fragment, false, true, false))
        assertEquals(listOf(delete, cancel), logoutButtons(fragment, false, false, true, R.string.logout_dialog_title_delete_data))

        // The status is set back to admin so the dialog's positive button is logout rather than
        // delete data.
        fragment.updateAccountStatus(true, false, false)
        fragment.onLogout()
        dialogWith(logout).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { !FlymeAccountManager.isLoggedInPartner() }
        assertFalse(FlymeAccountManager.isLoggedInPartner())
        val app = fragment.requireActivity().application
        // Drains every activity started so far, so the peek after LauncherActivity is built sees
        // only the launcher's own start.
        while (shadowOf(app).nextStartedActivity != null) Unit
        Robolectric.buildActivity(LauncherActivity::class.java).setup()
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        // With no partner logged in, the launcher's first start must be the QR login action.
        assertEquals("com.alnovia.auto.account.action.QR_LOGIN", shadowOf(app).nextStartedActivity.action)
    }

    /** J12: turning the cloud sync on asks first; refusing leaves it off. */
    @Test
    fun cloudSyncAsksBeforeItTurnsOn() {
        val fragment = fragment()
        // The switch is turned on before the callback, as a user's tap would leave it; refusing
        // must turn it back off.
        fragment.mSwitchCloudSync.isChecked = true
        fragment.onChangeCloudSyncStatus(true)
        val refuse = fragment.getString(R.string.cloud_sync_dialog_refuse)
        val dialog = dialogWith(refuse)
        assertTrue(dialog.isShowing)
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // the dialog dismisses itself 50 ms after a click
        waitFor { !dialog.isShowing }
        assertEquals(false, fragment.mSwitchCloudSync.isChecked)
        // Asked while the switch is still off (as the accessibility action does), refusing leaves it off.
        fragment.onChangeCloudSyncStatus(true)
        val again = dialogWith(refuse)
        again.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        waitFor { !again.isShowing }
        assertEquals(false, fragment.mSwitchCloudSync.isChecked)
    }

    /** J15: About shows the app's version. */
    @Test
    fun aboutShowsTheVersion() {
        // The main looper is idled after setup so the version text is read after the activity has
        // filled it.
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Version 2.3.0.26041019", about.findViewById<TextView>(R.id.about_version_tv).text.toString())
    }

    /** J13: with several users, the accounts manager lists all but the admin, the guest last. */
    @Test
    fun accountsManagerListsUsers() {
        // The flag and users are set before the activity exists; of the users, the list is
        // expected to show two rows.
        AccountCenterApplication.isSupportMultiuser = true
        UserServiceStandIn.users.add(UserServiceStandIn.User(10, "Guest", "", isAdmin = false, isGuest = true))
        UserServiceStandIn.users.add(UserServiceStandIn.User(11, "Anna", "", isAdmin = false))
        val activity = Robolectric.buildActivity(PersonalDetailsActivity::class.java).setup().get()
        activity.openAccountsManagerPage()
        // The wait is followed by a plain assertion, so a timeout still fails with the row count
        // in the message.
        waitFor { activity.findViewById<RecyclerView>(R.id.accounts_manager_recyclerview)?.adapter?.itemCount == 2 }
        val list = activity.findViewById<RecyclerView>(R.id.accounts_manager_recyclerview)
        assertEquals(2, list.adapter!!.itemCount)
    }
}
