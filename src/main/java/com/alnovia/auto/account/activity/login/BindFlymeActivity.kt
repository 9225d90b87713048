/*
 * Runs a dialog-style form that binds an account to a phone number using an SMS verification code:
 * the user enters or confirms a phone, requests a code, ticks the policy agreement and submits.
 * onCreate must call initView, then initEvent, then initData, because the views are lateinit and
 * the text watchers must already be registered when initData fills the phone field. Text and focus
 * listeners keep the send-code link, the confirm button and the error styling in step with the
 * input, through shared error flags and countdown fields. Submitting runs bind, whose result
 * carries a flymeId that becomes the activity result before tryLogin either finishes or first logs
 * in with it.
 */
package com.alnovia.auto.account.activity.login

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.alnovia.auto.account.R
import com.alnovia.auto.account.control.PolicyAgreementStringBuilder
import com.alnovia.auto.account.core.FlymeAccountManager
import com.alnovia.auto.account.core.ISendVerificationCodeCallback
import com.alnovia.auto.account.helper.SoftKeyBoardHelper
import com.alnovia.auto.account.helper.getColorByAttr
import com.alnovia.auto.account.helper.getShowMessage
import com.alnovia.auto.account.helper.setOnClickListenerEx
import com.alnovia.auto.account.helper.startFlymePrivacyPolicyActivity
import com.alnovia.auto.account.helper.startFlymeServiceAgreementActivity
import com.alnovia.auto.account.helper.warningJitterAnimator
import com.alnovia.auto.account.uitl.isValidPhoneNumber
import com.alnovia.auto.account.uitl.networkAvailable
import com.alnovia.auto.common.coroutine.launchMain
import com.alnovia.auto.common.string.desensitization
import com.alnovia.auto.common.system.closeInputMethod
import com.alnovia.auto.design.R as DesignR
import com.alnovia.auto.design.view.setEnabledWithAlpha
import com.alnovia.auto.design.widget.FlymeToast
import com.alnovia.auto.geely.repository.impl.LoginRepository
import com.alnovia.auto.sdk.policy.util.PolicySdkToolsUtils
import com.alnovia.auto.user.sdk.FlymeUserManager
import com.jallaza.commonlib.util.GLog
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 已废弃
 */
@AndroidEntryPoint
@Deprecated("已废弃")
class BindFlymeActivity : Hilt_BindFlymeActivity(), View.OnClickListener,
    SoftKeyBoardHelper.OnSoftKeyBoardChangeListener {
    companion object {
        /**
         * Tick length of the send-code countdown, in milliseconds.
         */
        private const val DELAY_MILLIS = 1000L
        /**
         * Countdown length in ticks; with one tick per DELAY_MILLIS it is read as seconds by
         * countDown and shown in the reget_vcode text.
         */
        private const val INTERVAL = 60
        private const val TAG = "BindFlymeActivity"

        /**
         * Flips the agreement checkbox from outside the instance and reports the click to the
         * analytics helper; it reads the private mCbAgreement field, so it only works after
         * initView has run.
         */
        @JvmStatic
        fun toggleAgreementCheckBox(activity: BindFlymeActivity, view: View) {
            activity.mCbAgreement.isChecked = !activity.mCbAgreement.isChecked
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    /**
     * Injected by Hilt before onCreate continues; used only by tryLogin when the screen was opened
     * from the login flow.
     */
    @Inject
    lateinit var loginRepository: LoginRepository

    private lateinit var mBtnCancel: Button
    private lateinit var mBtnLogin: Button
    private lateinit var mCbAgreement: CheckBox
    private lateinit var mClearText: ImageView
    private lateinit var mDialogBg: ViewGroup
    private lateinit var mDialogfirst: ViewGroup
    private lateinit var mEtLoginCode: EditText
    private lateinit var mEtPhone: EditText
    private lateinit var mAgreementView: ViewGroup
    /**
     * Set by showErrorMsg and read by the code field's focus listener to choose the error or
     * normal background on focus.
     */
    private var mIsLoginCodeError: Boolean = false
    /**
     * Set only when the phone field loses focus holding a non-empty invalid number; cleared when
     * it loses focus holding a valid one.
     */
    private var mIsPhoneError: Boolean = false
    /**
     * Builds the agreement text with clickable policy and agreement spans; created in initEvent
     * before mTvAgreement.text is set from it.
     */
    private lateinit var mPolicyAgreementStringBuilder: PolicyAgreementStringBuilder
    private lateinit var mScrollView: ScrollView
    private lateinit var mTvAgreement: TextView
    private lateinit var mTvContent: TextView
    private lateinit var mTvLoginCodeErrorMsg: TextView
    private lateinit var mTvPhoneErrorMsg: TextView
    private lateinit var mTvPhoneText: TextView
    private lateinit var mTvSendLoginCode: TextView
    private lateinit var mTvTitle: TextView
    /**
     * Main-looper handler that drives the countdown runnable; onDestroy clears it so the runnable
     * stops touching views.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * False while a countdown is running, so setSendCodeTvColor keeps the send-code link disabled
     * even for a valid phone.
     */
    private var mIsSendLoginCodeEnable = true
    /**
     * Remaining countdown seconds; countDown decrements it and resets it to INTERVAL when it
     * reaches zero.
     */
    private var mSendLoginCodeTime = INTERVAL

    /**
     * Submits the phone and code after ordered guards: park gear, agreement ticked, network
     * available. Each failed guard returns before onStartLogin, so the form stays editable. After
     * onStartLogin every failure path calls onStopLogin to unlock the form. The success path does
     * not, so the form stays locked while tryLogin finishes the screen.
     */
    private fun bind() {
        var isParkGear = FlymeUserManager.isParkGear()
        if (!isParkGear) {
            FlymeToast.makeText(
                this, getString(R.string.control_account_no_park_tip),
                Toast.LENGTH_LONG
            ).show()
            return
        }

        if (!mCbAgreement.isChecked) {
            // Shakes the agreement row instead of showing text, then stops without sending
            // anything.
            warningJitterAnimator(mAgreementView)
            return
        }

        val isNetworkAvailable = networkAvailable(applicationContext)
        if (!isNetworkAvailable) {
            GLog.e(TAG, "network error")
            showErrorMsg(getString(R.string.network_fail))
            return
        }

        // mEtPhone holds the full number even when only the masked copy is on screen, because
        // initData writes the raw phone into it.
        val phone = mEtPhone.text.toString().trim()
        val code = mEtLoginCode.text.toString().trim()

        onStartLogin()

        val accessToken = intent.getStringExtra("access_token")
        /**
         * 是否auth调用
         */
        val isAuthCall = intent.getBooleanExtra("is_auth_call", false)
        if ((accessToken.isNullOrEmpty())&& !isAuthCall) {
            GLog.e(TAG, "bind error, The partner accessToken is null, unable to complete the binding operation")
            showErrorMsg(getString(R.string.network_fail))
            onStopLogin()
            return
        }

        // The same bind request the fragment form sends.
        launchMain {
            requestBindFlyme(phone, code) { resultCode, message, flymeId, flymeInfo ->
                if (!flymeId.isNullOrEmpty()) {
                    requestBindFlymeSuccess(flymeId, flymeInfo)
                } else {
                    showErrorMsg(getShowMessage(applicationContext, resultCode, message))
                    onStopLogin()
                }
            }
        }
    }

    /**
     * Starts a one-second countdown on the send-code link. The first run is posted at once, so
     * with INTERVAL 60 the link shows 59 straight away, then 58 one second later, and so on. On
     * the run where the value reaches 0 (about 59 seconds in), the link is re-enabled and the
     * state is reset for the next request. Calling it while a countdown runs would start a second
     * runnable; the link is disabled during the countdown, which keeps that from happening through
     * clicks.
     */
    private fun countDown() {
        mIsSendLoginCodeEnable = false

        mHandler.post(object : Runnable {
            override fun run() {
                // Decrement first, then test, so the displayed value never shows INTERVAL itself.
                mSendLoginCodeTime--
                if (mSendLoginCodeTime <= 0) {
                    mTvSendLoginCode.isEnabled = true
                    mTvSendLoginCode.setTextColor(
                        resources.getColor(getColorByAttr(theme, DesignR.attr.colorBrandPrimary))
                    )
                    mTvSendLoginCode.text = getString(R.string.get_vcode)

                    // 还原成重新获取验证码状态
                    mIsSendLoginCodeEnable = true
                    mSendLoginCodeTime = INTERVAL
                } else {
                    mTvSendLoginCode.isEnabled = false
                    mTvSendLoginCode.setTextColor(
                        resources.getColor(getColorByAttr(theme, DesignR.attr.colorLabelLevel1))
                    )
                    mTvSendLoginCode.text = getString(R.string.reget_vcode, mSendLoginCodeTime)

                    // 每秒刷新
                    mHandler.postDelayed(this, DELAY_MILLIS)
                }
            }
        })
    }

    /**
     * Fills the form from the intent. In verification mode the title and text change and the phone
     * field is left empty for the user to type. Otherwise a supplied phone is shown masked in
     * mTvPhoneText, with the edit text hidden but still holding the raw number. An empty phone
     * leaves the edit text visible.
     */
    private fun initData() {
        val phone = intent.getStringExtra("phone") ?: ""
        // Masks the number for display only; the raw value is what later reaches the bind request.
        val maskedPhone = desensitization(phone)
        var inputPhone = ""
        val isVerification = intent.getBooleanExtra("is_verification", false)
        if (isVerification) {
            mTvTitle.text = resources.getString(R.string.verification_flyme_account_title)
            // With no phone to mask, the base tips string is used instead of formatting an empty
            // number into the tips template.
            val content = if (TextUtils.isEmpty(maskedPhone)) {
                resources.getString(R.string.verification_flyme_account_tips_base)
            } else {
                val tips = resources.getString(R.string.verification_flyme_account_tips)
                String.format(tips, maskedPhone)
            }
            mTvContent.text = content
        } else {
            inputPhone = phone
        }

        if (inputPhone.isNotEmpty()) {
            mTvPhoneText.text = maskedPhone
            mTvPhoneText.visibility = View.VISIBLE
            mEtPhone.visibility = View.GONE
        } else {
            mTvPhoneText.visibility = View.GONE
            mEtPhone.visibility = View.VISIBLE
        }

        // Fires the phone TextWatcher. With the masked text showing, the clear button stays
        // hidden, and the send-code link and confirm button are enabled if the number is valid.
        mEtPhone.setText(inputPhone)
    }

    /**
     * Lets the keyboard's Next or Done key submit from either field, but only when
     * checkLoginBtnEnable reports valid input. Returning false in every other case leaves the
     * action to the default handling, such as moving focus.
     */
    private fun initEditEven() {
        val listener = TextView.OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_NEXT ||
                actionId == EditorInfo.IME_ACTION_DONE
            ) {
                if (checkLoginBtnEnable()) {
                    closeInputMethod(applicationContext, mEtPhone, mEtLoginCode)
                    bind()

                    return@OnEditorActionListener true
                }
            }

            false
        }
        mEtPhone.setOnEditorActionListener(listener)
        mEtLoginCode.setOnEditorActionListener(listener)
    }

    /**
     * Clears the code error message only when the text really changed. Comparing with the text
     * captured in beforeTextChanged skips watcher calls that leave the content the same. The focus
     * listener restyles both fields whenever the code field gains focus.
     */
    private fun initEditLoginCodeEven() {
        mEtLoginCode.addTextChangedListener(object : TextWatcher {
            var beforeText: String? = null

            override fun afterTextChanged(s: Editable) {
                checkLoginBtnEnable()
                // Example: replacing "1234" with the same "1234" keeps the error shown; typing
                // "12345" clears it.
                if (s.toString() != beforeText) {
                    showErrorMsg(null)
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                beforeText = s.toString()
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        mEtLoginCode.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                mEtLoginCode.background = if (mIsLoginCodeError) {
                    ContextCompat.getDrawable(this, R.drawable.ha_et_bg_err)
                } else {
                    ContextCompat.getDrawable(this, R.drawable.ha_et_bg_grey)
                }
                // The hint is dropped while focused and put back on blur only if the field is
                // still empty.
                mEtLoginCode.hint = null

                // The phone field's error state is read from the visibility of its warning text
                // rather than from mIsPhoneError; afterTextChanged on the phone field hides that
                // text on any edit.
                mEtPhone.background = if (mTvPhoneErrorMsg.visibility == View.VISIBLE) {
                    ContextCompat.getDrawable(this, R.drawable.ha_et_bg_err)
                } else {
                    ContextCompat.getDrawable(this, R.drawable.ha_et_bg_grey)
                }
            } else {
                mEtLoginCode.background = ContextCompat.getDrawable(this, R.drawable.ha_et_bg_grey)

                if (mEtLoginCode.text.isEmpty()) {
                    mEtLoginCode.hint = getString(R.string.bind_flyme_account_v_code_hint)
                }
            }
        }
    }

    /**
     * Any edit to the phone clears its warning and the code error, then re-evaluates the send-code
     * link and the confirm button. Leaving the field checks the number: a valid one clears the
     * error state, an empty one only restores the hint, and a non-empty invalid one shows the
     * phone error.
     */
    private fun initEditPhoneEven() {
        mEtPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                mTvPhoneErrorMsg.visibility = View.GONE
                mTvPhoneErrorMsg.text = null

                // The clear button appears only while the user is typing a number by hand, meaning
                // typed text is present and no masked number is shown.
                mClearText.visibility = if (s.isNotEmpty() && mTvPhoneText.text.isEmpty()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                setSendCodeTvColor()
                checkLoginBtnEnable()
                showErrorMsg(null)
            }
        })

        mEtPhone.setOnFocusChangeListener(View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                mEtPhone.background = if (mIsPhoneError) {
                    ContextCompat.getDrawable(this, R.drawable.ha_et_bg_err)
                } else {
                    ContextCompat.getDrawable(this, R.drawable.ha_et_bg_grey)
                }

                mEtLoginCode.background = ContextCompat.getDrawable(this, R.drawable.ha_et_bg_grey)
                mEtPhone.hint = null
            } else {
                // Validation runs only on focus loss, so a partial number is not flagged while it
                // is being typed.
                val isValidPhone = isValidPhoneNumber(mEtPhone.text.toString().trim())
                if (isValidPhone) {
                    mEtPhone.background = ContextCompat.getDrawable(this, R.drawable.ha_et_bg_grey)
                    mTvPhoneErrorMsg.visibility = View.GONE
                    mTvPhoneErrorMsg.text = null
                    mIsPhoneError = false
                    return@OnFocusChangeListener
                }

                if (mEtPhone.text.isEmpty()) {
                    mEtPhone.setHint(R.string.phone)
                } else {
                    mEtPhone.background = ContextCompat.getDrawable(this, R.drawable.ha_et_bg_err)
                    mTvPhoneErrorMsg.visibility = View.VISIBLE
                    mTvPhoneErrorMsg.setText(R.string.phone_err)
                    mIsPhoneError = true
                }
            }
        })
    }

    /**
     * Wires the listeners and sets the starting enabled states. The confirm button and the
     * send-code link start disabled and are enabled only by the text watchers once the input is
     * valid. It must run after initView, which assigns the lateinit views.
     */
    private fun initEvent() {
        mPolicyAgreementStringBuilder = PolicyAgreementStringBuilder(
            this,
            object : PolicyAgreementStringBuilder.OnClickListener {
                override fun onPrivacyPolicyClick(context: Context) {
                    startFlymePrivacyPolicyActivity(this@BindFlymeActivity)
                }

                override fun onUserAgreementClick(context: Context) {
                    startFlymeServiceAgreementActivity(this@BindFlymeActivity)
                }
            }
        )
        // LinkMovementMethod makes the clickable spans from PolicyAgreementStringBuilder respond
        // to taps; the transparent highlight hides the tap highlight behind the link text.
        mTvAgreement.movementMethod = LinkMovementMethod.getInstance()
        mTvAgreement.highlightColor = Color.TRANSPARENT

        mCbAgreement.setOnClickListenerEx { view: View ->
            GLog.e(TAG, "click CheckBox")
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        // 点击协议文字时切换勾选状态
        mTvAgreement.setOnClickListenerEx(DispatchingClickListener(this, 0))

        // The confirm button starts disabled; only checkLoginBtnEnable turns it on.
        setEnabledWithAlpha(mBtnLogin, false)

        mBtnLogin.setOnClickListenerEx(this)
        mBtnCancel.setOnClickListenerEx(this)
        mClearText.setOnClickListenerEx(this)

        initEditEven()
        initEditPhoneEven()
        initEditLoginCodeEven()

        mTvAgreement.text = mPolicyAgreementStringBuilder.create(R.string.agreement_vcode)
        // Stays disabled until setSendCodeTvColor sees a valid phone and no running countdown.
        mTvSendLoginCode.isEnabled = false
        mTvSendLoginCode.setOnClickListenerEx(this)
        mTvPhoneText.setOnClickListenerEx(this)

        // Registers for keyboard show and hide callbacks; onSoftKeyboardShow uses them to pin the
        // scroll position.
        SoftKeyBoardHelper(this).setOnSoftKeyBoardChangeListener(this)

        mScrollView.isSmoothScrollingEnabled = false
        // Returning true consumes every touch on the scroll view, so the user cannot drag it;
        // position changes come only from the code.
        mScrollView.setOnTouchListener { v, event -> true }
    }

    /**
     * Looks up every view in the layout. Tapping the dialog body hides the keyboard for both
     * fields.
     */
    private fun initView() {
        mTvTitle = findViewById(R.id.bind_flyme_title)
        mTvContent = findViewById(R.id.bind_flyme_content)
        mTvPhoneText = findViewById(R.id.tv_phone_text)
        mEtPhone = findViewById(R.id.et_phone)
        mClearText = findViewById(R.id.clear_text)
        mTvPhoneErrorMsg = findViewById(R.id.bind_flyme_phone_warn_tv)
        mEtLoginCode = findViewById(R.id.et_login_code)
        mTvLoginCodeErrorMsg = findViewById(R.id.bind_flyme_vcode_warn_tv)
        mTvSendLoginCode = findViewById(R.id.tv_send_login_code)
        mBtnCancel = findViewById(R.id.btn_cancel)
        mBtnLogin = findViewById(R.id.btn_login)
        mAgreementView = findViewById(R.id.verification_code_login_agreement_layout)
        mCbAgreement = findViewById(R.id.cb_agreement)
        mTvAgreement = findViewById(R.id.tv_agreement)
        mScrollView = findViewById(R.id.bind_flyme_scrollView)
        mDialogBg = findViewById(R.id.bind_flyme_dialog_bg)
        mDialogfirst = findViewById(R.id.cl_first)
        mDialogfirst.setOnClickListener { view ->
            closeInputMethod(
                applicationContext,
                mEtPhone,
                mEtLoginCode
            )
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        /**
         * 点击弹框背景时无音效
         */
        mDialogfirst.isSoundEffectsEnabled = false
    }

    /**
     * Locks both fields and the confirm button during a bind request and clears any code error;
     * onStopLogin is its counterpart.
     */
    private fun onStartLogin() {
        closeInputMethod(applicationContext, mEtPhone, mEtLoginCode)
        showErrorMsg(null)

        mEtPhone.isEnabled = false
        mEtLoginCode.isEnabled = false
        setEnabledWithAlpha(mBtnLogin, false)
        mBtnLogin.setText(R.string.logining)
    }

    /**
     * Undoes onStartLogin. bind calls it on every failure after the lock, but not on success.
     */
    private fun onStopLogin() {
        mEtPhone.isEnabled = true
        mEtLoginCode.isEnabled = true
        setEnabledWithAlpha(mBtnLogin, true)
        mBtnLogin.setText(R.string.confirm_login)
    }

    /**
     * Returns the flymeId and flymeInfo to the caller as the activity result before tryLogin
     * decides whether to finish or log in first.
     */
    private fun requestBindFlymeSuccess(flymeId: String?, flymeInfo: String?) {
        setResult(RESULT_OK, Intent().apply {
            putExtra("flyme_id", flymeId)
            putExtra("flyme_info", flymeInfo)
        })

        tryLogin(flymeId, flymeInfo)
    }

    /**
     * Asks for a code for the trimmed phone. Every callback result, whatever its code, goes
     * through getShowMessage into the code field's error line.
     */
    private fun sendCode() {
        val phone = mEtPhone.text.toString().trim()
        FlymeAccountManager.sendVerificationCode(phone,
            object : ISendVerificationCodeCallback {
                override fun onResult(code: Int, message: String) {
                    GLog.i(
                        TAG,
                        "sendVerificationCode complete, code: $code, message: $message"
                    )
                    val finalMsg = getShowMessage(applicationContext, code, message)
                    GLog.e(TAG, "sendVerificationCode callback message, $finalMsg")
                    showErrorMsg(finalMsg)
                }
            })
    }

    /**
     * The countdown starts before the request is made, so the link stays locked for the full
     * interval even if sending fails.
     */
    private fun sendVerificationCode() {
        val isNetworkAvailable = networkAvailable(applicationContext)
        if (!isNetworkAvailable) {
            GLog.e(TAG, "network error")
            showErrorMsg(getString(R.string.network_fail))
            return
        }

        countDown()
        sendCode()
    }

    /**
     * Enables the send-code link only for a valid phone with no countdown running. In the disabled
     * case the colour follows the remaining time instead of the validity.
     */
    private fun setSendCodeTvColor() {
        val isPhoneValid = isValidPhoneNumber(mEtPhone.text.toString().trim())
        if (isPhoneValid && mIsSendLoginCodeEnable) {
            mTvSendLoginCode.isEnabled = true
            mTvSendLoginCode.setTextColor(
                resources.getColor(
                    getColorByAttr(
                        theme,
                        DesignR.attr.colorBrandPrimary
                    )
                )
            )
        } else {
            mTvSendLoginCode.isEnabled = false
            if (mSendLoginCodeTime > 0) {
                mTvSendLoginCode.setTextColor(
                    resources.getColor(
                        getColorByAttr(theme, DesignR.attr.colorLabelLevel1)
                    )
                )
            } else {
                mTvSendLoginCode.setTextColor(
                    resources.getColor(
                        getColorByAttr(theme, DesignR.attr.colorBrandPrimary)
                    )
                )
            }
        }
    }

    /**
     * Re-reads theme colours and drawables onto every styled view after a configuration change,
     * such as a day/night switch. Any exception is only logged, leaving the views as they were.
     */
    private fun setSetTheme() {
        try {
            setTheme(0)
            setTheme(2131821206)
            mDialogBg.background = resources.getDrawable(R.drawable.dialog_activity_bg, theme)
            mTvTitle.setTextColor(
                resources.getColor(
                    getColorByAttr(theme, DesignR.attr.colorLabelLevel1)
                )
            )
            mTvContent.setTextColor(
                resources.getColor(
                    getColorByAttr(theme, DesignR.attr.colorLabelLevel2)
                )
            )
            mTvPhoneText.setTextColor(
                resources.getColor(
                    getColorByAttr(theme, DesignR.attr.colorLabelLevel1)
                )
            )
            mTvPhoneText.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                resources.getDrawable(R.drawable.edit_phone_icon, theme),
                null
            )
            mEtPhone.setTextColor(resources.getColor(getColorByAttr(theme, DesignR.attr.colorLabelLevel1)))
            mEtPhone.setHintTextColor(
                resources.getColor(
                    getColorByAttr(theme, DesignR.attr.colorLabelLevel4)
                )
            )
            mEtPhone.background = resources.getDrawable(R.drawable.ha_et_bg_grey, theme)
            mClearText.background = resources.getDrawable(R.drawable.dialog_ic_button_close, theme)
            mEtLoginCode.setTextColor(resources.getColor(getColorByAttr(theme, DesignR.attr.colorLabelLevel1)))
            mEtLoginCode.setHintTextColor(
                resources.getColor(
                    getColorByAttr(theme, DesignR.attr.colorLabelLevel4)
                )
            )
            mEtLoginCode.background = resources.getDrawable(R.drawable.ha_et_bg_grey, theme)
            // Reuses the normal link-state logic so the recoloured link matches the current phone
            // and countdown state.
            setSendCodeTvColor()

            mTvAgreement.setTextColor(
                resources.getColor(
                    getColorByAttr(theme, DesignR.attr.colorLabelLevel2)
                )
            )
            mBtnLogin.setTextColor(resources.getColor(DesignR.color.fa_fix_white_l1, theme))
            mBtnCancel.setTextColor(
                resources.getColor(getColorByAttr(theme, DesignR.attr.colorLabelLevel1))
            )
            mBtnLogin.background = resources.getDrawable(DesignR.drawable.fa_bg_simple_button_activated, theme)
            mBtnCancel.background = resources.getDrawable(DesignR.drawable.fa_bg_simple_button_normal, theme)
            mCbAgreement.buttonDrawable = resources.getDrawable(R.drawable.ic_checkbox_selector, theme)
            val buttonDrawable = mCbAgreement.buttonDrawable
            // Jumps the new checkbox drawable to its current checked state, so it does not animate
            // from a default state.
            buttonDrawable?.jumpToCurrentState()
        } catch (e: Exception) {
            GLog.e(TAG, "setSetTheme error, ${e.message}")
        }
    }

    private fun setStatusBars() {
        var decorView = window.decorView
        val systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        decorView.systemUiVisibility = systemUiVisibility
    }

    /**
     * An empty or null message clears the code error. Any other message shows it in red under the
     * code field and sets mIsLoginCodeError for the focus listener.
     */
    private fun showErrorMsg(msg: String?) {
        if (TextUtils.isEmpty(msg)) {
            mEtLoginCode.background = ContextCompat.getDrawable(this, R.drawable.ha_et_bg_grey)
            mTvLoginCodeErrorMsg.text = null
            mIsLoginCodeError = false
        } else {
            mEtLoginCode.background = ContextCompat.getDrawable(
                this, R.drawable.ha_et_bg_err
            )
            mTvLoginCodeErrorMsg.visibility = View.VISIBLE
            mTvLoginCodeErrorMsg.text = msg
            mIsLoginCodeError = true
        }
    }

    /**
     * Decides how the screen ends from the bind_flyme_from extra, which counts as
     * bind_flyme_from_detail when missing. From detail it finishes at once. From login it first
     * runs loginWithFlyme on the IO dispatcher, then finishes back on the main thread. Cancel
     * reaches this method with null id and info.
     */
    private fun tryLogin(flymeId: String?, flymeInfo: String?) {
        val from = intent.getStringExtra("bind_flyme_from") ?: "bind_flyme_from_detail"
        if (from == "bind_flyme_from_detail") {
            finish()
        } else if (from == "bind_flyme_from_login") {
            launchMain {
                withContext(Dispatchers.IO) {
                    loginRepository.loginWithFlyme(
                        applicationContext, flymeId, flymeInfo
                    )
                }
                finish()
            }
        }
    }

    /**
     * Returns true only for a valid trimmed phone plus a non-empty code, and sets the confirm
     * button to match. Example: a valid phone with an empty code gives false and a dimmed button;
     * adding "1" gives true.
     */
    fun checkLoginBtnEnable(): Boolean {
        var isEnable = false
        val isPhoneValid = isValidPhoneNumber(mEtPhone.text.toString().trim())
        if (isPhoneValid) {
            isEnable = mEtLoginCode.text.toString().isNotEmpty()
        }

        setEnabledWithAlpha(mBtnLogin, isEnable)
        return isEnable
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_cancel -> {
                // Disabling cancel keeps a second tap from starting tryLogin again while a
                // login-path login is still running.
                mBtnCancel.isEnabled = false
                tryLogin(null, null)
            }

            R.id.btn_login -> {
                bind()
            }

            R.id.clear_text -> {
                mTvPhoneText.visibility = View.GONE
                mTvPhoneText.text = ""
                mEtPhone.setText(null)
                mEtPhone.visibility = View.VISIBLE
                mClearText.visibility = View.GONE
            }

            // Swaps the masked number for the editable field, which already holds the full number
            // from initData, and offers the clear button.
            R.id.tv_phone_text -> {
                mTvPhoneText.visibility = View.GONE
                mTvPhoneText.text = ""
                mEtPhone.visibility = View.VISIBLE
                mClearText.visibility = View.VISIBLE
            }

            R.id.tv_send_login_code -> {
                sendVerificationCode()
            }
        }

        // Every click handled here, whatever its id, is reported to the analytics helper.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        GLog.e(TAG, "onConfigurationChanged")
        // The activity handles the configuration change itself, so colours are reapplied by hand;
        // any open policy web dialog is closed.
        setSetTheme()
        PolicySdkToolsUtils.closeWebViewDialog()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bind_flyme)
        initView()
        initEvent()
        initData()
        GLog.d(TAG, "onCreate")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the pending countdown runnable so it cannot run against a destroyed activity.
        mHandler.removeCallbacksAndMessages(null)
        GLog.d(TAG, "onDestroy")
    }

    override fun onPause() {
        mHideSelf = false
        super.onPause()
        GLog.d(TAG, "onPause")
    }

    override fun onResume() {
        super.onResume()
        GLog.d(TAG, "onResume")
    }

    override fun onSoftKeyboardHide() {
        GLog.d(TAG, "onSoftKeyboardHide")
    }

    /**
     * Each time the keyboard appears, the next scroll of the scroll view is reset to the top,
     * keeping the dialog from shifting.
     */
    override fun onSoftKeyboardShow() {
        GLog.d(TAG, "onSoftKeyboardShow")
        mScrollView.viewTreeObserver.addOnScrollChangedListener(mOnScrollChangedListener)
        GLog.d(TAG, "addOnScrollChangedListener OnScrollChangeListener=$mOnScrollChangedListener")
    }

    /**
     * One-shot listener: it resets the scroll to the top on the first scroll change, then
     * unregisters itself. Any exception is only logged.
     */
    private val mOnScrollChangedListener = object : ViewTreeObserver.OnScrollChangedListener {
        override fun onScrollChanged() {
            try {
                mScrollView.scrollTo(0, 0)
                mScrollView.viewTreeObserver.removeOnScrollChangedListener(this)
                GLog.d(TAG, "removeOnScrollChangedListener OnScrollChangeListener=$this")
            } catch (e: Exception) {
                GLog.e(TAG, "onScrollChanged err=${e.message}")
            }
        }
    }
}
