/*
 * Shows a QR-code login panel, either as an activity's content or as a standalone view tree, and
 * reflects each login state reported by a QRCodeLoginPresenter. The constructor builds the root
 * layout, binds its child views and creates the presenter; show() then installs the layout and
 * starts the presenter. Each presenter callback records a numeric state code, which decides
 * whether touching outside the activity finishes it, and redraws the QR area, title and subtitle.
 * Login, logout and face login all run the caller's callback and then close(), which cancels any
 * retry job and pauses and destroys the presenter; login and logout then wait CLOSE_DELAY before
 * acting on the account.
 */
package com.alnovia.auto.account.activity.login

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.alnovia.auto.account.AccountLogHelper
import com.alnovia.auto.account.BooleanLogHelper
import com.alnovia.auto.account.R
import com.alnovia.auto.account.activity.login.presenter.QRCodeLoginPresenter
import com.alnovia.auto.account.activity.login.view.IQRCodeLoginView
import com.alnovia.auto.account.cloud.server.PartnerAccountBridge
import com.alnovia.auto.account.cloud.server.data.QRCodeStateData
import com.alnovia.auto.account.core.FlymeAccountManager
import com.alnovia.auto.account.helper.getColorByAttr
import com.alnovia.auto.account.helper.loginUser
import com.alnovia.auto.account.helper.logoutUser
import com.alnovia.auto.account.helper.setOnClickListenerEx
import com.alnovia.auto.account.helper.startFaceAuxiliary
import com.alnovia.auto.account.widget.popup.LoginTipPop
import com.alnovia.auto.common.coroutine.launchMain
import com.alnovia.auto.design.progress.FlymeCircularProgress
import com.alnovia.auto.design.view.expandHitArea
import com.alnovia.auto.design.widget.FlymeButton
import com.alnovia.auto.design.widget.FlymeToast
import com.alnovia.auto.user.sdk.FlymeUserManager
import com.jallaza.commonlib.util.GLog
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Acts both as the presenter's view and as the click listener for its own child views, so all UI
 * reactions are routed through this one object.
 */
class SystemLoginFloatWindow(private val mContext: Context) : IQRCodeLoginView,
    View.OnClickListener {
    private lateinit var mQRCodeLoginPresenter: QRCodeLoginPresenter
    private val mRootView: RelativeLayout
    /**
     * Set by show() and invoked before close() on login, logout and face login; it stays null, and
     * those calls do nothing with it, until show() runs.
     */
    private var mCallback: (() -> Unit)? = null
    private lateinit var mIvTitle: TextView
    private lateinit var mIvSubtitle: TextView
    private lateinit var mIvClose: Button
    private lateinit var mAivQRCodeView: AppCompatImageView
    private lateinit var mProgressBar: FlymeCircularProgress
    private lateinit var mImgQRStatus: ImageView
    private lateinit var mQrBg: ConstraintLayout
    private lateinit var mBtnFaceLogin: FlymeButton
    private lateinit var mIvTips: ImageView
    private lateinit var mIvTipsMask: View
    /**
     * Created only when the tips icon or its mask is tapped, so setTheme and close use safe calls
     * on it.
     */
    private var mPopupTip: LoginTipPop? = null

    /**
     * Order matters: initWindow inflates the layout into mRootView, initView looks its children up
     * there, and the presenter is created last so it starts with every view bound.
     */
    init {
        mRootView = RelativeLayout(mContext)
        initWindow()
        initView()
        initData()
    }

    private fun initData() {
        mQRCodeLoginPresenter = QRCodeLoginPresenter(this)
    }

    private fun initView() {
        mQrBg = mRootView.findViewById(R.id.cs_qr_bg)
        mIvTitle = mRootView.findViewById(R.id.tv_title)
        mIvSubtitle = mRootView.findViewById(R.id.tv_subtitle)
        mIvClose = mRootView.findViewById(R.id.iv_close)
        mAivQRCodeView = mRootView.findViewById(R.id.aiv_qr_code)
        mProgressBar = mRootView.findViewById(R.id.aiv_qr_code_progress)
        mImgQRStatus = mRootView.findViewById(R.id.aiv_qr_code_status)
        mBtnFaceLogin = mRootView.findViewById(R.id.qr_code_login_face)
        mIvTips = mRootView.findViewById(R.id.iv_tips)
        mIvTipsMask = mRootView.findViewById(R.id.view_tips_mask)
        // A click that reaches the root view is treated like the close button: it runs onLogout,
        // which closes the panel and logs out a logged-in partner.
        mRootView.setOnClickListenerEx {
            onLogout()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        mIvTips.setOnClickListenerEx(this)
        mIvTipsMask.setOnClickListenerEx(this)
        mIvClose.setOnClickListenerEx(this)
        // The close button's touch area is enlarged by the account_x_22 dimension, in pixels,
        // without changing its drawn size.
        val expand = mContext.resources.getDimensionPixelSize(R.dimen.account_x_22)
        mIvClose.expandHitArea(expand)
        mAivQRCodeView.setOnClickListenerEx(this)
        mBtnFaceLogin.setOnClickListenerEx(this)
    }

    private fun initWindow() {
        // The layout is inflated with mRootView as its parent, so its views become children of the
        // root and can be found by initView.
        mRootView.setBackgroundColor(mContext.resources.getColor(com.alnovia.auto.design.R.color.fa_fix_black_l2))
        (mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
            R.layout.activity_system_qr_code_login, mRootView
        )
    }

    /**
     * Runs on the main thread: the callback runs and close() tears down the retry job and
     * presenter first, and loginUser is called only after a further 600 ms.
     */
    private fun onLogin(
        accountType: Int, accountNickname: String, accountId: String, accountInfo: String,
        iconBitmap: Bitmap?, flymeId: String?, flymeInfo: String?,
    ) {
        launchMain {
            mCallback?.invoke()
            close()
            delay(CLOSE_DELAY)
            loginUser(
                mContext, accountType, accountNickname, accountId, accountInfo,
                iconBitmap, flymeId, flymeInfo
            )
        }
    }

    /**
     * Uses the same callback, close and 600 ms wait as onLogin; logoutUser is called only when
     * FlymeAccountManager reports a logged-in partner, otherwise the call just logs.
     */
    private fun onLogout() {
        launchMain {
            mCallback?.invoke()
            close()
            delay(CLOSE_DELAY)
            if (FlymeAccountManager.isLoggedInPartner()) {
                logoutUser(mContext)
            } else {
                GLog.i(TAG, "is login not to logout")
            }
        }
    }

    /**
     * Reapplies the drawables and colors that depend on the theme, resolving colors through theme
     * attributes against application resources; any failure is caught and logged, so a partly
     * applied theme is possible.
     */
    fun setTheme(theme: Resources.Theme) {
        try {
            mQrBg.background = ResourcesCompat.getDrawable(
                mContext.applicationContext.resources,
                R.drawable.dialog_activity_bg,
                theme
            )
            mIvTitle.setTextColor(
                mContext.applicationContext.resources.getColor(
                    getColorByAttr(theme, com.alnovia.auto.design.R.attr.colorLabelLevel1)
                )
            )
            mIvSubtitle.setTextColor(
                mContext.applicationContext.resources.getColor(
                    getColorByAttr(theme, com.alnovia.auto.design.R.attr.colorLabelLevel2)
                )
            )
            mIvClose.background = ResourcesCompat.getDrawable(
                mContext.applicationContext.resources,
                R.drawable.ic_button_close,
                theme
            )
            mProgressBar.setIndicatorColor(
                mContext.applicationContext.resources.getColor(
                    getColorByAttr(theme, com.alnovia.auto.design.R.attr.colorLabelLevel1)
                )
            )
            mIvTips.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.mz_ic_popup_about))
            mPopupTip?.changeUiMode(theme)
        } catch (e: Exception) {
            GLog.e(TAG, "setTheme error$e")
        }
    }

    /**
     * True until the first failure is handled; that first failure waits for the device model and
     * reloads the code instead of showing an error.
     */
    private var isFirstLoad: Boolean = true
    private var mRetryJob: Job? = null
    /**
     * Last state code passed to setFinishOnTouchOutside: -1 before any state, then 0 loading, 1
     * local failure, 2 code shown, 3 timeout, 4 scanned, 5 cancelled, 6 authorization confirmed, 7
     * authorization failed, 8 login success.
     */
    var mQrCodeType: Int = -1
        private set

    /**
     * On the first failure, polls the device model on a background coroutine up to RETRY_ATTEMPTS
     * times, 3 s apart, then reloads on the main thread either way; if the model stays blank that
     * is three waits, about 9 s. A model that is already set reloads at once.
     */
    override fun updateQRCodeStateToFail() {
        if (isFirstLoad) {
            updateQrStatus(loading = true)
            var index = 1
            mRetryJob = CoroutineScope(Dispatchers.Default).launch {
                while (index <= RETRY_ATTEMPTS && PartnerAccountBridge.dependent.model.isBlank()) { // DeviceAPI 未就绪, 等待后重试
                    GLog.e(TAG, "updateQRCodeStateToFail, DeviceAPI is offline, index: $index")
                    delay(INIT_TIME_OUT)
                    index++
                }
                // The wait runs on the Default scope, and the presenter call is switched back to
                // the main thread.
                withContext(Dispatchers.Main) {
                    mQRCodeLoginPresenter.loadNewQRCode(mContext)
                }
            }
            // Cleared as soon as the job is launched, not when it finishes, so a failure from the
            // reloaded request goes to the error branch below.
            isFirstLoad = false
        } else {
            // Later failures show the refresh icon on a cleared QR area and enable the image, so
            // tapping it requests a new code.
            setFinishOnTouchOutside(1)
            mAivQRCodeView.isEnabled = true
            updateQrStatus(statusRes = R.drawable.ic_refresh)
            mIvTitle.text = mContext.resources.getString(R.string.qr_code_title_state_local_fail)
            mIvSubtitle.text = mContext.resources.getString(R.string.qr_code_subtitle_state_cancel)
        }
    }

    /**
     * The mask keeps the old QR image visible under the refresh icon.
     */
    override fun updateQRCodeStateToCancel() {
        setFinishOnTouchOutside(5)
        mAivQRCodeView.isEnabled = true
        updateQrStatus(statusRes = R.drawable.ic_refresh, showMask = true)
        mIvTitle.text = mContext.resources.getString(R.string.qr_code_title_state_cancel)
        mIvSubtitle.text = mContext.resources.getString(R.string.qr_code_subtitle_state_cancel)
    }

    override fun updateQRCodeStateToTimeOut() {
        setFinishOnTouchOutside(3)
        mAivQRCodeView.isEnabled = true
        updateQrStatus(statusRes = R.drawable.ic_refresh)
        mIvTitle.text = mContext.resources.getString(R.string.qr_code_title_state_timeout)
        mIvSubtitle.text = mContext.resources.getString(R.string.qr_code_subtitle_state_timeout)
    }

    override fun updateQRCodeStateToScanningSuccess() {
        setFinishOnTouchOutside(4)
        mAivQRCodeView.isEnabled = true
        updateQrStatus(statusRes = R.drawable.ic_success, showMask = true)
        mIvTitle.text =
            mContext.resources.getString(R.string.qr_code_title_state_scanning_success)
        mIvSubtitle.text =
            mContext.resources.getString(R.string.qr_code_subtitle_state_scanning_success)
    }

    /**
     * The QR image is disabled here so a tap cannot request a new code while authorization
     * proceeds.
     */
    override fun updateQRCodeStateToConfirmedAuthorization() {
        setFinishOnTouchOutside(6)
        mAivQRCodeView.isEnabled = false
        updateQrStatus(statusRes = R.drawable.ic_success, showMask = true)
        mIvTitle.text =
            mContext.resources.getString(R.string.qr_code_title_state_authorization_success)
        mIvSubtitle.text =
            mContext.resources.getString(R.string.qr_code_subtitle_state_authorization_success)
    }

    /**
     * Disabled while loading so taps do not start another request.
     */
    override fun updateQRCodeStateToLoading() {
        setFinishOnTouchOutside(0)
        mAivQRCodeView.isEnabled = false
        updateQrStatus(loading = true)
        mIvTitle.text = mContext.resources.getString(R.string.qr_code_title_state_show)
        mIvSubtitle.text = mContext.resources.getString(R.string.qr_code_subtitle_state_show)
    }

    override fun updateQRCodeStateToShow(qrCode: Bitmap) {
        setFinishOnTouchOutside(2)
        mAivQRCodeView.isEnabled = true
        updateQrStatus(qrCode)
        mIvTitle.text = mContext.resources.getString(R.string.qr_code_title_state_show)
        mIvSubtitle.text = mContext.resources.getString(R.string.qr_code_subtitle_state_show)
    }

    override fun scanCodeLoginFail(code: Int, message: String) {
        setFinishOnTouchOutside(7)
        mAivQRCodeView.isEnabled = true
        updateQrStatus(statusRes = R.drawable.ic_refresh)
        mIvTitle.text =
            mContext.resources.getString(R.string.qr_code_title_state_authorization_fail)
        mIvSubtitle.text =
            mContext.resources.getString(R.string.qr_code_subtitle_state_authorization_fail)
    }

    /**
     * Only the account fields needed by loginUser are forwarded; the other parameters are not used
     * here.
     */
    override fun scanCodeLoginSuccess(
        qrCodeStateData: QRCodeStateData, accountType: Int, accountNickname: String,
        accountId: String, accountInfo: String, phoneText: String,
        accessToken: String, iconBitmap: Bitmap?, flymeId: String?, flymeInfo: String?
    ) {
        setFinishOnTouchOutside(8)
        onLogin(accountType, accountNickname, accountId, accountInfo, iconBitmap, flymeId, flymeInfo)
    }

    override fun updateAccountStatusHint(accountStatusHint: String?) {
    }

    override fun supportFaceStatus(supportFace: Boolean) {
    }

    /**
     * With a bitmap, the spinner and status icon are hidden and the code is shown. Otherwise,
     * showMask keeps the current image and lays the mask over it, while no mask clears the image
     * and restores the placeholder background. For example, timeout passes only ic_refresh, which
     * clears the code and shows the refresh icon, while cancel also passes showMask and leaves the
     * old code under the mask.
     */
    private fun updateQrStatus(
        qrView: Bitmap? = null, loading: Boolean = false,
        @DrawableRes statusRes: Int = 0, showMask: Boolean = false
    ) {
        if (qrView != null) {
            mProgressBar.visibility = View.GONE
            mImgQRStatus.visibility = View.GONE
            mAivQRCodeView.setImageBitmap(qrView)
            mAivQRCodeView.setBackgroundResource(R.drawable.dialog_qr_bg2)
        } else {
            if (showMask) {
                mImgQRStatus.setBackgroundResource(R.drawable.dialog_qr_mask_bg)
            } else {
                mImgQRStatus.setBackgroundResource(0)
                mAivQRCodeView.setImageResource(0)
                mAivQRCodeView.setBackgroundResource(R.drawable.dialog_qr_bg)
            }
            if (loading) {
                if (mProgressBar.visibility != View.VISIBLE) {
                    mProgressBar.visibility = View.VISIBLE
                }
            } else {
                mProgressBar.visibility = View.GONE
            }
            // A statusRes of 0 hides the status icon, and setImageResource(0) below clears its
            // image.
            mImgQRStatus.visibility = if (statusRes != 0) View.VISIBLE else View.GONE
            mImgQRStatus.setImageResource(statusRes)

        }
    }

    /**
     * The face login button is shown only when face data exists; the layout becomes the content
     * view only for a SystemLoginActivity context, and presenter.onCreate starts the login flow.
     * Failures are logged rather than thrown.
     */
    fun show(callback: () -> Unit) {
        val allowShowFace = FlymeUserManager.haveFaceData("")
        AccountLogHelper.logInfo("show, allowShowFace: ", allowShowFace, TAG)
        mCallback = callback
        try {
            mBtnFaceLogin.visibility = if (allowShowFace) View.VISIBLE else View.GONE
            if (mContext is SystemLoginActivity) {
                mContext.setContentView(mRootView)
            }
            mQRCodeLoginPresenter.onCreate(mContext)
        } catch (e: Exception) {
            LogHelper.logError("show error, ", e.message, TAG)
        }
    }

    /**
     * The QR image only receives clicks in states that enabled it. Face login closes the panel
     * without logging out, but only when the door is reported closed.
     */
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        when (v.id) {
            R.id.aiv_qr_code -> mQRCodeLoginPresenter.loadNewQRCode(mContext)
            R.id.iv_close -> {
                onLogout()
            }
            R.id.qr_code_login_face -> {
                if (!FlymeUserManager.isDoorClose()) {
                    FlymeToast.makeText(
                        mContext,
                        mContext.getString(R.string.face_auth_failed_preconditions_summary),
                        1
                    ).show()
                    // The click is recorded before the early return because the tracking call at
                    // the end of the method is skipped.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return
                }
                val extras = mContext.resources.getString(R.string.qr_code_title_state_show)
                startFaceAuxiliary(mContext, extras)
                mCallback?.invoke()
                close()
            }

            // Any previous tip popup is dismissed before a new one is shown, so only one is open;
            // it is shifted left by the account_x_436 dimension.
            R.id.iv_tips, R.id.view_tips_mask -> {
                mPopupTip?.dismiss()
                mPopupTip = LoginTipPop(mContext)
                mPopupTip?.showAsDropDown(
                    mIvTips,
                    -mContext.resources.getDimensionPixelSize(R.dimen.account_x_436),
                    0
                )
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * Outside touches finish the activity in every state except 4, 6 and 8; for a context that is
     * not an Activity, only the state code is recorded.
     */
    private fun setFinishOnTouchOutside(qrCodeType: Int) {
        GLog.d(TAG, "setFinishOnTouchOutside qrcodeType:$qrCodeType")
        mQrCodeType = qrCodeType
        // 扫码成功、确认授权、登录成功时点击外部不关闭
        (mContext as? Activity)?.setFinishOnTouchOutside(
            qrCodeType != 4 && qrCodeType != 6 && qrCodeType != 8
        )
    }

    /**
     * The face button is dimmed to 0.3 alpha while the door is open, and its alpha is left
     * unchanged when it is hidden.
     */
    override fun onDoorStatusChange(isDoorClose: Boolean) {
        BooleanLogHelper.logInfo("isDoorClose:", isDoorClose, TAG)
        if (mBtnFaceLogin.visibility == View.VISIBLE) {
            mBtnFaceLogin.alpha = if (isDoorClose) 1.0f else 0.3f
        }
    }

    /**
     * The retry job is cancelled first, outside the try, so its delayed loadNewQRCode cannot run
     * on a presenter that has been destroyed; onPause runs before onDestroy, and errors in the
     * teardown are logged.
     */
    fun close() {
        GLog.d(TAG, "close")
        mRetryJob?.cancel()
        mRetryJob = null
        try {
            (mContext as? SystemLoginActivity)?.unregisterReceiver()
            mPopupTip?.dismiss()
            mQRCodeLoginPresenter.onPause()
            mQRCodeLoginPresenter.onDestroy()
        } catch (e: Exception) {
            LogHelper.logError("close error, ", e.message, TAG)
        }
    }

    companion object {
        private const val TAG = "SystemLoginFloatWindow"
        private const val FULL_SCREE_TITLE = "com.alnovia.auto.user.OPERATION_WINDOW"
        /**
         * INIT_TIME_OUT is the wait between device checks, CLOSE_DELAY the pause between closing
         * and the login or logout call, and RETRY_ATTEMPTS the maximum number of checks.
         */
        private const val INIT_TIME_OUT: Long = 3000L
        private const val CLOSE_DELAY: Long = 600L
        private const val RETRY_ATTEMPTS = 3
    }
}
