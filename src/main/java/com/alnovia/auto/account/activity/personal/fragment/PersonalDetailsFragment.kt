/*
 * Shows the account page: avatar, nickname, phone and identity badge, the bound-account row,
 * privacy mode, car verification and cloud sync switches, and logout. onCreate builds a
 * PersonalDetailsPresenter and registers the result launcher; onViewCreated finds the views, wires
 * clicks to onClick and hands the fragment to the presenter. The presenter then fills the page
 * back through the PersonalDetailsView callbacks such as bindFlymeInfo, showLynkcoInfo and
 * updateAccountStatus. onResume and onHiddenChanged ask the presenter to rebind on a background
 * dispatcher. Logout is a chain of suspending dialogs whose Pair(confirmed, removeData) decides
 * whether bound data is cleared before the user is logged out and sent to QR-code login. Cloud
 * sync state is read and written through injected use cases whose flows are collected off the main
 * thread and applied on Main.
 */
package com.alnovia.auto.account.activity.personal.fragment

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.Button
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.graphics.drawable.RoundedBitmapDrawable
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.alnovia.auto.account.AccountCenterApplication
import com.alnovia.auto.account.AccountLogHelper
import com.alnovia.auto.account.LogHelper
import com.alnovia.auto.account.R
import com.alnovia.auto.account.activity.about.AboutActivity
import com.alnovia.auto.account.activity.login.DebugLogHelper
import com.alnovia.auto.account.activity.login.LogHelper as LoginLogHelper
import com.alnovia.auto.account.activity.personal.PersonalDetailsActivity
import com.alnovia.auto.account.activity.personal.presenters.PersonalDetailsPresenter
import com.alnovia.auto.account.activity.personal.views.IMultiPlatformFuncViewer
import com.alnovia.auto.account.activity.personal.views.PersonalDetailsView
import com.alnovia.auto.account.activity.views.IdentityView
import com.alnovia.auto.account.cloud.PartnerAccountManager
import com.alnovia.auto.account.core.FlymeAccountManager
import com.alnovia.auto.account.helper.getBindFlymeIntent
import com.alnovia.auto.account.helper.getColorByAttr
import com.alnovia.auto.account.helper.getDigitalKeyIntent
import com.alnovia.auto.account.helper.getPayOrderIntent
import com.alnovia.auto.account.helper.getPrivacyModeIntent
import com.alnovia.auto.account.helper.getQRCodeLoginIntent
import com.alnovia.auto.account.helper.getRequestMobileNumberActivityIntent
import com.alnovia.auto.account.helper.onIdentitySwitchEven
import com.alnovia.auto.account.helper.onPrivacyModeClickEvent
import com.alnovia.auto.account.helper.setDebouncedCheckedChangeListener
import com.alnovia.auto.account.helper.setOnClickListenerEx
import com.alnovia.auto.account.helper.OnLogoutListener
import com.alnovia.auto.account.helper.logoutUser
import com.alnovia.auto.account.systemui.isAppInstalled
import com.alnovia.auto.account.uitl.networkAvailable
import com.alnovia.auto.account.widget.popup.MzPopupTip
import com.alnovia.auto.design.dialog.AlertDialog
import com.alnovia.auto.design.scrollbarview.MzScrollBarView
import com.alnovia.auto.design.scrollbarview.MzScrollBarViewHelper
import com.alnovia.auto.design.utils.ClickUtil
import com.alnovia.auto.design.view.setEnabledWithAlpha
import com.alnovia.auto.design.widget.FlymeListItemView
import com.alnovia.auto.design.widget.FlymeStateButton
import com.alnovia.auto.design.widget.FlymeToast
import com.alnovia.auto.design.widget.MzNestedScrollView
import com.alnovia.auto.design.widget.Switch
import com.alnovia.auto.geely.repository.IViewRepository
import com.alnovia.auto.user.sdk.FlymeUserManager
import com.jallaza.account.data.local.ILocalKVRepository
import com.jallaza.account.domain.cloudsync.GetCloudSyncDialogContentUseCase
import com.jallaza.account.domain.cloudsync.GetCloudSyncSwitchStatusUseCase
import com.jallaza.account.domain.cloudsync.GetCloudSyncTimeUseCase
import com.jallaza.account.domain.cloudsync.SetCloudSyncSwitchStatusUseCase
import com.jallaza.account.domain.cloudsync.SwitchStatusParams
import com.jallaza.account.domain.cloudsync.UploadParams
import com.jallaza.account.domain.cloudsync.UploadSettingsDataUseCase
import com.jallaza.commonlib.util.GLog
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.bumptech.glide.Glide
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.time.TimeSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class PersonalDetailsFragment() : Hilt_PersonalDetailsFragment(), PersonalDetailsView, View.OnClickListener,
    View.OnAttachStateChangeListener {
    /**
     * Created in onCreate and set to null in onDestroy, so every call goes through ?. and does
     * nothing once the fragment is destroyed.
     */
    private var mHomePageUserPresenter: PersonalDetailsPresenter? = null
    /**
     * Set in initView to the inflated layout root.
     */
    private var mRoot: View? = null
    /**
     * All lateinit views are bound in initView during onViewCreated; reading any of them earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mLlAccountInfo: View
    private lateinit var mIvIcon: ImageView
    private lateinit var mTvNickname: TextView
    private lateinit var mTvPhoneText: TextView
    private lateinit var mTvIdentity: IdentityView

    private lateinit var mLayoutFlymeAccount: FlymeListItemView
    private lateinit var mBtnBindFlymeAccount: Button

    /**
     * Nullable because the lookup inside the car verification row may find nothing; bindListener
     * only attaches a click handler when it was found.
     */
    private var itemTextContainer: ViewGroup? = null

    private lateinit var mLayoutPrivacyMode: FlymeListItemView
    internal lateinit var mLayoutAccountManager: FlymeListItemView
    private lateinit var mLayoutCarVerification: FlymeListItemView
    /**
     * Receives a new id in initView, because the cloud sync switch is found under the same shared
     * id inside its own row.
     */
    private lateinit var mSwitchVeriCar: Switch
    private lateinit var mLayoutFlymeChild: View
    private lateinit var mLayoutBill: FlymeListItemView
    private lateinit var mLayoutPay: FlymeListItemView
    private lateinit var mLayoutAbout: FlymeListItemView
    private lateinit var mBtnLogout: FlymeListItemView
    /**
     * Lives in the activity layout, not in this fragment's view, so onHiddenChanged shows and
     * hides it by hand.
     */
    private var scrollBarView: MzScrollBarView? = null
    /**
     * Built in initView against the host activity; showTip and firstShowTip anchor it to the
     * identity view.
     */
    private lateinit var mMzPopupTip: MzPopupTip

    private lateinit var mLayoutData: LinearLayoutCompat
    private lateinit var mTvData: TextView
    private lateinit var mLayoutVerification: LinearLayoutCompat
    private lateinit var mTvVerification: TextView

    private lateinit var mLayoutDigitalKey: FlymeListItemView
    private var vsDigitalKey: ViewStub? = null

    // 云同步按钮栏
    internal lateinit var mLayoutCloudSync: FlymeListItemView
    /**
     * Put into loading state by uploadSettingsData when the upload starts.
     */
    internal lateinit var mCloudSyncBtn: FlymeStateButton
    /**
     * Starts unchecked in initView until the status flow started by updateCloudSyncLayout delivers
     * the stored value.
     */
    internal lateinit var mSwitchCloudSync: Switch

    // Main Thread
    private val mHandler = Handler()

    // flag
    private var mIsAdmin: Boolean = false
    /**
     * These three flags are written only by updateAccountStatus and read by onLogout to pick a
     * dialog; onLogout and onFamilyLogout also overwrite mIsFamily.
     */
    private var mIsFamily: Boolean = false
    private var mIsEphemeral: Boolean = false

    companion object {
        private const val TAG = "PersonalDetailsFragment"

        /**
         * Custom accessibility action ids, matched in the delegate on the cloud sync row. Any
         * other id falls through to the default handling.
         */
        private const val ACTION_OPEN = 1025
        private const val ACTION_CLOSE = 1026
        /**
         * Milliseconds onLogout waits after a confirmed dialog before starting realLogout.
         */
        private const val CLOSE_DELAY = 500L

        /**
         * Attaches an empty argument Bundle; nothing in this class reads it.
         */
        fun newInstance(): PersonalDetailsFragment {
            val args = Bundle()
            val fragment = PersonalDetailsFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Used only by adapterViews to give list rows their pressed background.
     */
    @Inject
    lateinit var viewRepository : IViewRepository


    /**
     * Asked in onCreate to place its face entry into the home_page_user_face_layout container
     * through the child fragment manager.
     */
    @Inject
    lateinit var multiPlatformFuncViewer: IMultiPlatformFuncViewer

    /**
     * Each cloud sync use case returns a flow. The fragment collects these flows on
     * Dispatchers.Default and switches to Main for every value it applies to a view.
     */
    @Inject
    lateinit var getCloudSyncTimeUseCase: GetCloudSyncTimeUseCase

    @Inject
    lateinit var getCloudSyncSwitchStatusUseCase: GetCloudSyncSwitchStatusUseCase

    @Inject
    lateinit var getCloudSyncDialogContentUseCase: GetCloudSyncDialogContentUseCase

    @Inject
    lateinit var setCloudSyncSwitchStatusUseCase: SetCloudSyncSwitchStatusUseCase

    @Inject
    lateinit var uploadSettingsDataUseCase: UploadSettingsDataUseCase

    /**
     * Holds the "key_switch_is_first_show" flag that firstShowTip reads and clears.
     */
    @Inject
    lateinit var iLocalKVRepository: ILocalKVRepository

    /**
     * Must run after initView, because it reads the lateinit rows. Each row gets the same selector
     * drawable and a no-op callback.
     */
    private fun adapterViews() {
        // item 点击水波纹
        val adapter = { _: View, _: Int -> }
        viewRepository.adapter(mLayoutAccountManager, R.drawable.selector_item_view_bg, adapter)
        viewRepository.adapter(mLayoutPrivacyMode, R.drawable.selector_item_view_bg, adapter)
        viewRepository.adapter(mLayoutFlymeAccount, R.drawable.selector_item_view_bg, adapter)
        viewRepository.adapter(mLayoutBill, R.drawable.selector_item_view_bg, adapter)
        viewRepository.adapter(mLayoutPay, R.drawable.selector_item_view_bg, adapter)
        viewRepository.adapter(mLayoutAbout, R.drawable.selector_item_view_bg, adapter)
        viewRepository.adapter(mBtnLogout, R.drawable.selector_item_view_bg, adapter)
    }


    /**
     * Registered in onCreate, because the Activity Result API requires registration before the
     * fragment is started. Both onBind and onVerificationFlymeAccount launch through it, and its
     * callback re-enables the bind row.
     */
    private lateinit var mRequestMobileNumberLauncher: ActivityResultLauncher<Intent>

    /**
     * Only looks views up and sets their initial state; listeners are attached later by
     * bindListener. The cloud sync delegate reads mSwitchCloudSync only when an action arrives,
     * after this method has finished, so it is safe that the switch is assigned further down.
     */
    private fun initView(root: View) {
        mRoot = root

        mLlAccountInfo = root.findViewById(R.id.ll_account_info)
        mIvIcon = root.findViewById(R.id.iv_icon)
        mTvNickname = root.findViewById(R.id.tv_nickname)
        mTvPhoneText = root.findViewById(R.id.tv_phone_text)

        mTvIdentity = root.findViewById(R.id.tv_identity)

        mLayoutFlymeAccount = root.findViewById(R.id.home_page_user_flyme_account_layout)
        mBtnBindFlymeAccount = mLayoutFlymeAccount.findViewById<View>(R.id.flyme_bind_button) as Button

        mTvVerification = root.findViewById(R.id.home_page_user_verification_tv)
        mLayoutVerification = root.findViewById(R.id.home_page_user_verification_layout)
        mTvData = root.findViewById(R.id.home_page_user_data_tv)
        mLayoutData = root.findViewById(R.id.home_page_user_data_layout)

        mLayoutPrivacyMode = root.findViewById(R.id.home_page_user_privacy_mode)
        mLayoutAccountManager = root.findViewById(R.id.home_page_user_accounts_manager_layout)
        mLayoutCarVerification = root.findViewById(R.id.home_page_user_car_verification)
        // The verification row and the cloud sync row both hold their switch under the same shared
        // id. Giving each switch its own id keeps later lookups and id checks apart.
        mSwitchVeriCar = mLayoutCarVerification.findViewById<View>(com.alnovia.win.uxicons.R.id.op) as Switch
        mSwitchVeriCar.id = R.id.verify_car_switch_id
        itemTextContainer = mLayoutCarVerification.findViewById(com.alnovia.auto.design.R.id.fa_item_text_container)
        // The initial state comes from the stored verification switch value, so the switch matches
        // the last saved choice before any listener is attached.
        mSwitchVeriCar.isChecked = FlymeUserManager.getVerificationSwitch()

        mLayoutFlymeChild = root.findViewById(R.id.home_page_user_flyme_child_layout)
        mLayoutBill = root.findViewById(R.id.home_page_user_bill_layout)
        mLayoutPay = root.findViewById(R.id.home_page_user_pay_layout)
        mLayoutAbout = root.findViewById(R.id.home_page_user_about_layout)

        mBtnLogout = root.findViewById(R.id.home_page_user_logout)

        vsDigitalKey = root.findViewById(R.id.vs_digital_key)

        mLayoutCloudSync = root.findViewById(R.id.home_page_user_cloud_sync)
        // Turning sync on through accessibility goes through onChangeCloudSyncStatus(true), which
        // shows the confirmation dialog; turning it off applies at once. Both custom actions
        // return true without calling super.
        ViewCompat.setAccessibilityDelegate(mLayoutCloudSync, object : AccessibilityDelegateCompat() {
            override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean {
                return when (action) {
                    ACTION_OPEN -> {
                        GLog.i(TAG, "cloudSync performAccessibilityAction $action")
                        if (mSwitchCloudSync.isChecked) {
                            GLog.i(TAG, "already open")
                        } else {
                            GLog.i(TAG, "open")
                            onChangeCloudSyncStatus(true)
                        }
                        // Returning true reports the action as handled, even when the switch was
                        // already in the requested state.
                        true
                    }
                    ACTION_CLOSE -> {
                        if (!mSwitchCloudSync.isChecked) {
                            GLog.i(TAG, "already close")
                        } else {
                            GLog.i(TAG, "close")
                            onChangeCloudSyncStatus(false)
                        }
                        true
                    }
                    else -> {
                        // Every other action goes to the default handling. The switch is also
                        // re-read once from the stored status.
                        CoroutineScope(Dispatchers.Default).launch {
                            // take(1) ends the collection after the first stored value, so this
                            // coroutine finishes instead of staying subscribed.
                            getCloudSyncSwitchStatusUseCase().take(1).collect {
                                withContext(Dispatchers.Main) {
                                    mSwitchCloudSync.isChecked = it.open
                                }
                            }
                        }
                        super.performAccessibilityAction(host, action, args)
                    }
                }
            }
        })

        mSwitchCloudSync = mLayoutCloudSync.findViewById<View>(com.alnovia.win.uxicons.R.id.op) as Switch
        mSwitchCloudSync.id = R.id.cloud_sync_switch_id
        // Forced off so the row never shows a stale state before the stored status arrives.
        mSwitchCloudSync.isChecked = false
        // Makes the whole row an accessibility node, so the custom actions handled by the delegate
        // above are delivered to it.
        mLayoutCloudSync.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES

        mCloudSyncBtn = root.findViewById(R.id.cloud_syn_btn)

        // 断开flyme账户，以及断开将连按钮颜色变成红色
        val activity = activity
        // Both text colours are resolved from the activity theme, so they can only be set while
        // the fragment has an activity.
        if (activity != null) {
            val itemDeleteTitle: TextView =
                mBtnLogout.findViewById<View>(android.R.id.title) as TextView
            // The logout title and the bound-account summary, which carries the status failure
            // text, use the theme's secondary red.
            itemDeleteTitle.setTextColor(resources.getColor(getColorByAttr(activity.theme, com.alnovia.auto.design.R.attr.colorSecondaryRed)))

            val itemDeleteSummary: TextView =
                mLayoutFlymeAccount.findViewById<View>(android.R.id.summary) as TextView
            itemDeleteSummary.setTextColor(resources.getColor(getColorByAttr(activity.theme, com.alnovia.auto.design.R.attr.colorSecondaryRed)))
        }

        // 车机版目前不显示数据管理
        mTvVerification.visibility = View.VISIBLE
        // Both the label and the layout of the verification section are forced visible.
        mLayoutVerification.visibility = View.VISIBLE

        val scrollView: MzNestedScrollView = root.findViewById(R.id.nestedscrollview)
        // The cast throws ClassCastException if the fragment is hosted by any other activity. The
        // scroll bar is bound only when the activity layout contains it.
        scrollBarView = (requireActivity() as PersonalDetailsActivity).findViewById(R.id.scrollbarview)
        scrollBarView?.let {
            MzScrollBarViewHelper.bindNestedScrollView(scrollView, it)
        }

        // The popup tip is tied to the host activity, not to this fragment's view.
        mMzPopupTip = MzPopupTip(requireActivity() as PersonalDetailsActivity)
    }

    /**
     * Shows no dialog. It finishes the host and then starts QR-code login; requireContext still
     * works here because finish() does not detach the fragment synchronously.
     */
    override fun showLoginExceptionDialog() {
        activity?.finish()
        startActivity(getQRCodeLoginIntent(requireContext()))
    }

    private fun showTip() {
        mMzPopupTip.show(mTvIdentity)
    }

    private fun onDataManager() {
        (requireActivity() as PersonalDetailsActivity).openAccountsManagerPage()
    }

    private fun onProfile() {
        (requireActivity() as PersonalDetailsActivity).openProfilePage()
    }

    /**
     * Disabled while the bind screen is open and enabled again by the launcher callback and by
     * every onResume.
     */
    private fun setBindEnable(enable: Boolean) {
        LogHelper.log("setBindEnable:", enable, TAG)
        mLayoutFlymeAccount.isEnabled = enable
        mBtnBindFlymeAccount.isEnabled = enable
    }

    /**
     * Decides in this order: no network shows a toast; a failed account status opens verification;
     * an existing login offers unbinding; anything else starts binding.
     */
    private fun onBindOrUnbind(context: Context) {
        GLog.e(TAG, "onBindOrUnbind click")
        if (!networkAvailable(context)) {
            FlymeToast.makeText(
                context,
                context.resources.getString(R.string.network_error_toast),
                Toast.LENGTH_LONG
            ).show()
            return
        }
        // When the presenter is already null, this counts as no failure and the flow goes on to
        // the login check.
        val status = mHomePageUserPresenter != null && mHomePageUserPresenter!!.flymeAccountStatusFail()
        if (status) {
            onVerificationFlymeAccount()
            return
        }
        if (FlymeAccountManager.isLoggedInFlyme()) {
            onUnbind(context)
        } else {
            onBind()
            // Runs after the launch; if onBind caught an exception, the row stays disabled until
            // the next onResume.
            setBindEnable(false)
        }
    }

    /**
     * Sends the partner phone text as the openId argument, together with the access token, to the
     * mobile-number screen. The result comes back in the launcher callback in onCreate.
     */
    private fun onBind() {
        try {
            val openId = PartnerAccountManager.getAccountPhoneText()
            val accessToken = PartnerAccountManager.getAccountAccessToken()
            val intent: Intent =
                getRequestMobileNumberActivityIntent(AccountCenterApplication.sContext, openId, accessToken, true, "bind_flyme_from_detail")
            mRequestMobileNumberLauncher.launch(intent)
        } catch (e: Exception) {
            LoginLogHelper.logError("onBind error, ", e.message, TAG)
        }
    }

    /**
     * Reuses the same launcher, so a successful verification goes through the same bind handling
     * in onCreate.
     */
    private fun onVerificationFlymeAccount() {
        try {
            val accessToken = PartnerAccountManager.getAccountAccessToken()
            val phoneText = PartnerAccountManager.getAccountPhoneText()
            val intent: Intent =
                getBindFlymeIntent(AccountCenterApplication.sContext, accessToken, phoneText, true)
            mRequestMobileNumberLauncher.launch(intent)
        } catch (e: Exception) {
            LoginLogHelper.logError("onVerificationFlymeAccount error, ", e.message, TAG)
        }
    }

    /**
     * The positive button is created with a null listener and gets its real listener only after
     * show(), on the shown button. As a result, the dialog closes only on network failure or from
     * the presenter's unbind callback.
     */
    private fun onUnbind(context: Context) {
        val dlg = AlertDialog.Builder(context, 2131821210)
            .setTitle(context.resources.getString(R.string.unbind_flyme_dialog))
            .setPositiveButton(context.resources.getString(R.string.unbind_flyme_dialog_positive), null)
            .setNegativeButton(context.resources.getString(R.string.cancel)) { dialog: DialogInterface, which: Int ->
                SensorsDataAutoTrackHelper.trackDialog(dialog, which)
            }
            .setOnCancelListener { }
            .show()
        val positiveButton = dlg.getButton(DialogInterface.BUTTON_POSITIVE)
        positiveButton.setOnClickListenerEx { v: View ->
            if (!networkAvailable(context)) {
                FlymeToast.makeText(
                    context,
                    context.resources.getString(R.string.network_error_toast),
                    Toast.LENGTH_LONG
                ).show()
                dlg.dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
                return@setOnClickListenerEx
            }
            // Disabling the button with reduced alpha stops a second unbind request while the
            // first is still running.
            setEnabledWithAlpha(positiveButton, false)
            mHomePageUserPresenter?.unbindFlyme(context) {
                dlg.dismiss()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    /**
     * Dispatches by view id. The switches were given new ids in initView, so their taps never
     * match a row branch here. Every click, matched or not, is reported to the analytics helper.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.home_page_user_accounts_manager_layout -> onDataManager()
            R.id.home_page_user_privacy_mode -> onPrivacyMode()
            R.id.flyme_bind_button,
            R.id.home_page_user_flyme_account_layout -> onBindOrUnbind(v.context)
            R.id.home_page_user_bill_layout -> onBill()
            R.id.home_page_user_pay_layout -> {
                onPaySetting()
            }
            R.id.home_page_user_about_layout -> onAbout()
            R.id.home_page_user_logout -> onLogout()
            R.id.tv_identity -> showTip()
            // A tap on the verification row's text toggles its switch, so the whole row acts as
            // one control.
            com.alnovia.auto.design.R.id.fa_item_text_container -> onBoardingVerification()
            R.id.cloud_syn_btn -> uploadSettingsData()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * ClickUtil.isFastClick drops repeated taps before the privacy activity is launched twice.
     */
    private fun onPrivacyMode() {
        if (ClickUtil.isFastClick()) {
            GLog.d(TAG, "click privacy is fast")
            return
        }
        try {
            onPrivacyModeClickEvent()
            startActivity(getPrivacyModeIntent())
        } catch (e: ActivityNotFoundException) {
            GLog.e(TAG, "open privacy_mode fail. not found activity. ", e)
        }
    }

    private fun onDigitalCarkey() {
        try {
            startActivity(getDigitalKeyIntent())
        } catch (e: ActivityNotFoundException) {
            GLog.e(TAG, "open digita key fail. not found activity. ", e)
        }
    }

    /**
     * Sets the state programmatically, so isPressed is false in the change listener: the stored
     * switch value is saved, but onIdentitySwitchEven is not called.
     */
    private fun onBoardingVerification() {
        mSwitchVeriCar.isChecked = !mSwitchVeriCar.isChecked
    }

    /**
     * Attaches the click listeners that do not depend on account state; the account manager, bill
     * and pay rows get theirs later, when the presenter reports that state.
     */
    private fun bindListener() {
        mLayoutPrivacyMode.setOnClickListenerEx(this)
        mLayoutFlymeAccount.setOnClickListenerEx(this)
        mBtnBindFlymeAccount.setOnClickListenerEx(this)
        // Clears any touch listener on the verification row, so touches reach its children
        // normally.
        mLayoutCarVerification.setOnTouchListener(null)
        if(itemTextContainer!=null){
           itemTextContainer!!.setOnClickListenerEx(this)
        }

        // isPressed is true only for a direct touch on the switch, so only user toggles fire
        // onIdentitySwitchEven; every change, programmatic ones included, is saved.
        mSwitchVeriCar.setOnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
            if (buttonView.isPressed) {
                onIdentitySwitchEven(isChecked)
            }
            FlymeUserManager.saveVerificationSwitch(isChecked)
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
        }
        mLayoutAbout.setOnClickListenerEx(this)
        mBtnLogout.setOnClickListenerEx(this)
        mTvIdentity.setOnClickListenerEx(this)
        mCloudSyncBtn.setOnClickListenerEx(this)
    }

    /**
     * Launched on Main so the view changes are safe even when the presenter reports from a
     * background dispatcher.
     */
    private fun updateAccountManagerLayout(isAdmin: Boolean) {
        lifecycleScope.launch(Dispatchers.Main) {
            mLayoutAccountManager.apply {
                visibility = if (!isAdmin) View.GONE else View.VISIBLE
                // Non-admins get a null listener as well as GONE, so the row cannot open the
                // account manager page.
                setOnClickListenerEx(if (isAdmin) this@PersonalDetailsFragment else null)
            }
        }
    }

    /**
     * Turning on first shows a confirmation dialog with content from the use case, and the switch
     * changes only after the user confirms. Turning off is applied at once.
     */
    internal fun onChangeCloudSyncStatus(checked:Boolean){
        AccountLogHelper.log("onChangeCloudSyncStatus :checked:", checked, TAG)
        if (checked) {
            CoroutineScope(Dispatchers.Default).launch {
                getCloudSyncDialogContentUseCase().collect {
                    withContext(Dispatchers.Main) {
                        showCloudSyncDialog(checked, it.contentStr)
                    }
                }
            }
        } else {
            realChangeCloudSyncSwitch(checked)
        }

    }

    /**
     * The button enters loading state before the upload starts. The upload flow is collected by
     * UploadSettingsCollector, which is given this fragment.
     */
    private fun uploadSettingsData() {
        mCloudSyncBtn.setLoading(true)
        CoroutineScope(Dispatchers.Default).launch {
            uploadSettingsDataUseCase(UploadParams(true)).collect(UploadSettingsCollector(this@PersonalDetailsFragment))
        }
    }

    override fun onViewAttachedToWindow(v: View) {

    }
    override fun onViewDetachedFromWindow(v: View) {
    }

    /**
     * overridePendingTransition(0, 0) removes the transition animation. Any exception, a missing
     * activity included, is only logged.
     */
    private fun onBill() {
        try {
            startActivity(getPayOrderIntent(FlymeAccountManager.getFlymeAccountAccessToken()))
            requireActivity().overridePendingTransition(0, 0)
        } catch (e: java.lang.Exception) {
            GLog.e(TAG, "onGotoPayOrder error, " + e.message)
            e.printStackTrace()
        }
    }

    /**
     * An implicit intent with an action and a target package. If that package is not installed,
     * the resulting ActivityNotFoundException is caught here.
     */
    private fun onPaySetting() {
        try {
            val intent = Intent()
            intent.action = "com.alnovia.auto.pay.action.PAY_SETTING"
            intent.setPackage("com.alnovia.auto.pay")
            intent.putExtra("access_token", FlymeAccountManager.getFlymeAccountAccessToken())
            startActivity(intent)
        } catch (e: java.lang.Exception) {
            GLog.e(TAG, "onOpenPay error, " + e.message)
            e.printStackTrace()
        }
    }

    private fun onAbout() {
        GLog.d(TAG, "onAbout startActivity")
        startActivity(Intent(requireContext(), AboutActivity::class.java))
    }

    /**
     * The flag is read off the main thread and defaults to true, so the tip shows when the key has
     * never been written. Writing false afterwards means it shows only once for that stored state.
     */
    private fun firstShowTip() {
        lifecycleScope.launch {
            val isFirstShow = withContext(Dispatchers.Default) {
                iLocalKVRepository.getBoolean("key_switch_is_first_show", true)
            }
            LogHelper.log("firstShowTip  isFirstShow= ", isFirstShow, TAG)
            if (isFirstShow) {
                //显示气泡
                mMzPopupTip.show(mTvIdentity)
                //设置状态
                iLocalKVRepository.putBoolean("key_switch_is_first_show", false)
            }
        }
    }

    /**
     * Does nothing when no bound login exists. The local unbind runs only when the remote unbind's
     * result.first is true; otherwise the local binding is kept.
     */
    internal suspend fun clearBindFlymeData() {
        if (!FlymeAccountManager.isLoggedInFlyme()) return
        val flymeAccountId = FlymeAccountManager.getFlymeAccountId()
        val result = PartnerAccountManager.unbindFlyme(flymeAccountId, null)
        GLog.d(TAG, "unbindFlymeData: $result")
        if (result.first) {
            val unbindResult = FlymeAccountManager.executeUnbindFlyme()
            GLog.d(TAG, "executeUnbindFlyme: " + unbindResult)
            LogHelper.log("isLoggedInFlyme: ", FlymeAccountManager.isLoggedInFlyme(), TAG)
        }
    }

    /**
     * Allowed only while FlymeUserManager.isParkGear() is true; otherwise a toast explains and
     * nothing else happens. The dialogs are tried in the order admin, family, ephemeral.
     */
    internal fun onLogout() {
        if (!FlymeUserManager.isParkGear()) {
            FlymeToast.makeText(
                requireContext(),
                getString(R.string.control_account_no_park_tip),
                Toast.LENGTH_LONG
            ).show()
            return
        }
        lifecycleScope.launch {
            GLog.i(
                TAG,
                "onLogout:$mIsAdmin -$mIsFamily -$mIsEphemeral "
            )
            // Every non-admin other than an ephemeral user is sent to the family dialog here,
            // whatever updateAccountStatus stored in mIsFamily.
            if (!mIsAdmin && !mIsEphemeral) {
                mIsFamily = true
            }
            // The activity is fetched after the coroutine starts; if the fragment is detached by
            // then, logout stops silently.
            val activity = getActivity() ?: return@launch
            val logoutResult: Pair<Boolean, Boolean> = if (mIsAdmin) {
                onAdminLogout(activity)
            } else if (mIsFamily) {
                onFamilyLogout(activity)
            } else if (mIsEphemeral) {
                onEphemeralLogout(activity)
            } else {
                Pair(false, false)
            }
            // first is false whenever the user cancelled, so nothing is cleared or logged out.
            if (!logoutResult.first) return@launch
            AccountLogHelper.log("confirm logoutUser, remove data: ", logoutResult.second, TAG)
            delay(CLOSE_DELAY)
            // Runs in a new scope, not lifecycleScope, so the logout keeps going after this
            // fragment is destroyed by finishing the activity.
            CoroutineScope(Dispatchers.Default).launch {
                realLogout(activity, logoutResult)
            }
        }
    }

    /**
     * removeData (logoutResult.second) controls two steps: clearing the bound account before
     * logout, and removing user data after a successful logout.
     */
    private suspend fun realLogout(activity: FragmentActivity, logoutResult: Pair<Boolean, Boolean>) {
        if (logoutResult.second) {
            clearBindFlymeData()
        }
        // The app's logout: in single-user mode the partner account logs out first, then the user.
        logoutUser(activity.applicationContext, logoutResult.second, object : OnLogoutListener { override fun onLogout(isSuccess: Boolean) {
            // On failure the user stays logged in and sees a toast; the user data is left in place
            // and no navigation happens.
            if (!isSuccess) {
                FlymeToast.makeText(
                    activity,
                    activity.getString(R.string.toast_logout_fails), Toast.LENGTH_SHORT
                ).show()
                return
            }
            if (logoutResult.second) {
                FlymeUserManager.removeUserData(object : Runnable {
                    override fun run() {
                        GLog.i(TAG, "onLogout: run")
                    }
                })
            }
            // Admins are reported as "child_logout", everyone else as "common_logout".
            if (mIsAdmin) {
                trackChildLogout()
            } else {
                trackParentLogout()
            }
            // The QR login screen is started before the host finishes, so the task does not end up
            // empty.
            activity.startActivity(getQRCodeLoginIntent(activity))
            activity.finish()
        } })
    }

    /**
     * Suspends until the second confirmation dialog is answered. The AtomicBoolean makes sure only
     * the first of positive, negative or cancel resumes the continuation, because a second resume
     * would throw IllegalStateException.
     */
    internal suspend fun confirmAgainLogoutUserAndRemoveData(context: FragmentActivity): Boolean {
        val positiveClick = AtomicBoolean(false)
        return suspendCoroutine { continuation ->
            AlertDialog.Builder(context)
                .setTitle(context.applicationContext.resources.getString(R.string.confirm_again_logout_and_delete_data_dialog_title))
                .setPositiveButton(context.applicationContext.resources.getString(R.string.confirm_again_logout_and_delete_data_dialog_positive)) { dialog, which ->
                    if (positiveClick.compareAndSet(false, true)) continuation.resume(true)
                }
                .setNegativeButton(context.resources.getString(R.string.confirm_again_logout_and_delete_data_dialog_negative)) { dialog, which ->
                    if (positiveClick.compareAndSet(false, true)) continuation.resume(false)
                }
                .setOnCancelListener {
                    if (positiveClick.compareAndSet(false, true)) continuation.resume(false)
                }
                .show()
        }
    }

    /**
     * Confirming returns (true, false), which means log out and keep data. Cancel, or dismissing
     * the dialog, returns (false, false).
     */
    private suspend fun onAdminLogout(context: FragmentActivity): Pair<Boolean, Boolean> {
        val positiveClick = AtomicBoolean(false)
        return suspendCoroutine { continuation ->
            AlertDialog.Builder(context)
                .setTitle(context.applicationContext.resources.getString(R.string.logout_dialog_title))
                .setPositiveButton(context.applicationContext.resources.getString(R.string.logout_dialog_title_logout)) { dialog, which ->
                    if (positiveClick.compareAndSet(false, true)) continuation.resume(Pair(true, false))
                }
                .setNeutralButton(context.applicationContext.resources.getString(R.string.cancel)) { dialog, which ->
                    if (positiveClick.compareAndSet(false, true)) continuation.resume(Pair(false, false))
                }
                .setOnCancelListener {
                    if (positiveClick.compareAndSet(false, true)) continuation.resume(Pair(false, false))
                }
                .show()
        }
    }

    /**
     * 普通用户退出登录弹窗
     *
     */
    private suspend fun onFamilyLogout(context: FragmentActivity): Pair<Boolean, Boolean> {
        // Logout returns (true, false) and cancel returns (false, false). Delete data opens a
        // second confirmation and returns (confirm, true); for example, cancelling the second
        // dialog gives (false, true), so onLogout stops.
        val positiveClick = AtomicBoolean(false)
        return suspendCoroutine { continuation ->
            AlertDialog.Builder(context)
                .setTitle(context.applicationContext.resources.getString(R.string.logout_dialog_title))
                .setPositiveButton(context.applicationContext.resources.getString(R.string.logout_dialog_title_logout)) { dialog, which ->
                    if (positiveClick.compareAndSet(false, true)) continuation.resume(Pair(true, false))
                }
                .setNeutralButton(context.applicationContext.resources.getString(R.string.logout_dialog_title_delete_data)) { dialog, which ->
                    mIsFamily =false
                    // A click callback cannot suspend, so the second dialog is awaited in a
                    // coroutine, and the first dialog's continuation is resumed from there.
                    lifecycleScope.launch {
                        val confirm = confirmAgainLogoutUserAndRemoveData(context)
                        if (positiveClick.compareAndSet(false, true)) continuation.resume(Pair(confirm, true))
                    }
                }
                .setNegativeButton(context.applicationContext.resources.getString(R.string.cancel)) { dialog, which ->
                    if (positiveClick.compareAndSet(false, true)) continuation.resume(Pair(false, false))
                }
                .setOnCancelListener {
                    if (positiveClick.compareAndSet(false, true)) continuation.resume(Pair(false, false))
                }
                .setButtonOrientation(LinearLayout.VERTICAL).show()
        }
    }

    /**
     * 退出登录且删除用户所有数据 弹窗
     */
    private suspend fun onEphemeralLogout(context: FragmentActivity): Pair<Boolean, Boolean> {
        // Offers only logout with deletion, so confirming always returns (true, true).
        val positiveClick = AtomicBoolean(false)
        return suspendCoroutine { continuation ->
            AlertDialog.Builder(context)
                .setTitle(context.applicationContext.resources.getString(R.string.logout_dialog_title))
                .setPositiveButton(context.applicationContext.resources.getString(R.string.logout_dialog_title_delete_data)) { dialog, which ->
                    if (positiveClick.compareAndSet(false, true)) continuation.resume(Pair(true, true))
                }
                .setNeutralButton(context.applicationContext.resources.getString(R.string.cancel)) { dialog, which ->
                    if (positiveClick.compareAndSet(false, true)) continuation.resume(Pair(false, false))
                }
                .setOnCancelListener {
                    if (positiveClick.compareAndSet(false, true)) continuation.resume(Pair(false, false))
                }
                .show()
        }
    }

    /**
     * Any status code other than 200 puts the failure text into the summary; for example, 401
     * shows the failure string and 200 clears it. The bill rows follow isBind.
     */
    override fun bindFlymeInfo(isBind: Boolean, flymeName: String?, accountStatusCode: Int) {
        LogHelper.log("bindFlymeInfo isbind: ", isBind, TAG)
        // The nickname view shows the bound name only while bound; otherwise it is hidden and the
        // bind button is shown instead.
        val nicknameView: TextView = mLayoutFlymeAccount.findViewById(R.id.flyme_bind_nickname)
        if (isBind) {
            mBtnBindFlymeAccount.visibility = View.GONE
            nicknameView.visibility = View.VISIBLE
            nicknameView.text = flymeName
        } else {
            mBtnBindFlymeAccount.visibility = View.VISIBLE
            nicknameView.visibility = View.GONE
        }
        mLayoutFlymeAccount.setSummary(
            if (accountStatusCode != 200) resources.getString(R.string.flyme_account_status_fail) else ""
        )
        updateBillLayout(isBind)
    }

    override fun showFlymeInfo(message: String) {
        mLayoutFlymeAccount.setSummary(message)
    }

    /**
     * The icon URL is read and the Glide request is built on IO, and into() then runs back on
     * lifecycleScope's main dispatcher. The rest of the method updates the texts, the badge and
     * the tip message synchronously, and ends by trying the first-time tip.
     */
    override fun showLynkcoInfo(c: RoundedBitmapDrawable?, nickName: String, phone: String, idType: Int) {
        val dlStartTime = TimeSource.Monotonic.markNow()
        context?.let {
            lifecycleScope.launch {
                val url = async(Dispatchers.IO) {
                    PartnerAccountManager.getAccountIconUrl()
                }
                val request = async(Dispatchers.IO) {
                    Glide.with(it).load(url.await()).circleCrop()
                }
                // Glide requires into() on the main thread; lifecycleScope's default dispatcher is
                // Main, so this line meets that rule.
                request.await().into(mIvIcon)
            }
        }
        val dlEndTime=dlStartTime.elapsedNow()
        DebugLogHelper.logDebug("showLynkcoInfo: loadIconTime=", dlEndTime.toString(), TAG)

        mTvNickname.text = nickName
        mTvPhoneText.text = phone

        val setIdStartTime = TimeSource.Monotonic.markNow()
        mTvIdentity.setIdentity(idType)
        val setIdEndTime = setIdStartTime.elapsedNow()
        GLog.d(TAG, "showLynkcoInfo: setIdTime=" + (setIdEndTime))

        val setMessageStartTime = TimeSource.Monotonic.markNow()
        mMzPopupTip.setMessage(mMzPopupTip.getTipByType(idType))
        val setMessageEndTime = setMessageStartTime.elapsedNow()
        GLog.d(TAG, "setMessage Message=" + mMzPopupTip.mMessage + "  setMessageTime=" + (setMessageEndTime))

        firstShowTip()
    }

    /**
     * idType 2 makes the badge INVISIBLE, which keeps its space, and leaves the tip message as it
     * was. Every other type sets both the badge and its tip text.
     */
    override fun showPartnerAccountInfo(c: RoundedBitmapDrawable?, nickName: String, phone: String, idType: Int) {
        mIvIcon.setImageDrawable(c)
        mTvNickname.text = nickName
        mTvPhoneText.text = phone

        if (idType == 2) {
            mTvIdentity.visibility = View.INVISIBLE
        } else {
            mTvIdentity.visibility = View.VISIBLE
            mTvIdentity.setIdentity(idType)

            mMzPopupTip.setMessage(mMzPopupTip.getTipByType(idType))
        }
    }

    /**
     * Stores the flags that onLogout reads, and shows or hides the account manager row to match
     * isAdmin.
     */
    override fun updateAccountStatus(isAdmin: Boolean, isFamily: Boolean, isEphemeral: Boolean) {
        mIsAdmin = isAdmin
        mIsFamily = isFamily
        mIsEphemeral = isEphemeral
        updateAccountManagerLayout(isAdmin)
    }

    override fun updateFaceLayout(allow: Boolean) {

    }

    /**
     * The presenter and the launcher are created here, before any view exists, so the callbacks
     * can use them once the view is built.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mHomePageUserPresenter = PersonalDetailsPresenter()
        mRequestMobileNumberLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), object : ActivityResultCallback<ActivityResult> {
            override fun onActivityResult(result: ActivityResult) {
                GLog.d(TAG, "mRequestMobileNumberLauncher:" + result.resultCode)
                setBindEnable(true)
                if (result.resultCode != Activity.RESULT_OK) {
                    return
                }
                val data = result.data
                // Both extras must be non-empty. The bind status is refreshed only when
                // executeBindFlyme reports success.
                val partnerTokenId = data?.getStringExtra("flyme_id")
                val partnerToken = data?.getStringExtra("flyme_info")
                if (!partnerTokenId.isNullOrEmpty() && !partnerToken.isNullOrEmpty()) {
                    if (FlymeAccountManager.executeBindFlyme(partnerTokenId, partnerToken)) mHomePageUserPresenter?.refreshFlymeBindStatus()
                }
            }
        })
        multiPlatformFuncViewer.showFaceEnter(childFragmentManager,R.id.home_page_user_face_layout)
    }

    /**
     * Sends the comma-joined partner account ids with logout_type "self" as the "common_logout"
     * event.
     */
    private fun trackParentLogout() {
        val attrs = HashMap<String, Any>()
        attrs["user_id"] = getAllAccountIds()
        attrs["logout_type"] = "self"
        PartnerAccountManager.flymeUserLog(
            AccountCenterApplication.sContext,
            "common_logout",
            attrs
        )
    }

    private fun trackChildLogout() {
        val attrs = HashMap<String, Any?>()
        attrs["user_id"] = getAllAccountIds()
        attrs["logout_type"] = "self"
        PartnerAccountManager.flymeUserLog(
            AccountCenterApplication.sContext,
            "child_logout", attrs
        )
    }

    /**
     * Joins the first element of each pair with commas; for example, [("a", x), ("b", y)] gives
     * "a,b", and an empty list gives "".
     */
    private fun getAllAccountIds(): String {
        val sb: StringBuffer = StringBuffer()
        val accountList: List<Pair<String, String?>> = FlymeAccountManager.getAllPartnerAccountInfoList()
        var index = 0
        for ((first) in accountList) {
            sb.append(first)
            if (index != FlymeAccountManager.getAllPartnerAccountInfoList().size - 1) {
                sb.append(",")
            }
            index++
        }
        return sb.toString()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.home_page_user_layout, container, false)
    }

    /**
     * When the fragment is shown again, it restores the activity's toolbar, shows the shared
     * scroll bar and rebinds data on Default. When it is hidden, it only hides the scroll bar.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        GLog.w(TAG, "onHiddenChanged().  hidden: $hidden")
        if (!hidden) {
            scrollBarView?.visibility = View.VISIBLE
            val activity = requireActivity() as PersonalDetailsActivity
            val peopleCarInstalled = isAppInstalled(
                AccountCenterApplication.sContext,
                "com.alnovia.auto.peoplecar"
            )
            GLog.i(TAG, "showBackIcon: $peopleCarInstalled")
            activity.changeRootLayout(
                homeButton = peopleCarInstalled,
                actionBarTitle = activity.getResources().getString(R.string.app_name)
            )
            activity.updateRightType("account")
            // Runs bindInfo on a background dispatcher, as onResume does.
            lifecycleScope.launch(Dispatchers.Default){
                mHomePageUserPresenter?.bindInfo()
            }
        } else {
            scrollBarView?.visibility = View.GONE
        }
    }

    /**
     * The order matters: initView binds the lateinit views, which bindListener, presenter.init and
     * adapterViews all depend on. The toolbar setup matches onHiddenChanged.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        GLog.w(TAG, "onViewCreated()")
        // The listener is added from a coroutine on the main dispatcher, so it is attached after
        // the current frame rather than synchronously.
        lifecycleScope.launch{
            view.addOnAttachStateChangeListener(this@PersonalDetailsFragment)
        }
        val activity = requireActivity() as PersonalDetailsActivity
        val peopleCarInstalled = isAppInstalled(
            AccountCenterApplication.sContext,
            "com.alnovia.auto.peoplecar"
        )
        activity.changeRootLayout(
            homeButton = peopleCarInstalled,
            actionBarTitle = activity.getResources().getString(R.string.app_name)
        )
        activity.updateRightType("account")

        initView(view)

        bindListener()

        mHomePageUserPresenter?.init(this)

        adapterViews()
    }

    /**
     * Re-enables the bind row, because a bind flow may have left it disabled, and rebinds data on
     * Default, logging how long bindInfo took.
     */
    override fun onResume() {
        super.onResume()
        GLog.w(TAG, "onResume()")
        setBindEnable(true)
        lifecycleScope.launch (Dispatchers.Default){
            val startTime = TimeSource.Monotonic.markNow()
            mHomePageUserPresenter?.bindInfo()
            val endTime=startTime.elapsedNow()
            DebugLogHelper.logDebug("onResume() time: ", endTime.toString(), TAG)
        }

        // Each call attaches a new switch listener and starts new status and time collectors in
        // scopes that are not tied to the fragment lifecycle.
        updateCloudSyncLayout()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Lets the presenter release whatever it holds for the view while keeping the presenter
        // itself until onDestroy.
        if(mHomePageUserPresenter!=null){
            mHomePageUserPresenter?.onDestroyView()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only logs whether the lifecycle job is still active; a missing job is logged as true.
        val l=lifecycleScope.coroutineContext[Job]
        GLog.w(TAG, "onDestroy life= ${l?.isActive ?: true}")
        mHomePageUserPresenter?.onDestroy()
        mHomePageUserPresenter = null
    }

    override fun onStop() {
        super.onStop()
        val l=lifecycleScope.coroutineContext[Job]
        GLog.w(TAG, "onStop()  life: ${l?.isActive ?: true}")
    }

    /**
     * All three rows stay GONE whatever hasLogin is. Only the bill and pay click listeners follow
     * the login state.
     */
    private fun updateBillLayout(hasLogin: Boolean) {
        mLayoutFlymeChild.visibility = View.GONE
        mLayoutBill.visibility = View.GONE
        mLayoutBill.setOnClickListenerEx(if (hasLogin) this else null)
        mLayoutPay.visibility = View.GONE
        mLayoutPay.setOnClickListenerEx(if (hasLogin) this else null)
    }

    private fun updateDigitalKeyLayout(isParent: Boolean) {
        mLayoutDigitalKey.visibility = if (isParent) View.VISIBLE else View.GONE
        mLayoutDigitalKey.setOnClickListenerEx(if (isParent) this else null)
    }

    /**
     * The listener ignores programmatic changes (isPressed false), so setting isChecked from the
     * flows below cannot reopen the dialog.
     */
    internal fun updateCloudSyncLayout() {
        mSwitchCloudSync.setDebouncedCheckedChangeListener { buttonView: View, isChecked: Boolean ->
            if (!buttonView.isPressed) return@setDebouncedCheckedChangeListener
            onChangeCloudSyncStatus(isChecked)
        }
        // Applies every status the flow emits, not only the first, for as long as the flow runs.
        CoroutineScope(Dispatchers.Default).launch {
            getCloudSyncSwitchStatusUseCase.invoke().collect {
                withContext(Dispatchers.Main) {
                    mSwitchCloudSync.isChecked = it.open
                }
            }
        }
        CoroutineScope(Dispatchers.Default).launch {
            getCloudSyncTimeUseCase.invoke().collect {
                withContext(Dispatchers.Main) {
                    // The row summary shows the last sync time text from the use case.
                    mLayoutCloudSync.setSummary(it.timeStr)
                }
            }
        }
    }

    /**
     * 执行云同步开关的设置
     */
    private fun realChangeCloudSyncSwitch(checked:Boolean){
        // The switch shows the status the use case returns after the write, not the requested
        // value.
        CoroutineScope(Dispatchers.Default).launch {
            setCloudSyncSwitchStatusUseCase(SwitchStatusParams(checked)).collect {
                withContext(Dispatchers.Main) {
                    mSwitchCloudSync.isChecked = it.open
                }
            }
        }
    }

    /**
     * confirm becomes true only from the open button, so the dismiss listener can tell a confirmed
     * close from any other close. The button content descriptions are set after show(), because
     * the buttons exist only once the dialog is shown.
     */
    internal fun showCloudSyncDialog(checked: Boolean, content: String) {
        var confirm = false
        val context = requireContext()
        val dlg: AlertDialog = AlertDialog.Builder(context, 2131821213)
            .setTitle(context.resources.getString(R.string.cloud_sync_dialog_title))
            .setMessage(content)
            .setPositiveButton(context.resources.getString(R.string.cloud_sync_dialog_open)) { dialog: DialogInterface, which: Int ->
                confirm = true
                GLog.i(TAG, "onChangeCloudSyncStatus")
                // checked is always true here, because onChangeCloudSyncStatus shows this dialog
                // only when turning sync on.
                realChangeCloudSyncSwitch(checked)
                SensorsDataAutoTrackHelper.trackDialog(dialog, which)
            }
            .setNegativeButton(context.resources.getString(R.string.cloud_sync_dialog_refuse)
            ) { dialog: DialogInterface, which: Int ->
                GLog.i(TAG, "negative click")
                SensorsDataAutoTrackHelper.trackDialog(dialog, which)
            }
            .setOnDismissListener { dialog: DialogInterface ->
                GLog.i(TAG, "on dismiss")
                // Any close without the open button (refuse, back, outside touch) sets the switch
                // back to off. The change is programmatic, so isPressed stays false and the change
                // listener does not fire again.
                if (!confirm) {
                    mSwitchCloudSync.isChecked = !checked
                }
            }
            .show()
        dlg.getButton(DialogInterface.BUTTON_POSITIVE).contentDescription =
            resources.getString(R.string.cloud_sync_dialog_open)
        dlg.getButton(DialogInterface.BUTTON_NEGATIVE).contentDescription =
            resources.getString(R.string.cloud_sync_dialog_refuse)
    }
}
