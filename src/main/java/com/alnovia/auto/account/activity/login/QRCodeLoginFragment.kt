/*
 * Runs a dialog-style screen that shows a login QR code, tracks its scan and authorization states,
 * and logs the user in once the scan is confirmed. A QRCodeLoginPresenter drives the state changes
 * by calling the IQRCodeLoginView methods implemented here. Each state method updates the views
 * and records a numeric state code in mQrCodeType. Codes 4, 6 and 8 stop an outside tap or the
 * close broadcast from finishing the activity. A successful scan with a linked id ends in
 * executeLogin, either right away, after a short delay, or from onDetach through the needLogin
 * flag. A scan without one swaps in RequestMobileNumberFragment, and a face-authentication result
 * takes its own shorter login path.
 */
package com.alnovia.auto.account.activity.login

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowInsets
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import com.alnovia.auto.account.AccountCenterApplication
import com.alnovia.auto.account.R
import com.alnovia.auto.account.activity.login.presenter.QRCodeLoginPresenter
import com.alnovia.auto.account.activity.login.view.IQRCodeLoginView
import com.alnovia.auto.account.cloud.server.data.QRCodeStateData
import com.alnovia.auto.account.core.FlymeAccountManager
import com.alnovia.auto.account.helper.getColorByAttr
import com.alnovia.auto.account.helper.getPersonalDetailIntent
import com.alnovia.auto.account.helper.loginUser
import com.alnovia.auto.account.helper.onScanLoginSuccessEven
import com.alnovia.auto.account.helper.setOnClickListenerEx
import com.alnovia.auto.account.helper.startFaceAuxiliary
import com.alnovia.auto.account.widget.popup.LoginTipPop
import com.alnovia.auto.common.coroutine.launchMain
import com.alnovia.auto.design.R as DesignR
import com.alnovia.auto.design.dialog.AlertDialog
import com.alnovia.auto.design.progress.FlymeCircularProgress
import com.alnovia.auto.design.view.expandHitArea
import com.alnovia.auto.design.widget.FlymeButton
import com.alnovia.auto.design.widget.FlymeToast
import com.alnovia.auto.geely.ActivityStackManager
import com.alnovia.auto.geely.repository.impl.LoginRepository
import com.alnovia.auto.user.sdk.FlymeUserManager
import com.jallaza.commonlib.util.GLog
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint  // 启用 Hilt 注入
class QRCodeLoginFragment : Hilt_QRCodeLoginFragment(), IQRCodeLoginView, View.OnClickListener {
    /**
     * Used only in scanCodeLoginSuccess, and only when the scan result carries no flymeId.
     */
    @Inject
    lateinit var loginRepository: LoginRepository

    private lateinit var mQRCodeLoginPresenter: QRCodeLoginPresenter
    private lateinit var mIvTitle: TextView
    private lateinit var mIvSubtitle: TextView
    private lateinit var mIvClose: Button
    private lateinit var mIvTips: ImageView
    private lateinit var mIvTipsMask: View
    private lateinit var mAivQRCodeView: AppCompatImageView
    private lateinit var mImgQRStatus: ImageView
    private lateinit var mProgressBar: FlymeCircularProgress
    /**
     * The last status drawable given to updateQrStatus, with 0 meaning none. It is kept so that
     * setSetTheme can reapply the icon after a configuration change.
     */
    private var mImgQRStatusRes: Int = 0
    private var mAlertDialog: AlertDialog? = null
    private var mPopupTip: LoginTipPop? = null
    /**
     * -1 means that only an account id is known, as after face login. executeLogin then takes the
     * short loginUser(context, id) path instead of the full profile login.
     */
    private var mAccountType = -1
    private var mAccountNickname: String? = null
    private var mAccountId: String? = null
    private var mAccountInfo: String? = null
    private var mAccountIcon: Bitmap? = null
    /**
     * Filled by onScanCodeLoginSuccess and passed through to the full loginUser call. They stay
     * null on the face-login path.
     */
    private var mFlymeId: String? = null
    private var mFlymeInfo: String? = null
    private lateinit var mDialogBg: ViewGroup // 窗口背景
    /**
     * Recreated on each registerStatusBarAccount call and unregistered in loginSuccess and
     * onDestroy.
     */
    private lateinit var mCloseStatusReceiver: BroadcastReceiver
    private lateinit var mRequestMobileNumberLauncher: ActivityResultLauncher<Intent>

    /**
     * Set to true by the insets listener and the global layout listener whenever the bottom
     * system-bar inset is 0. When true, actualLogin logs in after PRINT_SCREEN_DELAY_TIME instead
     * of deferring to onDetach.
     */
    internal var mIsDelayLogin: Boolean = false //全面屏品牌延迟登录
    private var mIsShowMask: Boolean = false // 是否显示遮罩
    /**
     * Mirrors the last code passed to setFinishOnTouchOutside. The close receiver reads it to
     * ignore the broadcast while the code is 4, 6 or 8.
     */
    private var mQrCodeType = -1 // 二维码类型，点击事件最外层不可取消的case优化
    /**
     * Kept from onViewCreated so that supportFaceStatus can look up the face button whenever the
     * presenter reports face support.
     */
    private var mView: View? = null

    /**
     * Used only by the close receiver, to check which activity is currently on top.
     */
    @Inject
    lateinit var activityStackManager: ActivityStackManager

    /**
     * 人脸授权
     */
    private lateinit var mBtnFaceLogin: FlymeButton
    /**
     * Stays null when the presenter reports no face support. authenticateFace then does nothing,
     * because of the safe call.
     */
    private var mAuthenticateFaceLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * When true, onResume reloads the QR code from scratch, and executeLogin clears the flag
     * instead of finishing the activity.
     */
    private var mIsSwitchAccount: Boolean = false
    private var scanCodeFromFace: Boolean = false
    /**
     * Set by actualLogin in the plain QR case, so that onDetach performs the login later.
     */
    private var needLogin: Boolean = false
    private var root: View? = null

    /**
     * Starts face authentication through the launcher, using an explicit action and package and
     * asking to come back with the QR login action. Any Throwable, including an activity that
     * cannot be found, is logged and swallowed.
     */
    private fun authenticateFace() {
        try {
            val intent = Intent("com.alnovia.auto.account.action.FLYME_FACE_AUTHENTICATE")
            intent.setPackage("com.alnovia.auto.account")
            intent.putExtra("authed_face_gid", "")
            intent.putExtra("extraPackageName", requireContext().packageName)
            intent.putExtra("extraNextAction", "com.alnovia.auto.account.action.QR_LOGIN")
            intent.putExtra(
                "extraBtnTitle", resources
                    .getString(R.string.qr_code_title_state_show)
            )
            mAuthenticateFaceLauncher?.launch(intent)
        } catch (throwable: Throwable) {
            GLog.e(TAG, "authenticateFace fail. " + throwable.message)
        }
    }

    companion object {
        /**
         * Delays in milliseconds used by actualLogin: 280 when the window is full screen and 200
         * for the face path.
         */
        private const val PRINT_SCREEN_DELAY_TIME: Long = 280
        private const val FACE_SWITCH_DELAY_TIME: Long = 200
        private const val TAG = "QRCodeLoginFragment"
        /**
         * Values stored in mLoginType to tell actualLogin which branch to take.
         */
        private const val LOGIN_TYPE_QR = 1
        private const val LOGIN_TYPE_FACE = 2

        /**
         * Takes no parameters, so the arguments bundle is always empty.
         */
        fun newInstance(): QRCodeLoginFragment {
            val args = Bundle()
            val fragment = QRCodeLoginFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * Puts the system-bar insets into the root view's top and bottom padding and keeps its
         * left and right padding. A bottom inset of 0 is treated as full screen and turns on
         * delayed login.
         */
        @JvmStatic
        fun handleWindowInsets(fragment: QRCodeLoginFragment, rootView: View, view: View, insets: WindowInsets): WindowInsets {
            val systemWindow = insets.getInsets(WindowInsets.Type.systemBars())
            // For example, insets with top 48 and bottom 0 set mIsDelayLogin and pad the root view
            // to (left, 48, right, 0).
            if (systemWindow.bottom == 0) {
                GLog.i(TAG, "Listening is currently full screen")
                fragment.mIsDelayLogin = true
            }
            rootView.setPadding(
                rootView.paddingLeft, systemWindow.top,
                rootView.paddingRight, systemWindow.bottom
            )
            return insets
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.activity_qr_code_login, container, false)
    }

    /**
     * The order matters here. Views must exist before the presenter can call back into them. The
     * presenter must exist before loadQRCode and before registerFaceRegister, which calls
     * checkFaceSupport. Both launchers are registered here, before the fragment reaches STARTED,
     * as the Activity Result API requires.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        GLog.d(TAG, "onViewCreated")
        mView = view
        initView(view)
        initPresenter()
        loadQRCode()
        registerActivityResult()
        registerStatusBarAccount()
        registerFullScreenListener()
        registerFaceRegister()
    }

    private fun initPresenter() {
        mQRCodeLoginPresenter = QRCodeLoginPresenter(this)
    }

    private fun initView(view: View) {
        mIvTitle = view.findViewById(R.id.tv_title)
        mIvSubtitle = view.findViewById(R.id.tv_subtitle)
        mIvClose = view.findViewById(R.id.iv_close)
        mIvTips = view.findViewById(R.id.iv_tips)
        mIvTipsMask = view.findViewById(R.id.view_tips_mask)
        mAivQRCodeView = view.findViewById(R.id.aiv_qr_code)
        mProgressBar = view.findViewById(R.id.aiv_qr_code_progress)
        mImgQRStatus = view.findViewById(R.id.aiv_qr_code_status)
        mDialogBg = view.findViewById(R.id.dialog_bg)
        root = view.findViewById(R.id.root)
        mIvClose.setOnClickListenerEx(this)
        // Widens the close button's touch area by the account_x_22 dimension without changing how
        // it looks.
        val touchSlop = resources.getDimensionPixelSize(R.dimen.account_x_22)
        mIvClose.expandHitArea(touchSlop)
        mIvTips.setOnClickListenerEx(this)
        mAivQRCodeView.setOnClickListenerEx(this)
        root?.setOnClickListenerEx(this)
        // Looked up with a nullable result, so a layout without view_close_mask simply leaves it
        // unwired.
        view.findViewById<View>(R.id.view_close_mask)?.setOnClickListenerEx(this)
        mIvTipsMask.setOnClickListenerEx(this)
    }

    private fun loadQRCode() {
        // Starts the presenter's first QR load with the application context, so the presenter does
        // not hold on to the fragment's context.
        mQRCodeLoginPresenter.onCreate(requireContext().applicationContext)
    }

    /**
     * Checks on the IO dispatcher whether a new login is needed. If one is and a partner account
     * is logged in, it logs that account out, also on IO. It then finishes the activity back on
     * lifecycleScope's main dispatcher, so the screen closes whether or not a logout happened.
     */
    private fun tryLogoutAndFinish() {
        lifecycleScope.launch {
            val isNeedLogin = withContext(Dispatchers.IO) { NeedLoginCheck(this@QRCodeLoginFragment).needLoginInAgain() }

            if (isNeedLogin && FlymeAccountManager.isLoggedInPartner()) {
                withContext(Dispatchers.IO) { LogoutUserAction(this@QRCodeLoginFragment).execute() }
            }
            finishActivity()
        }
    }


    /**
     * The callback reads flyme_id and flyme_info from the result and starts the QR login with
     * them. Both can be null when the result carries no data.
     */
    private fun registerActivityResult() {
        // 注册用户输入手机号结果回调
        mRequestMobileNumberLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            GLog.d(TAG, "onActivityResult mRequestMobileNumberLauncher resultCode: ${result.resultCode}")
            val resultData = result.data
            val flymeId = resultData?.getStringExtra("flyme_id")
            val flymeInfo = resultData?.getStringExtra("flyme_info")
            onScanCodeLoginSuccess(flymeId, flymeInfo)

            // While switching accounts the screen stays open, and executeLogin later clears the
            // flag instead.
            if (!mIsSwitchAccount) {
                // 不是切换账号数，则二维码登录流程结束
                setResultOKAndFinish()
            }
        }
    }
    /**
     * Face support is checked before registering, so devices without it never get a face launcher.
     * The null check makes sure the launcher is registered at most once, even if the view is
     * created again.
     */
    private fun registerFaceRegister() {
        if (!mQRCodeLoginPresenter.checkFaceSupport()) {
            return
        }
        if (mAuthenticateFaceLauncher == null) {
            mAuthenticateFaceLauncher =
                registerForActivityResult(
                    ActivityResultContracts.StartActivityForResult()
                ) { result ->
                    GLog.i(TAG, "onActivityResult mAuthenticateFaceLauncher resultCode: ${result.resultCode}")
                    val intent = result.data
                    val accountId = intent?.getStringExtra("authed_face_result_gid")
                    val errorCode = intent?.getStringExtra("result_error_code")
                    GLog.i(
                        TAG,
                        "face launcher， accountId: $accountId, errorCode: $errorCode"
                    )

                    // An error code of "-999" closes the screen without logging in. Otherwise only
                    // a non-empty account id together with a null or empty error code counts as
                    // success. Every other combination is just logged.
                    if (errorCode == "-999") {
                        finishActivity()
                        return@registerForActivityResult
                    }
                    // 为空就是失败
                    if (!accountId.isNullOrEmpty() && errorCode.isNullOrEmpty()) {
                        onFaceLoginSuccess(accountId)
                    } else {
                        GLog.e(
                            TAG,
                            "onFaceLoginSuccess fail, accountId: $accountId, errorCode: $errorCode"
                        )
                    }
                }
        }
    }

    /**
     * The presenter calls this when a scan has been authorized. Code 8 blocks outside-tap
     * finishing for the rest of the login.
     */
    override fun scanCodeLoginSuccess(
        qrCodeStateData: QRCodeStateData,
        accountType: Int,
        accountNickname: String,
        accountId: String,
        accountInfo: String,
        phoneText: String,
        accessToken: String,
        iconBitmap: Bitmap?,
        flymeId: String?,
        flymeInfo: String?
    ) {
        GLog.d(TAG, "scanCodeLoginSuccess")
        setFinishOnTouchOutside(8)
        // The repository is told about the authorization only when no flymeId came back, which is
        // the case that goes on to the mobile-number screen.
        if (flymeId.isNullOrEmpty()) {
            loginRepository.onScanCodeAuthSuccess(qrCodeStateData)
        }

        mAccountType = accountType
        mAccountNickname = accountNickname
        mAccountId = accountId
        mAccountInfo = accountInfo
        mAccountIcon = iconBitmap
        // Closes any open tip popup so that it does not stay over the next screen.
        mPopupTip?.dismiss()
        handleLoginSuccess(
            accountId, accountType, flymeId,
            flymeInfo, phoneText, accessToken
        )
    }

    /**
     * Listens for the system close-status-dialog broadcast. Any receiver from an earlier view is
     * unregistered first, so repeated onViewCreated calls leave only one registered.
     */
    private fun registerStatusBarAccount() {
        GLog.i(TAG, "registerStatusBarAccount")
        if (::mCloseStatusReceiver.isInitialized) {
            unregisterReceiver()
        }
        mCloseStatusReceiver =
            object : BroadcastReceiver() {
                override fun onReceive(
                    context: Context?,
                    intent: Intent,
                ) {
                    PushAutoTrackHelper.onBroadcastReceiver(
                        this,
                        context,
                        intent
                    )
                    intent.getIntExtra("displayId", -1)
                    AccountCenterApplication.isSupportMultiuser()
                    // Broadcasts that carry the icon id 7 or -2 are ignored completely.
                    val statusBarIconID = intent.getIntExtra("extra_keep_status_icon_id", -1)
                    if (statusBarIconID == 7 || statusBarIconID == -2) {
                        return
                    }
                    // The close request is ignored while either mobile-number or binding activity
                    // is on top, so that a step already in progress is not cut off.
                    if (activityStackManager.topIsCurrentActivity("com.alnovia.auto.account.activity.login.RequestMobileNumberActivity") ||
                        activityStackManager.topIsCurrentActivity("com.alnovia.auto.account.activity.login.BindFlymeActivity")) {
                        GLog.i(TAG, "bindFlyme showing,ignore close receiver")
                    } else {
                        GLog.i(TAG, "onReceive call finish mQrCodeType:$mQrCodeType")
                        // The same codes that setFinishOnTouchOutside treats as blocking: 4
                        // (scanned), 6 (authorized) and 8 (login succeeded).
                        if (mQrCodeType == 4 || mQrCodeType == 6 || mQrCodeType == 8){
                            GLog.i(TAG, "is login do nothing")
                        } else {
                            GLog.i(TAG, "is not login finish page")
                            finishActivity()
                        }
                    }
                }
            }
        val intentFilter = IntentFilter("com.alnovia.auto.systemuiplugin.CLOSE_STATUS_DIALOG")
        requireContext().registerReceiver(mCloseStatusReceiver, intentFilter)
    }

    /**
     * Only on API 30 and above, it lets content draw behind the system bars. It hands the content
     * view's insets to FragmentWindowInsetsListener and also checks the bottom inset again on
     * every layout pass. Exceptions are logged, so full-screen detection is simply missing when
     * setup fails.
     */
    private fun registerFullScreenListener() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                requireActivity().window.setDecorFitsSystemWindows(false)
                // 获取 Activity 的根视图
                val rootView = requireActivity().window.findViewById<View>(android.R.id.content)
                // 设置 OnApplyWindowInsetsListener
                rootView?.setOnApplyWindowInsetsListener(FragmentWindowInsetsListener(rootView, this))
                // A bottom inset that later becomes nonzero does not clear mIsDelayLogin. Once
                // set, the flag stays true.
                val listener = object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // 布局变化时重新检查是否全屏
                        val bottom = rootView?.rootWindowInsets
                            ?.getInsets(WindowInsets.Type.systemBars())?.bottom ?: return
                        // The early return covers an empty rootView or a root view whose insets
                        // are not available yet.
                        if (bottom == 0) {
                            mIsDelayLogin = true
                        }
                    }
                }
                rootView?.viewTreeObserver?.addOnGlobalLayoutListener(listener)
            }
        } catch (e: Exception) {
            GLog.e(TAG, "registerFullScreenListener error, " + e.message)
        }
    }

    /**
     * Code 0. Tapping the QR image is disabled while a code is loading, and the progress indicator
     * is shown with no status icon.
     */
    override fun updateQRCodeStateToLoading() {
        setFinishOnTouchOutside(0)
        mAivQRCodeView.isEnabled = false
        updateQrStatus(loading = true)
        mIvTitle.text = resources.getString(R.string.qr_code_title_state_show)
        mIvSubtitle.text = resources.getString(R.string.qr_code_subtitle_state_show)
        mIvTips.visibility = View.VISIBLE
        mIvTipsMask.visibility = View.VISIBLE
    }

    /**
     * Looks up the face button on each call and shows or hides it. Its click listener is cleared
     * when face login is not supported, so a hidden button cannot react to taps.
     */
    override fun supportFaceStatus(supportFace: Boolean) {
        mView?.let {
            mBtnFaceLogin = it.findViewById(R.id.qr_code_login_face)
            GLog.d(TAG, "supportFaceStatus:$supportFace")
            mBtnFaceLogin.visibility = if (supportFace) View.VISIBLE else View.GONE
            if (supportFace) {
                mBtnFaceLogin.setOnClickListenerEx(this)
            } else {
                mBtnFaceLogin.setOnClickListenerEx(null)
            }
        }
    }

    /**
     * The button is only dimmed to 0.3 while the door is open. The door check itself happens again
     * in onClick.
     */
    override fun onDoorStatusChange(isDoorClose: Boolean) {
        GLog.d(TAG, "isDoorClose:$isDoorClose")
        mBtnFaceLogin.alpha = if (isDoorClose) 1f else 0.3f
    }

    /**
     * Code 2. Shows the new bitmap, which also hides the progress indicator and status icon and
     * clears the mask flag.
     */
    override fun updateQRCodeStateToShow(qrCode: Bitmap) {
        setFinishOnTouchOutside(2)
        mAivQRCodeView.isEnabled = true
        updateQrStatus(qrView = qrCode)
        mIvTitle.text = resources.getString(R.string.qr_code_title_state_show)
        mIvSubtitle.text = resources.getString(R.string.qr_code_subtitle_state_show)
        mIvTips.visibility = View.VISIBLE
        mIvTipsMask.visibility = View.VISIBLE
    }

    /**
     * Code 4. The success icon is drawn over a mask while the QR bitmap stays underneath, and
     * outside taps no longer close the screen.
     */
    override fun updateQRCodeStateToScanningSuccess() {
        setFinishOnTouchOutside(4)
        mAivQRCodeView.isEnabled = true
        updateQrStatus(statusRes = R.drawable.ic_success, showMask = true)
        mIvTitle.text = resources.getString(R.string.qr_code_title_state_scanning_success)
        mIvSubtitle.text = resources.getString(R.string.qr_code_subtitle_state_scanning_success)
        mIvTips.visibility = View.GONE
        mIvTipsMask.visibility = View.GONE
    }

    /**
     * Code 5. The refresh icon sits on the mask, and the QR image stays enabled so that a tap can
     * request a new code.
     */
    override fun updateQRCodeStateToCancel() {
        setFinishOnTouchOutside(5)
        mAivQRCodeView.isEnabled = true
        updateQrStatus(statusRes = R.drawable.ic_refresh, showMask = true)
        mIvTitle.text = resources.getString(R.string.qr_code_title_state_cancel)
        mIvSubtitle.text = resources.getString(R.string.qr_code_subtitle_state_cancel)
        mIvTips.visibility = View.GONE
        mIvTipsMask.visibility = View.GONE
    }

    /**
     * Code 6. The QR image is disabled so that no refresh can start while the authorization is
     * being completed.
     */
    override fun updateQRCodeStateToConfirmedAuthorization() {
        setFinishOnTouchOutside(6)
        mAivQRCodeView.isEnabled = false
        updateQrStatus(statusRes = R.drawable.ic_success, showMask = true)
        mIvTitle.text = resources.getString(R.string.qr_code_title_state_authorization_success)
        mIvSubtitle.text = resources.getString(R.string.qr_code_subtitle_state_authorization_success)
        mIvTips.visibility = View.GONE
        mIvTipsMask.visibility = View.GONE
    }

    /**
     * Code 7. This has no mask, so updateQrStatus clears the QR image and shows only the refresh
     * icon. The code and message arguments are not used.
     */
    override fun scanCodeLoginFail(code: Int, message: String) {
        setFinishOnTouchOutside(7)
        mAivQRCodeView.isEnabled = true
        updateQrStatus(statusRes = R.drawable.ic_refresh)
        mIvTitle.text = resources.getString(R.string.qr_code_title_state_authorization_fail)
        mIvSubtitle.text = resources.getString(R.string.qr_code_subtitle_state_authorization_fail)
        mIvTips.visibility = View.GONE
        mIvTipsMask.visibility = View.GONE
    }

    /**
     * Code 3. A tap on the cleared QR area goes to loadNewQRCode through onClick.
     */
    override fun updateQRCodeStateToTimeOut() {
        setFinishOnTouchOutside(3)
        mAivQRCodeView.isEnabled = true
        updateQrStatus(statusRes = R.drawable.ic_refresh)
        mIvTitle.text = resources.getString(R.string.qr_code_title_state_timeout)
        mIvSubtitle.text = resources.getString(R.string.qr_code_subtitle_state_timeout)
        mIvTips.visibility = View.GONE
        mIvTipsMask.visibility = View.GONE
    }

    /**
     * Code 1. It reuses the cancel subtitle, paired with the local-failure title.
     */
    override fun updateQRCodeStateToFail() {
        setFinishOnTouchOutside(1)
        mAivQRCodeView.isEnabled = true
        updateQrStatus(statusRes = R.drawable.ic_refresh)
        mIvTitle.text = resources.getString(R.string.qr_code_title_state_local_fail)
        mIvSubtitle.text = resources.getString(R.string.qr_code_subtitle_state_cancel)
        mIvTips.visibility = View.GONE
        mIvTipsMask.visibility = View.GONE
    }

    /**
     * A null or empty hint shows nothing. Any other hint is shown as a long toast on the
     * application context.
     */
    override fun updateAccountStatusHint(accountStatusHint: String?) {
        if (!TextUtils.isEmpty(accountStatusHint)) {
            @Suppress("DEPRECATION")
            FlymeToast.makeText(
                requireContext().applicationContext,
                accountStatusHint,
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * Theme resources are applied again by hand, so that a day or night switch takes effect
     * without the view being recreated.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        GLog.e(TAG, "onConfigurationChanged")
        @Suppress("DEPRECATION")
        setSetTheme()
    }

    @Suppress("DEPRECATION")
    private fun setSetTheme() {
        try {
            // Resetting with 0 before setting Theme_Account makes the activity rebuild its theme
            // from the resources of the new configuration.
            requireActivity().setTheme(0)
            requireActivity().setTheme(R.style.Theme_Account)
            // The dialog is dismissed instead of being restyled.
            mAlertDialog?.dismiss()
            mDialogBg.background =
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.dialog_activity_bg,
                    requireActivity().theme
                )
            mIvTitle.setTextColor(resources.getColor(getColorByAttr(requireActivity().theme, DesignR.attr.colorLabelLevel1)))
            mIvSubtitle.setTextColor(resources.getColor(getColorByAttr(requireActivity().theme, DesignR.attr.colorLabelLevel2)))
            mIvClose.setBackgroundResource(R.drawable.ic_button_close)
            mProgressBar.setIndicatorColor(resources.getColor(getColorByAttr(requireActivity().theme, DesignR.attr.colorLabelLevel1)))
            if (mQRCodeLoginPresenter.checkFaceSupport()) {
                mBtnFaceLogin.setBackgroundResource(DesignR.drawable.fa_bg_simple_button)
            }
            mIvTips.setImageResource(R.drawable.mz_ic_popup_about)
            // The mask background is restored only if the current state uses one, which
            // updateQrStatus tracks through mIsShowMask.
            if (mIsShowMask) {
                mImgQRStatus.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.dialog_qr_mask_bg)
            }
            mImgQRStatus.setImageResource(mImgQRStatusRes)
            mPopupTip?.changeUiMode(requireActivity().theme)
        } catch (e: Exception) {
            GLog.e(TAG, "setSetTheme error, " + e.message)
        }
    }

    /**
     * After a face-triggered scan or during an account switch, the presenter starts over with
     * onCreate, and scanCodeFromFace is reset. Otherwise it only resumes.
     */
    override fun onResume() {
        super.onResume()
        GLog.d(TAG, "onResume")
        if (scanCodeFromFace || mIsSwitchAccount) {
            mQRCodeLoginPresenter.onCreate(requireContext().applicationContext)
            scanCodeFromFace = false
        } else {
            mQRCodeLoginPresenter.onResume(requireContext().applicationContext)
        }
    }

    /**
     * The popup is dismissed here so that it does not outlive the visible screen. The presenter is
     * paused alongside the fragment.
     */
    override fun onPause() {
        super.onPause()
        GLog.d(TAG, "onPause")
        mPopupTip?.dismiss()
        mQRCodeLoginPresenter.onPause()
    }


    /**
     * One handler serves every wired view. Early returns record the analytics click themselves,
     * because they skip the shared trackViewOnClick call at the end.
     */
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_close, R.id.view_close_mask -> {
                // 设置 Fragment 结果
                val fragmentManager = parentFragmentManager
                // The close button and close mask post RESULT_CANCELED under login_result before
                // trying to log out and finish. A tap on the root view skips this result.
                val resultBundle = Bundle().apply {
                    putInt("result", Activity.RESULT_CANCELED)
                }
                fragmentManager.setFragmentResult("login_result", resultBundle)
                GLog.e(TAG, "iv_close click, finish")
                tryLogoutAndFinish()
            }

            R.id.root -> {
                tryLogoutAndFinish()
            }

            // Any earlier popup is dismissed first, so that only one tip popup exists. The new one
            // drops down from the tips icon, shifted left by the account_x_436 dimension.
            R.id.iv_tips, R.id.view_tips_mask -> {
                mPopupTip?.dismiss()
                mPopupTip = LoginTipPop(requireActivity())
                GLog.i(TAG, "popupTipState:${mPopupTip?.isShowing}")
                mPopupTip?.run {
                    showAsDropDown(
                        mIvTips,
                        -resources.getDimensionPixelSize(R.dimen.account_x_436),
                        0
                    )
                }
            }

            R.id.aiv_qr_code -> {
                // 刷新二维码
                GLog.i(TAG, "OnClickListener QRCodeView click")
                // A visible progress indicator means a code is already loading, so the tap does
                // not start a second request.
                if (mProgressBar.visibility == View.VISIBLE) {
                    GLog.i(TAG, "qrcode is loading")
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return
                }
                mQRCodeLoginPresenter.loadNewQRCode(requireContext().applicationContext)
            }

            R.id.qr_code_login_face -> {
                context?.let {
                    // Face login requires the door to be closed. Otherwise a toast explains the
                    // precondition and the screen stays open.
                    if (!FlymeUserManager.isDoorClose()) {
                        FlymeToast.makeText(
                            it,
                            it.getString(R.string.face_auth_failed_preconditions_summary),
                            Toast.LENGTH_LONG
                        ).show()
                        SensorsDataAutoTrackHelper.trackViewOnClick(v)
                        return
                    }
                    val pkgName = it.packageName
                    val heardTitle = it.resources.getString(R.string.qr_code_title_state_show)
                    startFaceAuxiliary(
                        it,
                        heardTitle,
                        packageName = pkgName,
                        nextAction = "com.alnovia.auto.account.action.QR_LOGIN"
                    )
                }
                if (context == null) {
                    GLog.d(TAG,"context is null")
                }
                // This is reached whenever the door check passes or the context is null, so the QR
                // screen is closed once face authentication has been handed off.
                finishActivity()
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * Runs a deferred QR login that actualLogin set up through needLogin.
     */
    override fun onDetach() {
        super.onDetach()
        GLog.i(TAG, "onDetach: needLogin:$needLogin")
        if (needLogin) {
            executeLogin()
        }
    }

    // 实际触发登录的函数
    private fun actualLogin() {
        // Picks when executeLogin runs. In full-screen mode it runs after 280 ms. In the face case
        // it runs after 200 ms. In the plain QR case only needLogin is set, and onDetach performs
        // the login.
        launchMain {
            if (!mIsDelayLogin) {
                if (mLoginType == LOGIN_TYPE_FACE) {
                    delay(FACE_SWITCH_DELAY_TIME)
                    executeLogin()
                    GLog.i(TAG, "actualLogin, face login after a delay of $FACE_SWITCH_DELAY_TIME ms")
                } else {
                    GLog.i(TAG, "actualLogin, exec login")
                    needLogin = true
                    GLog.i(TAG, "set: needLogin:$needLogin")
                }
            } else {
                delay(PRINT_SCREEN_DELAY_TIME)
                executeLogin()
                GLog.i(TAG, "actualLogin, full screen, login after a delay of $PRINT_SCREEN_DELAY_TIME ms")
            }
        }
    }

    /**
     * Defaults to QR. onFaceLoginSuccess and onScanCodeLoginSuccess each overwrite it before
     * logging in.
     */
    private var mLoginType = LOGIN_TYPE_QR

    /**
     * Clears the profile fields and leaves mAccountType at -1, so executeLogin takes the id-only
     * loginUser path. For example, a result gid of "abc" logs in with loginUser(context, "abc").
     */
    private fun onFaceLoginSuccess(accountId: String) {
        mLoginType = LOGIN_TYPE_FACE
        mAccountId = accountId
        mAccountType = -1
        mAccountNickname = null
        mAccountInfo = null
        setResultOKAndFinish()

        // This calls executeLogin directly and does not go through actualLogin, so the face path
        // never waits for onDetach.
        executeLogin()
    }

    /**
     * Stores the linked ids so that executeLogin can pass them to the full loginUser call.
     */
    private fun onScanCodeLoginSuccess(flymeId: String?, flymeInfo: String?) {
        mLoginType = LOGIN_TYPE_QR
        mFlymeId = flymeId
        mFlymeInfo = flymeInfo
        actualLogin()
    }

    // 执行登录操作
    private fun executeLogin() {
        // Without an account id there is nothing to log in, so the screen is just closed.
        if (mAccountId.isNullOrEmpty()) {
            GLog.d(TAG, "executeLogin fail, mAccountId:$mAccountId")
            finishActivity()
            return
        }

        val accountNickname = mAccountNickname
        // The full login needs a known type together with a nickname and account info. If any of
        // them is missing, for example after face login, only the id is used.
        val needLoading = mAccountType != -1
                && !accountNickname.isNullOrEmpty()
                && !mAccountInfo.isNullOrEmpty()
        if (needLoading) {
            val applicationContext = requireContext().applicationContext
            // The full login and the jump to the personal-detail screen run on an IO scope that is
            // not tied to the fragment, so they continue after the fragment is gone. The context
            // is captured beforehand for that reason.
            CoroutineScope(Dispatchers.IO).launch {
                loginUser(
                    applicationContext,
                    mAccountType,
                    mAccountNickname!!,
                    mAccountId!!,
                    mAccountInfo!!,
                    mAccountIcon,
                    mFlymeId,
                    mFlymeInfo
                )

                //跳转个人信息页
                applicationContext.run {
                    val intent = getPersonalDetailIntent(this)
                    // NEW_TASK is needed because the activity is started from the application
                    // context and not from an activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                }
            }
        } else {
            // The id-only login runs on the calling thread, and a false result is only logged.
            val result = loginUser(
                requireContext().applicationContext,
                mAccountId!!
            )
            if (!result) {
                GLog.e(TAG, "executeLogin fail, result is false")
            }
        }

        // During an account switch the screen stays open for the next account, and the flag is
        // cleared so that the next login finishes normally.
        if (mIsSwitchAccount) {
            mIsSwitchAccount = false
        } else {
            finishActivity()
        }
    }

    /**
     * Unregistering twice, or unregistering a receiver that was never registered, throws. That
     * exception is logged and ignored here, which lets loginSuccess and onDestroy both call this.
     */
    private fun unregisterReceiver() {
        try {
            GLog.d(TAG, "unregisterReceiver mCloseStatusReceiver=$mCloseStatusReceiver")
            requireContext().unregisterReceiver(mCloseStatusReceiver)
        } catch (e: Exception) {
            GLog.e(TAG, "unregisterReceiver fail, e=" + e.message)
        }
    }

    /**
     * Tears down the popup, the presenter and the close receiver. By this point the receiver may
     * already have been unregistered by loginSuccess.
     */
    override fun onDestroy() {
        super.onDestroy()
        GLog.d(TAG, "onDestroy")
        mPopupTip?.dismiss()
        mQRCodeLoginPresenter.onDestroy()
        unregisterReceiver()
    }

    /**
     * @param accountType       账号类型
     */
    private fun handleLoginSuccess(
        accountId: String, accountType: Int,
        flymeId: String?, flymeInfo: String?,
        phoneText: String, accessToken: String
    ) {
        // When a linked id is present, login goes ahead right away. Otherwise
        // RequestMobileNumberFragment replaces this one inside fl_content and is added to the back
        // stack, so Back returns to the QR screen. Failures of the fragment transaction are logged
        // and the screen stays as it is.
        GLog.i(
            TAG,
            "handleLoginSuccess accountId=$accountId accountType=$accountType flymeId=$flymeId " +
                    "flymeInfo=$flymeInfo"
        )
        if (!flymeId.isNullOrEmpty()) {
            loginSuccess(accountId, accountType, flymeId, flymeInfo)
            return
        }

        try {
            val fragment = RequestMobileNumberFragment.newInstance(
                phoneText,
                accountId,
                accessToken,
                true, "bind_flyme_from_login"
            )
            parentFragmentManager.beginTransaction()
                .replace(R.id.fl_content, fragment, "HOME_PAGE_REQUEST_PHONE_TAG")
                .addToBackStack(null)
                .commit()
        } catch (e: Exception) {
            GLog.e(
                TAG, "mRequestMobileNumberLauncher launch error, " + e.message
            )
        }
    }

    /**
     * Starts the login, fires the scan-success event, and stops listening for the close broadcast
     * so that it cannot interrupt the remaining steps. It then posts the OK result and finishes.
     */
    private fun loginSuccess(
        accountId: String, accountType: Int,
        flymeId: String, flymeInfo: String?
    ) {
        onScanCodeLoginSuccess(flymeId, flymeInfo)
        onScanLoginSuccessEven()
        unregisterReceiver()
        setResultOKAndFinish()
    }

    /**
     * With no data, an empty Bundle is posted under login_result, so the listener gets no "result"
     * key in that case.
     */
    fun setResultOKAndFinish(data: Bundle? = null) {
        parentFragmentManager.setFragmentResult("login_result", data ?: Bundle())
        finishActivity()
    }

    // 设置点击事件的取消状态
    private fun setFinishOnTouchOutside(qrcodeType: Int) {
        // The code is recorded even when the fragment is detached and activity is null.
        GLog.d(TAG, "setFinishOnTouchOutside qrcodeType:$qrcodeType")
        mQrCodeType = qrcodeType // 点击事件外层可以取消status集合
        // Outside taps close the activity for every code except 4, 6 and 8. For example, timeout
        // (3) can be dismissed this way, while confirmed authorization (6) cannot.
        activity?.setFinishOnTouchOutside(
            !(qrcodeType == 4
                    || qrcodeType == 6
                    || qrcodeType == 8)
        )
    }

    /**
     * A bitmap always wins and shows the plain code. Without one, showMask decides between keeping
     * the old QR image under a mask and clearing it to the empty background. loading toggles the
     * progress indicator, and a statusRes of 0 hides the status icon.
     */
    private fun updateQrStatus(
        qrView: Bitmap? = null,
        loading: Boolean = false,
        statusRes: Int = 0,
        showMask: Boolean = false
    ) {
        if (qrView != null) {
            mIsShowMask = false
            mProgressBar.visibility = View.GONE
            mImgQRStatus.visibility = View.GONE
            mAivQRCodeView.setImageBitmap(qrView)
            mAivQRCodeView.setBackgroundResource(R.drawable.dialog_qr_bg2)
        } else {
            mIsShowMask = showMask
            // With a mask the previous QR bitmap is left in place beneath it. Without one, the
            // image and the status background are both cleared.
            if (showMask) {
                mImgQRStatus.setBackgroundResource(R.drawable.dialog_qr_mask_bg)
            } else {
                mImgQRStatus.setBackgroundResource(0)
                mAivQRCodeView.setImageResource(0)
                mAivQRCodeView.setBackgroundResource(R.drawable.dialog_qr_bg)
            }
            mProgressBar.visibility = if (loading) View.VISIBLE else View.GONE
            mImgQRStatus.visibility = if (statusRes != 0) View.VISIBLE else View.GONE
            // Stored even when it is 0, so that setSetTheme sets the same empty image again after
            // a theme change.
            mImgQRStatusRes = statusRes
            mImgQRStatus.setImageResource(statusRes)
        }
    }
}
