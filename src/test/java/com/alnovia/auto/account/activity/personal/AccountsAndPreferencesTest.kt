/*
 * Drives the accounts-manager and profile pages of PersonalDetailsActivity through their views and
 * dialogs, then checks the outcome in UserServiceStandIn's shared users list and current
 * preference, and in PreferenceRepository. Each test seeds that state first (the multiuser flag,
 * extra users, a logged-in partner account), then builds the activity, opens the page and idles
 * the main looper before reading any rows. The row helper polls until a view holder is bound,
 * because the lists fill asynchronously and findViewHolderForAdapterPosition gives null until
 * then.
 */
package com.alnovia.auto.account.activity.personal

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alnovia.auto.account.AccountCenterApplication
import com.alnovia.auto.account.R
import com.alnovia.auto.account.cloud.server.PartnerAccountBridge
import com.alnovia.auto.account.core.FlymeAccountManager
import com.alnovia.auto.design.dialog.AlertDialog
import com.alnovia.auto.stubs.user.UserServiceStandIn
import com.alnovia.auto.user.sdk.PreferenceRepository
import com.alnovia.auto.account.waitFor
import com.alnovia.auto.account.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

// J13 and J14: the account-data and profile pages of the personal-details screen, against the user service stand-in.
@RunWith(RobolectricTestRunner::class)
class AccountsAndPreferencesTest {

    /**
     * Returns the item view at an adapter position once RecyclerView has bound a holder for it; if
     * waitFor gives up, the assertTrue fails the test, so callers get a view or a failure, never
     * null.
     */
    private fun row(list: RecyclerView, position: Int): View {
        assertTrue(waitFor { list.findViewHolderForAdapterPosition(position) != null })
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** J13: deleting a user after the confirmation removes it from the head unit; the guest's data is cleared once. */
    @Test
    fun accountsManagerDeletesAUserAndClearsTheGuest() {
        // The flag and the two users are set before the activity is built, so the page is created
        // in multiuser mode with both users present.
        AccountCenterApplication.isSupportMultiuser = true
        UserServiceStandIn.users.add(UserServiceStandIn.User(10, "Guest", "", isAdmin = false, isGuest = true))
        UserServiceStandIn.users.add(UserServiceStandIn.User(11, "Anna", "", isAdmin = false))
        val activity = Robolectric.buildActivity(PersonalDetailsActivity::class.java).setup().get()
        activity.openAccountsManagerPage()
        shadowOf(Looper.getMainLooper()).idle()
        val list = activity.findViewById<RecyclerView>(R.id.accounts_manager_recyclerview)

        // Row 0 is user 11: once the positive button confirms, that user is gone from
        // UserServiceStandIn.users and the list drops from two rows to one.
        tap(row(list, 0).findViewById(R.id.adapter_user_delete))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(waitFor { list.adapter!!.itemCount == 1 })
        assertFalse(UserServiceStandIn.users.any { it.id == 11 })

        // The remaining row is the guest; confirming its deletion clears its data but keeps the
        // row, so the count stays 1 and the delete control ends up disabled.
        tap(row(list, 0).findViewById(R.id.adapter_user_delete))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // row() is called inside the waitFor lambda, so each poll looks up the holder as it is now
        // bound rather than keeping an earlier view.
        assertTrue(waitFor { !row(list, 0).findViewById<View>(R.id.adapter_user_delete).isEnabled })
        assertEquals(1, list.adapter!!.itemCount)
    }

    /** J14: the profile page lists the account's profiles; tapping one switches the seat preference in the user service. */
    @Test
    fun profilePageSwitchesTheProfile() {
        // A logged-in partner account gives the profile page profiles to list; preferences are
        // numbered from 1, so the tap on position 1 below must set preference 2 (position plus
        // one).
        FlymeAccountManager.login("partner-1", partnerAccountInfo = PartnerAccountBridge.createAccountInfo(nickname = "Driver", userId = "u1"))
        UserServiceStandIn.currentPreference = 1
        val activity = Robolectric.buildActivity(PersonalDetailsActivity::class.java).setup().get()
        activity.openProfilePage()
        shadowOf(Looper.getMainLooper()).idle()
        val grid = activity.findViewById<RecyclerView>(R.id.profile_data_layout)

        // A fresh account shows three profiles before any are added.
        assertTrue(waitFor { grid.adapter!!.itemCount == 3 })
        tap(row(grid, 1))
        assertEquals(2, UserServiceStandIn.currentPreference)
    }

    /** J14: adding on the profile page stores profiles 4 and 5 under their names; a too long or used name shows its tip. */
    @Test
    fun profilePageAddsProfilesFourAndFive() {
        FlymeAccountManager.login("partner-2", partnerAccountInfo = PartnerAccountBridge.createAccountInfo(nickname = "Driver", userId = "u2"))
        val activity = Robolectric.buildActivity(PersonalDetailsActivity::class.java).setup().get()
        activity.openProfilePage()
        shadowOf(Looper.getMainLooper()).idle()
        val grid = activity.findViewById<RecyclerView>(R.id.profile_data_layout)
        assertTrue(waitFor { grid.adapter!!.itemCount == 3 })

        // Each triple holds a probe name that must raise the tip, the expected tip text, and the
        // name then saved; "Trip", saved on the first pass, is the name rejected as used on the
        // second, which saves "Work".
        for ((probe, tip, name) in listOf(Triple("abcdefg", "The name is too long", "Trip"), Triple("Trip", "This name is already in use", "Work"))) {
            // The edit button opens a first dialog whose positive button leads to the naming
            // dialog, so getLatestDialog is read again after that tap to reach the new field and
            // tip.
            tap(activity.findViewById(R.id.profile_edit_button))
            tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            val field = dialog.findViewById<EditText>(R.id.profile_new_name)!!
            field.setText(probe)
            // The tip is checked straight after setText, with no button pressed, so it must follow
            // the text as it changes.
            assertEquals(tip, dialog.findViewById<TextView>(R.id.error_tip)!!.text.toString())
            field.setText(name)
            tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE))
        }
        assertTrue(waitFor { grid.adapter!!.itemCount == 5 })
        // drop(3) skips the three existing profiles; the added ones are stored as numbers 4 and 5
        // in the order they were added.
        assertEquals(listOf(4 to "Trip", 5 to "Work"), PreferenceRepository.getPreference(activity).drop(3))
    }
}
