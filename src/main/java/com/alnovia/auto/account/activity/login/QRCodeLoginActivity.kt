/*
 * Deprecated activity that shows a login QR code, mirrors each scan state that
 * QRCodeLoginPresenter reports, and then logs the scanned or face-authenticated account in. The
 * presenter drives the screen through the IQRCodeLoginView callbacks. On a successful scan the
 * account fields are stored on the activity, and handleLoginSuccess either logs in at once through
 * loginSuccess, actualLogin and executeLogin, or opens the mobile-number screen when there is no
 * flymeId. A face-authentication launcher feeds onFaceLoginSuccess into the same executeLogin.
 * onCreate must register the result launchers before the activity starts, and the full-screen
 * checks set mIsDelayLogin, which adds a pause before login.
 */
package com.alnovia.auto.account.activity.login

import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowInsets
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope

import com.alnovia.auto.account.AccountCenterApplication
import com.alnovia.auto.account.R
import com.alnovia.auto.account.activity.login.presenter.QRCodeLoginPresenter
import com.alnovia.auto.account.activity.login.view.IQRCodeLoginView
import com.alnovia.auto.account.cloud.server.data.QRCodeStateData
import com.alnovia.auto.account.helper.getPersonalDetailIntent
import com.alnovia.auto.account.helper.getRequestMobileNumberActivityIntent
import com.alnovia.auto.account.helper.getColorByAttr
import com.alnovia.auto.account.helper.onScanLoginSuccessEven
import com.alnovia.auto.account.helper.loginUser
import com.alnovia.auto.account.helper.isLoggedIn
import com.alnovia.auto.account.helper.setOnClickListenerEx
import com.alnovia.auto.account.widget.popup.LoginTipPop
import com.alnovia.auto.common.coroutine.launchMain
import com.alnovia.auto.common.system.getForegroundUserId
import com.alnovia.auto.design.dialog.AlertDialog
import com.alnovia.auto.design.progress.FlymeCircularProgress
import com.alnovia.auto.design.widget.FlymeButton
import com.alnovia.auto.design.widget.FlymeToast
import com.alnovia.auto.geely.ActivityStackManager
import com.alnovia.auto.geely.repository.impl.LoginRepository
import com.alnovia.auto.user.sdk.FlymeUserManager
import com.jallaza.commonlib.util.GLog
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 已废弃
 */
@AndroidEntryPoint
@Deprecated(message = "已废弃")
class QRCodeLoginActivity : Hilt_QRCodeLoginActivity(), IQRCodeLoginView, View.OnClickListener {

    /**
     * Created in initPresenter during onCreate; lifecycle callbacks and the QR refresh tap all go
     * through it, so initPresenter must run before loadQRCode.
     */
    private lateinit var mQRCodeLoginPresenter: QRCodeLoginPresenter

    private lateinit var mImgQRStatus: ImageView
    private lateinit var mAivQRCodeView: AppCompatImageView
    private lateinit var mProgressBar: FlymeCircularProgress
    private lateinit var mIvTitle: TextView
    private lateinit var mIvSubtitle: TextView
    private lateinit var mIvClose: Button
    private lateinit var mIvTips: ImageView
    /**
     * Created lazily on the first tips tap and then reused; scanCodeLoginSuccess dismisses it, and
     * setSetTheme re-themes it.
     */
    private var mPopupTip: LoginTipPop? = null
    /**
     * Registered in onCreate and unregistered by loginSuccess or onDestroy, whichever runs first;
     * the helper unregisterReceiver absorbs the error from a second unregister.
     */
    private lateinit var mCloseStatusReceiver: BroadcastReceiver
    private lateinit var mRequestMobileNumberLauncher: ActivityResultLauncher<Intent>
    /**
     * Nullable so registerFaceLauncher can tell whether registration already happened and register
     * only once.
     */
    private var mAuthenticateFaceLauncher: ActivityResultLauncher<Intent>? = null

    private lateinit var mBtnFaceLogin: FlymeButton

    /**
     * -1 means no full profile is known; executeLogin then uses the id-only loginUser call, and
     * onFaceLoginSuccess resets the value to -1 for that reason.
     */
    private var mAccountType = -1
    private var mAccountNickname: String? = null
    private var mAccountId: String? = null
    private var mAccountInfo: String? = null
    private var mAccountIcon: Bitmap? = null
    private var mFlymeId: String? = null
    private var mFlymeInfo: String? = null
    private lateinit var mDialogBg: ViewGroup
    private var mAlertDialog: AlertDialog? = null
    /**
     * Kept so setSetTheme can re-apply the current status image after a configuration change; 0
     * means no status image is shown.
     */
    private var mImgQRStatusRes: Int = 0
    /**
     * Kept so setSetTheme re-applies the mask background only when the last status actually showed
     * one.
     */
    private var mIsShowMask = false

    /**
     * Set from the extra_switch_login extra in onNewIntent; while it is true, loginSuccess and
     * executeLogin leave the activity open and onResume requests a fresh code. executeLogin clears
     * it after one login.
     */
    private var mIsSwitchAccount: Boolean = false
    /**
     * Becomes true when the window looks full screen, from either a zero bottom system-bar inset
     * or a zero visible-frame top; nothing here sets it back to false.
     */
    private var mIsDelayLogin = false
    /**
     * Picks the branch in actualLogin: onFaceLoginSuccess sets LOGIN_TYPE_FACE, and
     * onScanCodeLoginSuccess sets LOGIN_TYPE_QR.
     */
    private var mLoginType = LOGIN_TYPE_QR

    private var root: View? = null

    @Inject
    lateinit var activityStackManager: ActivityStackManager

    @Inject
    lateinit var loginRepository: LoginRepository

    companion object {
        private const val TAG = "QRCodeLoginActivity"

        /**
         * In milliseconds; it is waited before handleLoginSuccess in scanCodeLoginSuccess, and
         * again before executeLogin when mIsDelayLogin is set.
         */
        private const val PRINT_SCREEN_DELAY_TIME: Long = 280
        /**
         * In milliseconds; waited in actualLogin before executeLogin for a face login on a window
         * that is not full screen.
         */
        private const val FACE_SWITCH_DELAY_TIME: Long = 200
        private const val LOGIN_TYPE_QR = 1
        private const val LOGIN_TYPE_FACE = 2

        /**
         * Pads the root view's top and bottom by the system-bar insets, keeping content clear of
         * the bars once setDecorFitsSystemWindows(false) is in effect, and marks the window full
         * screen when the bottom inset is 0. Example: top 48 and bottom 0 give a top padding of
         * 48, a bottom padding of 0 and mIsDelayLogin true. The insets pass through unchanged.
         */
        @JvmStatic
        fun applyFullScreenInsets(activity: QRCodeLoginActivity, rootView: View, view: View, insets: WindowInsets): WindowInsets {
            val systemBars = insets.getInsets(WindowInsets.Type.systemBars())
            if (systemBars.bottom == 0) {
                GLog.i(TAG, "Listening is currently full screen")
                activity.mIsDelayLogin = true
            }
            rootView.setPadding(rootView.paddingLeft, systemBars.top, rootView.paddingRight, systemBars.bottom)
            return insets
        }
    }

    /**
     * 登录
     * */
    private fun actualLogin() {
        // Three cases: not full screen with face login waits 200 ms; not full screen with QR login
        // logs in at once; full screen waits 280 ms whatever the login type. The delays run inside
        // a coroutine, so the caller is not blocked.
        launchMain {
            if (!mIsDelayLogin) {
                if (mLoginType == LOGIN_TYPE_FACE) {
                    delay(FACE_SWITCH_DELAY_TIME)

                    executeLogin()
                    GLog.i(TAG, "actualLogin, face login after a delay of $FACE_SWITCH_DELAY_TIME ms")
                    // Returning here skips the immediate executeLogin below, so the face path logs
                    // in exactly once.
                    return@launchMain
                }

                GLog.i(TAG, "actualLogin, exec login")

                executeLogin()
            } else {
                delay(PRINT_SCREEN_DELAY_TIME)

                executeLogin()
                GLog.i(TAG, "actualLogin, full screen, login after a delay of $PRINT_SCREEN_DELAY_TIME ms")
            }
        }
    }

    /**
     * The face result launcher; registered from onCreate, as launchers must be before the
     * activity starts.
     */
    private fun registerFaceLauncher() {
        // Because of the null check, the call from authenticateFace after onCreate reuses the
        // launcher registered in registerActivityResult instead of registering again.
        if (mAuthenticateFaceLauncher == null) {
            mAuthenticateFaceLauncher = registerForActivityResult(StartActivityForResult()) { result ->
                GLog.i(TAG, "onActivityResult mAuthenticateFaceLauncher resultCode: ${result.resultCode}")
                val data = result.data
                val accountId = data?.getStringExtra("authed_face_result_gid")
                val errorCode = data?.getStringExtra("result_error_code")

                GLog.i(TAG, "face launcher， accountId: $accountId, errorCode: $errorCode")

                // This error code closes the screen with no login attempt.
                if (errorCode == "-999") {
                    finish()
                    return@registerForActivityResult
                }

                // Success needs a non-empty account id and an absent or empty error code; any
                // other combination is only logged, and the QR screen stays open.
                if (!accountId.isNullOrEmpty() && errorCode.isNullOrEmpty()) {
                    onFaceLoginSuccess(accountId)
                    return@registerForActivityResult
                }

                GLog.e(TAG, "onFaceLoginSuccess fail, accountId: $accountId, errorCode: $errorCode")
            }
        }
    }

    /**
     * 拉起人脸认证页面
     * */
    private fun authenticateFace() {
        // Any throwable from registering or launching, such as no activity matching the action, is
        // caught and logged, so the QR flow carries on.
        try {
            registerFaceLauncher()

            val action = "com.alnovia.auto.account.action.FLYME_FACE_AUTHENTICATE"
            // Setting the package limits resolution to that one app; the extras pass this app's
            // package, an empty face gid, QR_LOGIN as the next action and the button title.
            Intent(action).apply {
                `package` = "com.alnovia.auto.account"
                putExtra("authed_face_gid", "")
                putExtra("extraPackageName", packageName)
                // 人脸认证完成后的 nextAction
                putExtra(
                    "extraNextAction",
                    "com.alnovia.auto.account.action.QR_LOGIN",
                )
                putExtra("extraBtnTitle", resources.getString(R.string.qr_code_title_state_show))
            }.also {
                mAuthenticateFaceLauncher?.launch(it)
            }
        } catch (e: Throwable) {
            GLog.e(TAG, "authenticateFace fail. " + e.message)
        }
    }

    /**
     * 若有录入人脸ID则拉起人脸认证
     */
    private fun checkEnrolledFaceData() {
        if (intent.action == "com.alnovia.auto.account.action.QR_LOGIN") {
            return
        }

        if (FlymeUserManager.isExcludeEnrolledFaceData(getForegroundUserId(AccountCenterApplication.sContext).toString())) {
            GLog.i(TAG, "onCreate,  isEnrolledFaceData. true. open face auth")
            authenticateFace()
        }
    }

    /**
     * 登录
     * */
    private fun executeLogin() {
        // Without an account id there is nothing to log in as, so the activity just finishes.
        val accountId = mAccountId
        if (accountId.isNullOrEmpty()) {
            GLog.d(TAG, "executeLogin fail, mAccountId:$mAccountId")
            finish()
            return
        }

        val accountNickname = mAccountNickname
        val accountInfo = mAccountInfo
        // The id-only loginUser runs synchronously when the type, nickname or info is missing; a
        // false result is only logged. Example: after face login mAccountType is -1, so this
        // branch is taken.
        if (mAccountType == -1 || accountNickname.isNullOrEmpty() || accountInfo.isNullOrEmpty()) {
            if (!loginUser(applicationContext, accountId)) {
                GLog.e(TAG, "executeLogin fail, result is false")
            }
        } else {
            // The full-profile login runs on Dispatchers.Default inside lifecycleScope and then
            // opens the personal detail screen.
            lifecycleScope.launch(Dispatchers.Default) {
                loginUser(
                    applicationContext,
                    mAccountType,
                    mAccountNickname!!,
                    mAccountId!!,
                    mAccountInfo!!,
                    mAccountIcon,
                    mFlymeId,
                    mFlymeInfo,
                )

                applicationContext.run {
                    startActivity(
                        getPersonalDetailIntent(this).apply {
                            // NEW_TASK is required because the start goes through the application
                            // context, not an Activity.
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        },
                    )
                }
            }
        }

        // In switch mode the activity stays open for the next login and the flag is used up;
        // otherwise the screen closes right after the login is started.
        if (mIsSwitchAccount) {
            mIsSwitchAccount = false
        } else {
            finish()
        }
    }

    private fun handleLoginSuccess(
        accountId: String,
        accountType: Int,
        flymeId: String?,
        flymeInfo: String?,
        phoneText: String,
        accessToken: String,
    ) {
        GLog.i(
            TAG,
            "handleLoginSuccess" +
                " accountId=$accountId accountType=$accountType flymeId=$flymeId flymeInfo=$flymeInfo",
        )

        // A flymeId means the account is already linked, so login finishes here with no extra
        // screen.
        if (!flymeId.isNullOrEmpty()) {
            loginSuccess(accountId, accountType, flymeId, flymeInfo)
            return
        }

        try {
            // The mobile-number screen gets the phone text and access token, and it is started
            // directly rather than through mRequestMobileNumberLauncher.
            val intent = getRequestMobileNumberActivityIntent(
                applicationContext,
                phoneText,
                accessToken,
                true,
                "bind_flyme_from_login",
            )
            // When no user is logged in, every activity tracked by activityStackManager is
            // finished, not only this one; otherwise only this screen closes before the new one
            // starts.
            if (!isLoggedIn()) {
                activityStackManager.finishAllActivity()
            } else {
                finish()
            }
            overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out)
            startActivity(intent)
        } catch (e: Exception) {
            GLog.e(TAG, "mRequestMobileNumberLauncher launch error, " + e.message)
        }
    }

    private fun initPresenter() {
        mQRCodeLoginPresenter = QRCodeLoginPresenter(this)
    }

    /**
     * Every view bound here is lateinit, so initView must follow setContentView and come before
     * any presenter callback; the face button is bound later, in supportFaceStatus.
     */
    private fun initView() {
        mIvTitle = findViewById(R.id.tv_title)
        mIvSubtitle = findViewById(R.id.tv_subtitle)
        mIvClose = findViewById(R.id.iv_close)
        mIvTips = findViewById(R.id.iv_tips)
        mAivQRCodeView = findViewById(R.id.aiv_qr_code)
        mProgressBar = findViewById(R.id.aiv_qr_code_progress)
        mImgQRStatus = findViewById(R.id.aiv_qr_code_status)
        mDialogBg = findViewById(R.id.dialog_bg)
        root = findViewById(R.id.root)

        mIvClose.setOnClickListenerEx(this)
        mIvTips.setOnClickListenerEx(this)
        mAivQRCodeView.setOnClickListenerEx(this)
        // A tap on the root finishes the screen (see onClick).
        root?.setOnClickListenerEx(this)
    }

    private fun loadQRCode() {
        // Starts the first QR request; the presenter answers through the updateQRCodeStateTo*
        // callbacks.
        mQRCodeLoginPresenter.onCreate(applicationContext)
    }

    /**
     * Order: start the login through onScanCodeLoginSuccess, fire the success event, and drop the
     * close receiver so a later broadcast cannot finish the screen. Then finish with RESULT_OK
     * unless an account switch is under way.
     */
    private fun loginSuccess(accountId: String, accountType: Int, flymeId: String?, flymeInfo: String?) {
        onScanCodeLoginSuccess(flymeId, flymeInfo)

        onScanLoginSuccessEven()

        unregisterReceiver()

        if (!mIsSwitchAccount) {
            setResultOKAndFinish()
        }
    }

    private fun onFaceLoginSuccess(accountId: String?) {
        // Clearing the type, nickname and info makes executeLogin take the id-only branch with the
        // face-authenticated id.
        mLoginType = LOGIN_TYPE_FACE
        mAccountId = accountId
        mAccountType = -1
        mAccountNickname = null
        mAccountInfo = null

        setResultOKAndFinish()
        executeLogin()
    }

    private fun onScanCodeLoginSuccess(flymeId: String?, flymeInfo: String?) {
        mLoginType = LOGIN_TYPE_QR
        // The ids stored here are passed by executeLogin's full-profile branch; login then goes
        // through actualLogin, so the full-screen and face delays apply.
        mFlymeId = flymeId
        mFlymeInfo = flymeInfo

        if (!mIsSwitchAccount) {
            setResultOKAndFinish()
        }
        actualLogin()
    }

    private fun registerActivityResult() {
        registerFaceLauncher()
        // The mobile-number result counts as a successful scan whatever its resultCode; flyme_id
        // and flyme_info come from the result data and may be null.
        mRequestMobileNumberLauncher =
            registerForActivityResult(StartActivityForResult()) { result ->
                GLog.d(TAG, "onActivityResult mRequestMobileNumberLauncher resultCode: ${result.resultCode}")
                val data = result.data
                onScanCodeLoginSuccess(data?.getStringExtra("flyme_id"), data?.getStringExtra("flyme_info"))
            }
    }

    private fun registerFullScreenListener() {
        try {
            // Only on API 30 (R) and later, where setDecorFitsSystemWindows and WindowInsets.Type
            // exist; on older versions mIsDelayLogin is never set by this method.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // Lets the layout draw behind the system bars; the insets listener's padding keeps
                // the content clear of them.
                window.setDecorFitsSystemWindows(false)
                val rootView = getRootView()

                // 系统栏底部 inset 为 0 时视为全屏，并按系统栏调整上下内边距
                rootView?.setOnApplyWindowInsetsListener(ActivityWindowInsetsListener(rootView, this))

                // 首次布局时根据可见区域顶部判断是否全屏
                val listener = object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        val rect = Rect()
                        rootView?.getWindowVisibleDisplayFrame(rect)
                        val realRectTop = rect.top
                        val realRectBottom = rect.bottom
                        val defHeight = window.decorView.height
                        // A visible frame that starts at y=0 means nothing sits above the window,
                        // which is treated as full screen.
                        if (realRectTop == 0) {
                            mIsDelayLogin = true
                        }
                        // Removes itself, so the check runs on the first layout pass only.
                        rootView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                        GLog.d(
                            TAG,
                            "realRectTop=$realRectTop realRectBottom=$realRectBottom defHeight=$defHeight",
                        )
                    }
                }
                rootView?.viewTreeObserver?.addOnGlobalLayoutListener(listener)
            }
        } catch (e: Exception) {
            // A failure here only loses the full-screen detection and padding; the screen itself
            // still works.
            GLog.e(TAG, "registerFullScreenListener error, " + e.message)
        }
    }

    private fun registerStatusBarAccount() {
        GLog.i(TAG, "registerStatusBarAccount")
        // Finishes this screen when the close broadcast arrives, except for two ignored ids or
        // while a bind or mobile-number screen is on top.
        mCloseStatusReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent) {
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)

                val id = intent.getIntExtra("extra_keep_status_icon_id", -1)
                // Broadcasts carrying either of these ids leave the screen open.
                if (id == 7 || id == -2) {
                    return
                }

                if (activityStackManager.topIsCurrentActivity("com.alnovia.auto.account.activity.login.RequestMobileNumberActivity") ||
                    activityStackManager.topIsCurrentActivity("com.alnovia.auto.account.activity.login.BindFlymeActivity")
                ) {
                    GLog.i(TAG, "bindFlyme showing,ignore close receiver")
                } else {
                    GLog.i(TAG, "onReceive call finish")
                    finish()
                    // Zero animations make the close immediate.
                    overridePendingTransition(0, 0)
                }
            }
        }
        val intentFilter = IntentFilter("com.alnovia.auto.systemuiplugin.CLOSE_STATUS_DIALOG")

        registerReceiver(mCloseStatusReceiver, intentFilter)
    }

    /**
     * Views keep colours resolved under the old configuration, so after a change the theme is
     * re-applied and each theme-dependent colour and drawable is set again; any open alert dialog
     * is dismissed.
     */
    private fun setSetTheme() {
        try {
            setTheme(0)

            // 重新应用对话框主题样式
            setTheme(2131821206)

            mAlertDialog?.dismiss()

            val context = this
            mDialogBg.background = ResourcesCompat.getDrawable(context.resources, R.drawable.dialog_activity_bg, context.theme)

            mIvTitle.setTextColor(
                context.resources.getColor(getColorByAttr(context.theme, com.alnovia.auto.design.R.attr.colorLabelLevel1)),
            )
            mIvSubtitle.setTextColor(
                context.resources.getColor(getColorByAttr(context.theme, com.alnovia.auto.design.R.attr.colorLabelLevel2)),
            )
            mIvClose.setBackgroundResource(R.drawable.ic_button_close)
            mIvTips.setImageResource(R.drawable.mz_ic_popup_about)
            // The status image and mask are restored from mImgQRStatusRes and mIsShowMask, because
            // they are set in code rather than by the theme.
            if (mIsShowMask) {
                mImgQRStatus.background = ContextCompat.getDrawable(this, R.drawable.dialog_qr_mask_bg)
            }
            mImgQRStatus.setImageResource(mImgQRStatusRes)

            mPopupTip?.changeUiMode(context.theme)
        } catch (e: Exception) {
            GLog.e(TAG, "setSetTheme error, " + e.message)
        }
    }

    private fun setStatusBars() {
        // These flags let the layout extend under the status and navigation bars, with sticky
        // immersive behaviour.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }

    private fun unregisterReceiver() {
        try {
            GLog.d(TAG, "unregisterReceiver mCloseStatusReceiver=$mCloseStatusReceiver")
            // loginSuccess and onDestroy can both reach this, and the receiver may not be
            // registered yet or any more; the resulting exception is caught and logged.
            unregisterReceiver(mCloseStatusReceiver)
        } catch (e: Exception) {
            GLog.e(TAG, "unregisterReceiver fail, e=" + e.message)
        }
    }

    /**
     * A bitmap shows the code and hides the spinner and overlay. Otherwise the overlay shows
     * statusRes. Example: cancel passes ic_refresh with showMask, so the mask sits over the old
     * code; fail passes no mask, so the code image is cleared and the plain background shows under
     * the refresh icon.
     */
    private fun updateQrStatus(qrView: Bitmap? = null, loading: Boolean = false, statusRes: Int = 0, showMask: Boolean = false) {
        if (qrView != null) {
            mIsShowMask = false

            mProgressBar.visibility = View.GONE
            mImgQRStatus.visibility = View.GONE

            mAivQRCodeView.setImageBitmap(qrView)
            mAivQRCodeView.setBackgroundResource(R.drawable.dialog_qr_bg2)

            return
        }

        mIsShowMask = showMask
        if (showMask) {
            mImgQRStatus.setBackgroundResource(R.drawable.dialog_qr_mask_bg)
        } else {
            mImgQRStatus.setBackgroundResource(0)
            mAivQRCodeView.setImageResource(0)
            mAivQRCodeView.setBackgroundResource(R.drawable.dialog_qr_bg)
        }
        mProgressBar.visibility = if (loading) View.VISIBLE else View.GONE
        // Status resource 0 hides the overlay, which is how the loading state shows only the
        // spinner.
        mImgQRStatus.visibility = if (statusRes == 0) View.GONE else View.VISIBLE
        mImgQRStatusRes = statusRes
        mImgQRStatus.setImageResource(statusRes)
    }

    override fun finish() {
        super.finish()
        GLog.e(TAG, "QRLogin finish")
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_close -> {
                // The close button reports RESULT_CANCELED; the other exits in this class either
                // finish without setting a result or report OK.
                setResult(Activity.RESULT_CANCELED)
                GLog.e(TAG, "iv_close click, finish")
                finish()
            }
            R.id.iv_tips -> {
                if (mPopupTip == null) {
                    mPopupTip = LoginTipPop(this)
                }

                mPopupTip?.let { popupTip ->
                    GLog.d(TAG, "popupTipState:${popupTip.isShowing}")
                    if (popupTip.isShowing) {
                        popupTip.dismiss()
                    } else {
                        // The x offset pulls the popup left by its own width, less account_x_105,
                        // so it ends near the icon; the y offset lifts it by account_y_30.
                        popupTip.showAsDropDown(
                            mIvTips,
                            -popupTip.width + resources.getDimensionPixelSize(R.dimen.account_x_105),
                            -resources.getDimensionPixelSize(R.dimen.account_y_30),
                        )
                    }
                }
            }
            R.id.aiv_qr_code -> {
                GLog.i(TAG, "OnClickListener QRCodeView click")
                // A visible spinner means a request is in flight, so the tap does not start
                // another one.
                if (mProgressBar.visibility == View.VISIBLE) {
                    GLog.i(TAG, "qrcode is loading")
                } else {
                    mQRCodeLoginPresenter.loadNewQRCode(applicationContext)
                }
            }
            R.id.qr_code_login_face -> {
                // Face auth starts only while isDoorClose is true; otherwise a toast explains the
                // precondition.
                if (!FlymeUserManager.isDoorClose()) {
                    FlymeToast.makeText(this, getString(R.string.face_auth_failed_preconditions_summary), Toast.LENGTH_LONG).show()
                } else {
                    authenticateFace()
                }
            }

            R.id.root -> {
                finish()
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        GLog.e(TAG, "onConfigurationChanged")
        setSetTheme()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Order matters: the layout and views come first so presenter callbacks can touch them,
        // and the launchers are registered while still in onCreate, as result launchers must be.
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.abc_fade_in, 0)
        setContentView(R.layout.activity_qr_code_login)
        setStatusBars()

        GLog.d(TAG, "onCreate")

        initView()

        initPresenter()

        loadQRCode()

        registerActivityResult()

        registerStatusBarAccount()

        registerFullScreenListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        GLog.d(TAG, "onDestroy")
        // Lets the presenter stop its work for this view before the receiver is dropped.
        mQRCodeLoginPresenter.onDestroy()
        unregisterReceiver()
    }

    override fun onDoorStatusChange(isDoorClose: Boolean) {
        GLog.d(TAG, "isDoorClose:$isDoorClose")
        // An open door dims the face button to 30% but leaves it clickable; onClick checks the
        // door again.
        mBtnFaceLogin.alpha = if (isDoorClose) 1f else 0.3f
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later reads of intent see this one; the switch flag takes effect in
        // onResume, which then requests a new code.
        setIntent(intent)
        mIsSwitchAccount = intent.getBooleanExtra("extra_switch_login", false)
        GLog.i(TAG, "onNewIntent isInSwitch:$mIsSwitchAccount")
    }

    override fun onPause() {
        mHideSelf = false
        super.onPause()
        GLog.d(TAG, "onPause")
        mQRCodeLoginPresenter.onPause()
    }

    // 人脸登录
    private var scanCodeFromFace = false
    override fun onResume() {
        super.onResume()
        GLog.d(TAG, "onResume")

        // A switch login gets a brand-new code through the presenter's onCreate instead of
        // resuming the old one.
        if (scanCodeFromFace || mIsSwitchAccount) {
            mQRCodeLoginPresenter.onCreate(applicationContext)
            scanCodeFromFace = false
        } else {
            mQRCodeLoginPresenter.onResume(applicationContext)
        }
    }

    override fun overridePendingTransition() {
        overridePendingTransition(0, com.alnovia.auto.design.R.anim.fa_dialog_exit)
    }

    override fun scanCodeLoginFail(code: Int, message: String) {
        // Re-enabled so a tap on the refresh icon can request a new code.
        mAivQRCodeView.isEnabled = true
        updateQrStatus(statusRes = R.drawable.ic_refresh)

        mIvTitle.text = resources.getString(R.string.qr_code_title_state_authorization_fail)
        mIvSubtitle.text = resources.getString(R.string.qr_code_subtitle_state_authorization_fail)
        mIvTips.visibility = View.GONE
    }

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
        flymeInfo: String?,
    ) {
        // The view fields are set first, because handleLoginSuccess and the login path read them
        // after the 280 ms pause.
        GLog.i(TAG, "scanCodeLoginSuccess")
        // Kept for the bind screens, whose login (loginWithFlyme) reads it, as the fragment does.
        if (flymeId.isNullOrEmpty()) {
            loginRepository.onScanCodeAuthSuccess(qrCodeStateData)
        }

        mAccountType = accountType
        mAccountNickname = accountNickname
        mAccountId = accountId
        mAccountInfo = accountInfo
        mAccountIcon = iconBitmap

        // The tip popup is closed before the pause so it is not left over the screen during login.
        launchMain {
            val popupTip = mPopupTip
            if (popupTip != null && popupTip.isShowing) {
                popupTip.dismiss()
            }

            delay(PRINT_SCREEN_DELAY_TIME)

            handleLoginSuccess(accountId, accountType, flymeId, flymeInfo, phoneText, accessToken)
        }
    }

    override fun supportFaceStatus(supportFace: Boolean) {
        // The face button is bound here, not in initView; with no support, its listener is cleared
        // as well as hidden.
        mBtnFaceLogin = findViewById(R.id.qr_code_login_face)
        mBtnFaceLogin.visibility = if (supportFace) View.VISIBLE else View.GONE
        mBtnFaceLogin.setOnClickListenerEx(if (supportFace) this else null)
    }

    override fun updateAccountStatusHint(accountStatusHint: String?) {
        // Null or empty hints show no toast.
        if (!TextUtils.isEmpty(accountStatusHint)) {
            FlymeToast.makeText(this, accountStatusHint, Toast.LENGTH_LONG).show()
        }
    }

    override fun updateQRCodeStateToCancel() {
        mAivQRCodeView.isEnabled = true
        updateQrStatus(statusRes = R.drawable.ic_refresh, showMask = true)

        mIvTitle.text = resources.getString(R.string.qr_code_title_state_cancel)
        mIvSubtitle.text = resources.getString(R.string.qr_code_subtitle_state_cancel)
        mIvTips.visibility = View.GONE
    }

    override fun updateQRCodeStateToConfirmedAuthorization() {
        // Taps are disabled because login is already going ahead; the success icon is shown with
        // the mask.
        mAivQRCodeView.isEnabled = false
        updateQrStatus(statusRes = R.drawable.ic_success, showMask = true)

        mIvTitle.text = resources.getString(R.string.qr_code_title_state_authorization_success)
        mIvSubtitle.text =
            resources.getString(R.string.qr_code_subtitle_state_authorization_success)
        mIvTips.visibility = View.GONE
    }

    override fun updateQRCodeStateToFail() {
        mAivQRCodeView.isEnabled = true
        updateQrStatus(statusRes = R.drawable.ic_refresh)

        mIvTitle.text = resources.getString(R.string.qr_code_title_state_local_fail)
        mIvSubtitle.text = resources.getString(R.string.qr_code_subtitle_state_cancel)
        mIvTips.visibility = View.GONE
    }

    override fun updateQRCodeStateToLoading() {
        // Taps are disabled while loading; onClick also ignores them while the spinner is visible.
        mAivQRCodeView.isEnabled = false
        updateQrStatus(loading = true)

        mIvTitle.text = resources.getString(R.string.qr_code_title_state_show)
        mIvSubtitle.text = resources.getString(R.string.qr_code_subtitle_state_show)
        mIvTips.visibility = View.VISIBLE
    }

    override fun updateQRCodeStateToScanningSuccess() {
        mAivQRCodeView.isEnabled = true
        updateQrStatus(statusRes = R.drawable.ic_success, showMask = true)

        mIvTitle.text = resources.getString(R.string.qr_code_title_state_scanning_success)
        mIvSubtitle.text = resources.getString(R.string.qr_code_subtitle_state_scanning_success)
        mIvTips.visibility = View.GONE
    }

    override fun updateQRCodeStateToShow(qrCode: Bitmap) {
        mAivQRCodeView.isEnabled = true
        // Passing the bitmap clears the mask flag, so a later theme change will not bring the mask
        // back.
        updateQrStatus(qrView = qrCode)

        mIvTitle.text = resources.getString(R.string.qr_code_title_state_show)
        mIvSubtitle.text = resources.getString(R.string.qr_code_subtitle_state_show)
        mIvTips.visibility = View.VISIBLE
    }

    override fun updateQRCodeStateToTimeOut() {
        // Timeout shows the refresh icon without the mask and re-enables taps, so the user can
        // request a new code.
        mAivQRCodeView.isEnabled = true
        updateQrStatus(statusRes = R.drawable.ic_refresh)

        mIvTitle.text = resources.getString(R.string.qr_code_title_state_timeout)
        mIvSubtitle.text = resources.getString(R.string.qr_code_subtitle_state_timeout)
        mIvTips.visibility = View.GONE
    }
}
