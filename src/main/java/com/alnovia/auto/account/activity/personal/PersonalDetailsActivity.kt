/*
 * Runs a two-pane account home page: the left container shows one page at a time (details, about,
 * accounts or preferences), and the right container holds a bitmap fragment whose type callers can
 * change. Both panes are found through fixed fragment tags, and every left page is added under the
 * same tag, so a lookup returns whichever page is showing now. onCreate sets up the toolbar, the
 * panes and a local broadcast receiver, which onDestroy unregisters. Login and logout broadcasts
 * close the task, a force-logout broadcast leads to a dialog, and onResume closes the page
 * whenever no partner account is logged in.
 */
package com.alnovia.auto.account.activity.personal

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.alnovia.auto.account.AccountCenterApplication
import com.alnovia.auto.account.R
import com.alnovia.auto.account.activity.login.LogHelper
import com.alnovia.auto.account.activity.personal.fragment.AboutFragment
import com.alnovia.auto.account.activity.personal.fragment.AccountFragment
import com.alnovia.auto.account.activity.personal.fragment.BitmapFragment
import com.alnovia.auto.account.activity.personal.fragment.PersonalDetailsFragment
import com.alnovia.auto.account.activity.personal.fragment.PreferenceFragment
import com.alnovia.auto.account.activity.personal.views.PersonalDetailsView
import com.alnovia.auto.account.core.FlymeAccountManager
import com.alnovia.auto.account.helper.PartnerUserHelper
import com.alnovia.auto.account.helper.PrivacyHelper
import com.alnovia.auto.account.systemui.launchPeopleCarApp
import com.alnovia.auto.common.system.setStatusBarForegroundAutoColor
import com.alnovia.auto.design.widget.FlymeToolbar
import com.jallaza.commonlib.util.GLog
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PersonalDetailsActivity : Hilt_PersonalDetailsActivity() {

    companion object {
        private const val TAG = "PersonalDetailsActivity"
        /**
         * Each open*Page method reuses the left tag for its new page, so findFragmentByTag on it
         * returns the page now on show rather than the first one added.
         */
        private const val HOME_PAGE_LEFT_FRAGMENT_TAG = "HOME_PAGE_LEFT_FRAGMENT_TAG"
        private const val HOME_PAGE_RIGHT_FRAGMENT_TAG = "HOME_PAGE_RIGHT_FRAGMENT_TAG"
        const val HOME_PAGE_ACCOUNT = "account"
        const val HOME_PAGE_OTHER = "other"
    }

    /**
     * Kept in a field so onDestroy unregisters from the same manager instance it registered with.
     */
    private var mLocalBroadcastManager: LocalBroadcastManager? = null
    /**
     * Stored so that unregisterLogoutReceiver can pass the very object that was registered.
     */
    private var mLoginAndLoginLogoutReceiver: BroadcastReceiver? = null

    /**
     * The layout must be set before initTitleToolBar and initFragment, because both look up views
     * and container ids in it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        GLog.i(TAG, "onCreate")
        setContentView(R.layout.activity_account_home_page)

        GLog.d(TAG, "onCreate: setStatusBarForegroundAutoColor start")
        setStatusBarForegroundAutoColor(this)
        GLog.d(TAG, "onCreate: setStatusBarForegroundAutoColor end")

        GLog.d(TAG, "onCreate: checkNewestPolicyState start")
        PrivacyHelper.checkNewestPolicyState(this)
        GLog.d(TAG, "onCreate: checkNewestPolicyState end")

        GLog.d(TAG, "onCreate: initTitleToolBar start")
        initTitleToolBar()
        GLog.d(TAG, "onCreate: initTitleToolBar end")

        GLog.d(TAG, "onCreate: initFragment start")
        initFragment();
        GLog.d(TAG, "onCreate: initFragment end")

        GLog.d(TAG, "onCreate: registerLoginLogoutReceiver start")
        registerLoginLogoutReceiver()
        GLog.d(TAG, "onCreate: registerLoginLogoutReceiver end")
    }

    private fun initFragment(){
        GLog.d(TAG, "initFragment: ")
        // When the activity is recreated, the fragment manager restores the tagged fragments
        // itself, and this check keeps a second pair from being stacked on top of them.
        if (supportFragmentManager.findFragmentByTag(HOME_PAGE_LEFT_FRAGMENT_TAG) == null) {
            val bitmapFragment = BitmapFragment.newInstance()
            // Both panes are added in one transaction with no back stack entry, so pressing back
            // never removes the initial panes.
            supportFragmentManager.beginTransaction()
                .add(R.id.home_page_left, PersonalDetailsFragment.newInstance(), HOME_PAGE_LEFT_FRAGMENT_TAG)
                .add(R.id.home_page_right, bitmapFragment, HOME_PAGE_RIGHT_FRAGMENT_TAG)
                .commit()
            GLog.d(TAG, "initFragment: end")
        }

    }

    private fun initTitleToolBar() {
        GLog.d(TAG, "initTitleToolBar: ")
        val mToolBar: FlymeToolbar = findViewById(R.id.title_bar)
        mToolBar.setTitleAnimationEnabled(false)
        // The placeholder view takes the height of the top system-bar inset, for example 48 px
        // when the inset is 48. The insets are returned unconsumed, so other views still receive
        // them.
        ViewCompat.setOnApplyWindowInsetsListener(mToolBar) { view: View, windowInsets: WindowInsetsCompat ->
            val b = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Size the status bar placeholder to the top system bar inset
            findViewById<View>(R.id.status_bar_height).layoutParams.height = b.top

            return@setOnApplyWindowInsetsListener windowInsets
        }
        // Installing the toolbar as the action bar makes supportActionBar non-null for
        // changeRootLayout and sends the up arrow to onOptionsItemSelected as android.R.id.home.
        setSupportActionBar(mToolBar)
        GLog.d(TAG, "initTitleToolBar: end")
    }

    private fun registerLoginLogoutReceiver() {
        GLog.d(TAG, "registerLoginLogoutReceiver: ")
        mLoginAndLoginLogoutReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
                // Login and logout both end the whole task. A forced logout keeps the page open
                // and shows a dialog instead.
                when (intent.action) {
                    "com.alnovia.auto.account.action.LOCAL_BROADCAST_LOGIN", "com.alnovia.auto.account.action.LOCAL_BROADCAST_LOGOUT" -> {
                        GLog.d(TAG, "Receive ${intent.action}, exec activity finish")
                        finishAndRemoveTask()
                    }
                    "com.alnovia.auto.account.action.LOCAL_BROADCAST_FORCE_LOGOUT" -> {
                        GLog.d(TAG, "Receive ${intent.action}, force logout")
                        try {
                            // The callback ignores both of its arguments, so the same lookup runs
                            // whatever status comes back. The as? cast gives null when the left
                            // page is not a PersonalDetailsView, for example the about page, and
                            // then no dialog is shown.
                            PartnerUserHelper.checkNetworkAccountStatus(AccountCenterApplication.sContext) { _, _ ->
                                val personalDetailsView =
                                    supportFragmentManager.findFragmentByTag(HOME_PAGE_LEFT_FRAGMENT_TAG) as? PersonalDetailsView
                                personalDetailsView?.showLoginExceptionDialog()
                            }
                        } catch (ce: Exception) {
                            LogHelper.logError(
                                "handle force logout error: ",
                                ce.message,
                                TAG
                            )
                        }
                    }
                    else -> {
                        GLog.w(TAG, "unsupported action: ${intent.action}")
                    }
                }
            }
        }
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(this)
        val intentFilter = IntentFilter()
        intentFilter.addAction("com.alnovia.auto.account.action.LOCAL_BROADCAST_LOGIN")
        intentFilter.addAction("com.alnovia.auto.account.action.LOCAL_BROADCAST_LOGOUT")
        intentFilter.addAction("com.alnovia.auto.account.action.LOCAL_BROADCAST_FORCE_LOGOUT")
        // The !! holds because the receiver was assigned a few lines above.
        mLocalBroadcastManager?.registerReceiver(mLoginAndLoginLogoutReceiver!!, intentFilter)
    }

    private fun unregisterLogoutReceiver() {
        // Returns early when registration never ran, so onDestroy can call this without a check.
        if (mLoginAndLoginLogoutReceiver == null) {
            return
        }
        mLocalBroadcastManager?.unregisterReceiver(mLoginAndLoginLogoutReceiver!!)
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterLogoutReceiver()
        PrivacyHelper.destroyReGranDialog()
    }

    override fun onResume() {
        super.onResume()
        GLog.d(TAG, "onResume: ")
        // uiMode carries several bit fields, and the mask keeps only the night bits. In night mode
        // only LAYOUT_STABLE is set; otherwise LIGHT_STATUS_BAR asks for dark status-bar icons.
        // Each assignment replaces every flag set on the decor view before it.
        if (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        } else {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        // Close the page when no partner account is logged in
        lifecycleScope.launch {
            // The login check runs on the Default dispatcher and its result is awaited back on the
            // main thread. Because this runs on every resume, logging out elsewhere closes the
            // page when the user returns to it.
            val isLogin = async(Dispatchers.Default) {
                FlymeAccountManager.isLoggedInPartner()
            }.await()
            if (!isLogin) {
                this@PersonalDetailsActivity.finish()
            }
        }
    }

    @SensorsDataInstrumented
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            android.R.id.home ->
            {
                GLog.i(TAG, "onOptionsItemSelected ~~~")
                // The up arrow goes through onBackPressed so that it acts exactly like back,
                // including launching the other app from the root page.
                onBackPressed()
                SensorsDataAutoTrackHelper.trackMenuItem(this, item)
                return true
            }
            else -> {
                // Other items are left to the superclass. Both branches record the menu click only
                // after handling it.
                val rect = super.onOptionsItemSelected(item)
                SensorsDataAutoTrackHelper.trackMenuItem(this, item)
                return rect
            }
        }

    }

    override fun onBackPressed() {
        val currentFragment =
            supportFragmentManager.findFragmentByTag(HOME_PAGE_LEFT_FRAGMENT_TAG)
        GLog.d(TAG,"currentFragment: $currentFragment")
        // Sub pages remove the details fragment when they open, so finding it under the left tag
        // means the root page is showing. The other app is launched, and super then does the usual
        // back handling.
        if (currentFragment is PersonalDetailsFragment) {
            launchPeopleCarApp(this@PersonalDetailsActivity,"com.alnovia.auto.peoplecar","com.carlinx.peoplecar.ui.activity.WelcomeActivity")
        }
        super.onBackPressed()
    }

    /**
     * Calling this with no arguments clears the title and subtitle and hides and disables the up
     * arrow. Passing homeButton = true together with a title shows an arrow that reaches
     * onOptionsItemSelected.
     */
    fun changeRootLayout(
        allowShowUser: Boolean = true,
        homeButton: Boolean = false, actionBarTitle: String = "", actionBarSubTitle: String = "",
    ) {
        val actionBar = supportActionBar
        if (actionBar!=null){
            actionBar.title = actionBarTitle
            actionBar.subtitle = actionBarSubTitle
            actionBar.setDisplayHomeAsUpEnabled(homeButton)
            actionBar.setHomeButtonEnabled(homeButton)
        }
    }

    fun openAboutPage(){
        val currentFragment =
            supportFragmentManager.findFragmentByTag(HOME_PAGE_LEFT_FRAGMENT_TAG)
        // Does nothing when no left page exists yet. The new page is added under the same tag and
        // the old one is removed in a single transaction, so the tag ends up on one fragment. The
        // back stack entry lets back undo both steps and bring the previous page back.
        if (currentFragment != null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.home_page_left, AboutFragment.newInstance(),HOME_PAGE_LEFT_FRAGMENT_TAG)
                .remove(currentFragment)
                .addToBackStack(null)
                .commit()
        }
    }

    /**
     * Works the same way as openAboutPage, with the accounts page as the new left page.
     */
    fun openAccountsManagerPage(){
        val currentFragment =
            supportFragmentManager.findFragmentByTag(HOME_PAGE_LEFT_FRAGMENT_TAG)
        if (currentFragment != null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.home_page_left, AccountFragment.newInstance(),HOME_PAGE_LEFT_FRAGMENT_TAG)
                .remove(currentFragment)
                .addToBackStack(null)
                .commit()
        }
    }

    /**
     * Works the same way as openAboutPage, with the preference page as the new left page.
     */
    fun openProfilePage(){
        val currentFragment =
            supportFragmentManager.findFragmentByTag(HOME_PAGE_LEFT_FRAGMENT_TAG)
        if (currentFragment != null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.home_page_left, PreferenceFragment.newInstance(),HOME_PAGE_LEFT_FRAGMENT_TAG)
                .remove(currentFragment)
                .addToBackStack(null)
                .commit()
        }
    }

    /**
     * commit() in initFragment runs asynchronously, so a call made before it executes finds no
     * fragment and changes nothing. Otherwise the right tag holds the BitmapFragment added there,
     * and the cast relies on that.
     */
    fun updateRightType(type: String){
        val rightFragment =
            supportFragmentManager.findFragmentByTag(HOME_PAGE_RIGHT_FRAGMENT_TAG)
        if (rightFragment != null) {
            (rightFragment as BitmapFragment).updateBitmapType(type)
        }
    }

}
