/*
 * Exercises the account status-bar plug-in through a StatusBarPluginHost that loads it into a
 * plain Application. The account service it binds is answered by the companion's
 * IAccountManagerInterface stub, and UserServiceStandIn supplies the user-side state. setUp resets
 * and registers the user service, routes the bind and only then loads the host; tearDown unloads
 * it. Each test opens the dialog with host.showDialog and lets waitFor idle the main looper until
 * the dialog is filled. It then clicks views and checks the started activity, the latest toast or
 * host.dialogView.
 */
package com.alnovia.auto.account.systemui

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alnovia.auto.account.R
import com.alnovia.auto.design.R as DesignR
import com.alnovia.auto.account.manager.IAccountManagerInterface
import com.alnovia.auto.design.widget.FlymeStateButton
import com.alnovia.auto.stubs.plugin.StatusBarPluginHost
import com.alnovia.auto.stubs.user.UserServiceStandIn
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

// The plug-in runs in the system UI's process, where the account app's own start doesn't run.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountStatusBarPluginTest {
    /** The account app's service as the plug-in binds it from the system UI's process. */
    companion object {
        /**
         * Shared and read on every isLoggedIn call, so each test sets it before opening the
         * dialog, or the previous test's value carries over.
         */
        var loggedIn = true
        /**
         * Always reports an account of type 1, which the logged-in test expects to appear as the
         * admin identity string.
         */
        val account = object : IAccountManagerInterface.Stub() {
            override fun getAccountInfo() =
                JSONObject().put("nickname", "Alice").put("phone_text", "138****0000").put("type", 1).toString()
            override fun isLoggedIn() = loggedIn
            override fun checkSkipFaceLogin() = false
            override fun getAllUser() = arrayOf<String>()
        }
    }

    private val app = RuntimeEnvironment.getApplication()
    private val host = StatusBarPluginHost(app)

    @Before
    fun setUp() {
        UserServiceStandIn.reset()
        UserServiceStandIn.register(app)
        // Sends bindService for the account action, limited to this package, to the companion's
        // stub, so the plug-in's bind succeeds inside the test process.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            Intent("com.alnovia.auto.account.action.ACCOUNT_MANAGER_SERVICE").setPackage(app.packageName),
            ComponentName(app.packageName, "AccountManagerService"), account
        )
        host.load()
    }

    @After
    fun tearDown() = host.unload()

    /**
     * Idles the main looper before each check so posted callbacks run, then sleeps 10 ms so binder
     * work on other threads can go on. It fails after 1000 rounds, about 10 s of sleep.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    private fun View.text(id: Int) = requireViewById<TextView>(id).text.toString()

    @Test
    fun loggedInDialogShowsTheAccountAndItsActions() {
        loggedIn = true
        val dialog = host.showDialog()
        // Waits until the account info has reached both the phone text and the identity before
        // asserting on either.
        waitFor { dialog.text(R.id.tv_phone_text) == "138****0000" && dialog.text(R.id.tv_identity).isNotEmpty() }
        assertEquals(View.VISIBLE, dialog.visibility)
        assertEquals(View.GONE, dialog.requireViewById<View>(R.id.tv_login).visibility)
        assertEquals(app.getString(R.string.type_admin), dialog.text(R.id.tv_identity))

        // the seats' presets: three of them, and a tap switches to one
        val list = dialog.requireViewById<RecyclerView>(R.id.recyclerview)
        waitFor { list.adapter?.itemCount == 3 }
        // Measures and lays out at 800 by 1000 so the RecyclerView creates its child views;
        // without a layout pass, getChildAt(1) would be null.
        dialog.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), 0)
        dialog.layout(0, 0, 800, 1000)
        list.getChildAt(1).requireViewById<FlymeStateButton>(R.id.profile_name).performClick()
        // Clicking the item at index 1 must set preference 2, so the presets are numbered from one
        // in list order.
        assertEquals(2, UserServiceStandIn.currentPreference)

        // switch user opens the login screen, marked as coming from the switch
        dialog.requireViewById<View>(R.id.btn_switch_user).performClick()
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        // nextStartedActivity takes the intent that peekNextStartedActivity only looked at, so
        // later checks see only newer starts.
        assertTrue(shadowOf(app).nextStartedActivity.getBooleanExtra("is_from_switch_account", false))
        // Opening the login screen also closes the dialog.
        assertNull(host.dialogView)

        // logout opens the logout screen; the dismiss broadcast closes the dialog
        host.showDialog().requireViewById<View>(R.id.btn_logout_user).performClick()
        assertEquals("com.alnovia.auto.account.action.LOGOUT", shadowOf(app).nextStartedActivity.action)
        host.showDialog()
        // The broadcast is the only action taken, so the dialog closing shows that the plug-in's
        // receiver handles it.
        app.sendBroadcast(Intent("com.alnovia.auto.systemuiplugin.DISMISS_STATUS_BAR_DIALOG"))
        waitFor { host.dialogView == null }
    }

    @Test
    fun guestDialogOffersLogin() {
        loggedIn = false
        val dialog = host.showDialog()
        waitFor { dialog.requireViewById<View>(R.id.tv_login).visibility == View.VISIBLE }
        assertEquals(app.getString(R.string.guest_user), dialog.text(R.id.tv_nick_name))
        assertEquals(View.GONE, dialog.requireViewById<View>(R.id.btn_switch_user).visibility)
        assertEquals(View.GONE, dialog.requireViewById<View>(R.id.btn_logout_user).visibility)

        dialog.requireViewById<View>(R.id.title_container).performClick()
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        assertTrue(shadowOf(app).nextStartedActivity.getBooleanExtra("is_from_switch_account", false))
    }

    @Test
    fun outOfParkGearEachActionIsRefusedWithAToast() {
        loggedIn = true
        UserServiceStandIn.setParkGear(false)
        for (id in listOf(R.id.title_container, R.id.btn_switch_user, R.id.btn_logout_user)) {
            // Each action gets a fresh dialog, since a refused action also closes the dialog.
            host.showDialog().requireViewById<View>(id).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertNull(host.dialogView)
            // The toast uses a custom view, so its text is read from fa_toast_text and not from
            // the toast itself.
            val toast = ShadowToast.getLatestToast().view!!.requireViewById<TextView>(DesignR.id.fa_toast_text)
            assertEquals(app.getString(R.string.non_park_gear_toast), toast.text.toString())
            // Cleared so that, if the next action shows no toast, getLatestToast cannot return
            // this round's toast.
            ShadowToast.reset()
        }
        // Null shows that none of the three refused actions started an activity.
        assertNull(shadowOf(app).nextStartedActivity)
    }

    /** An unloaded plug-in leaves the device id's changes alone: its observers go with it. */
    @Test
    fun unloadedPluginNoLongerObservesTheDeviceId() {
        host.unload()
        val uri = Settings.Global.getUriFor("ACCOUNT_DEVICE_ID")
        app.contentResolver.notifyChange(uri, null)
        shadowOf(Looper.getMainLooper()).idle()
        // The observer list for the device id's URI must be empty once the plug-in is unloaded.
        assertTrue(shadowOf(app.contentResolver).getContentObservers(uri).isEmpty())
        // Reloaded so that tearDown's unload finds a loaded plug-in.
        host.load()
    }
}
