/*
 * Hosts a dialog-style screen where the user enters a phone number and a six-digit verification
 * code, ticks the agreement box and starts a binding coroutine from bind(). onViewCreated finds
 * the views in initView, attaches listeners and input filters in initEvent, and then fills fields
 * from the arguments in initData, so the text watchers already react to a prefilled number. Text
 * and focus listeners keep the send-code link, the confirm button and a shared error line under
 * the code field in step with the input, while a main-looper Handler drives the 60-second resend
 * countdown. On success or cancel, tryLogin records the result and finishes the host; for the
 * "bind_flyme_from_login" origin it also sets needLogin, and onDetach then runs a further step on
 * the IO dispatcher. Configuration changes re-resolve the themed colours and drawables in
 * setSetTheme.
 */
package com.alnovia.auto.account.activity.login

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowInsetsAnimation
import android.view.animation.LinearInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.alnovia.auto.account.AccountLog
import com.alnovia.auto.account.R
import com.alnovia.auto.account.activity.BaseDialogActivity
import com.alnovia.auto.account.control.PolicyAgreementStringBuilder
import com.alnovia.auto.account.core.FlymeAccountManager
import com.alnovia.auto.account.core.ISendVerificationCodeCallback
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
 * Hilt supplies loginRepository, so the hosting activity must also be one Hilt can inject into.
 */
@AndroidEntryPoint
class BindFlymeFragment : BaseAccountFragment(), View.OnClickListener {

    @Inject
    lateinit var loginRepository: LoginRepository
    /**
     * Set only by tryLogin, together with flymeInfo; both stay null after a cancel, because cancel
     * passes null for each.
     */
    var flymeId: String? = null
    var flymeInfo: String? = null
    /**
     * True only after tryLogin has run for the "bind_flyme_from_login" origin; onDetach reads it
     * to decide whether to launch its IO step.
     */
    private var needLogin = false
    private lateinit var mBtnLogin: Button
    private lateinit var mTvTitle: TextView
    private lateinit var mTvAgreement: TextView
    private lateinit var mTvContent: TextView
    private lateinit var mScrollView: ScrollView
    private lateinit var mTvPhoneText: TextView
    private lateinit var mEtPhone: EditText
    private lateinit var mClearText: ImageView
    private lateinit var mTvLoginCodeErrorMsg: TextView
    private lateinit var mEtLoginCode: EditText
    private lateinit var mBtnCancel: Button
    private lateinit var mCbAgreement: CheckBox
    private lateinit var mTvSendLoginCode: TextView
    private lateinit var mDialogBg: ViewGroup
    private lateinit var mAgreementView: ConstraintLayout
    private lateinit var mDialogfirst: ViewGroup

    /**
     * to deal with the user's agreement and privacy clauses
     */
    private lateinit var mPolicyAgreementStringBuilder: PolicyAgreementStringBuilder
    /**
     * Runs the countdown ticks on the main thread; onDestroy clears it, so no pending tick
     * outlives the fragment.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * False while a countdown runs; setSendCodeTvColor will not enable the send-code link until
     * countDown sets this back to true.
     */
    private var mIsSendLoginCodeEnable: Boolean = true
    /**
     * Seconds left in the countdown. It holds INTERVAL while idle and shows 59 down to 0 while
     * running.
     */
    private var mSendLoginCodeTime: Int = INTERVAL

    // 验证码是否有错误提示
    private var mIsLoginCodeError = false
    private lateinit var mTvPhoneErrorMsg: TextView
    /**
     * Set by the phone field's blur check; setSetTheme reads it to decide whether to keep the
     * error background after a theme change.
     */
    private var mIsPhoneError = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(
            R.layout.activity_bind_flyme,
            container,
            false
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing every callback and message stops a running countdown, so its runnable no longer
        // posts itself.
        mHandler.removeCallbacksAndMessages(null)
        GLog.d(TAG, "onDestroy")
    }

    override fun onDetach() {
        super.onDetach()
        AccountLog.log("onDetach needLogin:", needLogin, TAG)
        // When needLogin is set, launchMain starts a coroutine that switches to Dispatchers.IO and
        // runs OnDetachBlock, built from this fragment, as the withContext block.
        if (needLogin) {
            launchMain {
                GLog.i(TAG, "tryLogin finish")
                withContext(
                    Dispatchers.IO,
                    OnDetachBlock(this@BindFlymeFragment)
                )
            }
        }
    }

    override fun onPause() {
        super.onPause()
        GLog.d(TAG, "onPause")
    }

    override fun onResume() {
        super.onResume()
        GLog.d(TAG, "onResume")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The host dialog's dimmed background follows the argument; it is applied on resume.
        (activity as? BaseDialogActivity)?.mShowTranslucentBackground =
            arguments?.getBoolean("show_translucent_background", true) ?: true
        // Order matters: views must be found before initEvent attaches listeners, and initData
        // runs last so the prefilled number passes through the phone watcher and updates the
        // send-code link and the confirm button.
        initView(view)
        initEvent()
        initData()

        GLog.d(TAG, "onViewCreated")
        // Tied to viewLifecycleOwner, so the back callback is removed when the view is destroyed
        // and is not registered twice when the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            BackPressedCallback()
        )
    }


    /**
     * 绑定魅族账号
     *
     * 检查挡位、协议勾选与网络后发起绑定，
     * 缺少合作方 accessToken 且非授权调用时提示失败并恢复默认状态
     */
    private fun bind() {
        // The checks run in a fixed order and each one returns early. isParkGear() must be true,
        // or a long toast is shown. The agreement box must be ticked, or the agreement row shakes.
        // The network must be available, or the error line shows network_fail. Only after all
        // three are the inputs locked.
        val isParkGear = FlymeUserManager.isParkGear()
        if (!isParkGear) {
            FlymeToast.makeText(
                requireContext().applicationContext,
                getString(R.string.control_account_no_park_tip),
                Toast.LENGTH_LONG
            ).show()
            return
        }
        if (!mCbAgreement.isChecked) {
            warningJitterAnimator(mAgreementView)
            return
        }
        val context = requireContext().applicationContext
        if (!networkAvailable(context)) {
            GLog.e(TAG, "network error")
            val notice = getString(R.string.network_fail)
            showErrorMsg(notice)
            return
        }
        // Both fields are read before onStartLogin disables them; the input filters already limit
        // both fields to digits.
        val phone = mEtPhone.text.toString().trim()
        val password = mEtLoginCode.text.toString().trim()
        // 启动登录中的状态，置为不可输入，按钮更改为"登录中"，二次点击无效
        onStartLogin()

        // Binding goes on when the arguments hold a non-empty access_token or is_auth_call is
        // true. Otherwise the locked state from onStartLogin is undone and network_fail is shown.
        // If it goes on, BindFlymeCoroutine is launched with the trimmed phone, the code and the
        // is_auth_call flag.
        val accessToken = arguments?.getString("access_token")
        val isAuthCall = arguments?.getBoolean("is_auth_call", false) ?: false
        if (accessToken.isNullOrEmpty() && !isAuthCall) {
            GLog.e(
                TAG,
                "bind error, The partner accessToken is null, unable to complete the binding operation"
            )
            showErrorMsg(getString(R.string.network_fail))
            // 恢复输入与按钮状态
            onStopLogin()
            return
        }

        // 开始绑定操作
        launchMain(BindFlymeCoroutine(phone, password, this@BindFlymeFragment, isAuthCall))
    }


    /**
     * 发送验证码后倒计时操作
     */
    private fun countDown() {
        // Marks a countdown as running so that setSendCodeTvColor keeps the link disabled; the
        // first tick is posted with no delay.
        mIsSendLoginCodeEnable = false
        mHandler.post(object : Runnable {
            @SuppressLint("SetTextI18n")
            override fun run() {
                // The decrement comes first. With INTERVAL 60, the link shows 59 at once, then 58
                // after 1000 ms, and so on down to 0. The tick after 0 drops the counter to -1,
                // restores the get_vcode text, resets it to 60 and lets setSendCodeTvColor
                // re-enable the link only if the number is still valid.
                mSendLoginCodeTime--

                if (mSendLoginCodeTime < 0) {
                    mTvSendLoginCode.text = getString(R.string.get_vcode)
                    mIsSendLoginCodeEnable = true
                    mSendLoginCodeTime = INTERVAL
                    setSendCodeTvColor()
                } else {
                    // Applied again on every tick, so the link stays disabled and greyed even if
                    // the phone watcher repainted it in between.
                    mTvSendLoginCode.isEnabled = false
                    mTvSendLoginCode.setTextColor(
                        ContextCompat.getColor(
                            requireContext().applicationContext,
                            R.color.person_bind_code_disable_color
                        )
                    )
                    mTvSendLoginCode.text = getString(R.string.reget_vcode, mSendLoginCodeTime)
                    // Reposts the same runnable, so each countDown call keeps a single chain of
                    // ticks until the reset branch stops reposting.
                    mHandler.postDelayed(this, DELAY_MILLIS)
                }
            }
        })
    }


    private fun initData() {
        // A missing phone argument becomes an empty string, which leaves the editable field
        // visible and empty.
        val phone = arguments?.getString("phone") ?: ""
        val desensitizationPhone = desensitization(phone)

        // Stored in the companion object, so one value is shared by every instance of this
        // fragment and holds whatever the last initData call wrote.
        isVerification = arguments?.getBoolean("is_verification", false) ?: false
        var tipsVal = ""
        // In verification mode only the title and content change, and tipsVal stays empty. The
        // masked number then appears only inside the content text, while the editable field stays
        // visible and is set to empty text.
        if (isVerification) {
            mTvTitle.text =
                resources.getString(R.string.verification_flyme_account_title)
            mTvContent.text = if (TextUtils.isEmpty(desensitizationPhone)) {
                resources.getString(R.string.verification_flyme_account_tips_base)
            } else {
                String.format(
                    resources.getString(R.string.verification_flyme_account_tips),
                    desensitizationPhone
                )
            }
        } else {
            // With a phone argument outside verification mode, the masked number is shown
            // read-only and the hidden edit field gets the raw digits, so validation and bind()
            // use the full number. mTvPhoneText is filled before setText, so the watcher sees
            // non-empty masked text and keeps the clear icon hidden.
            tipsVal = phone
        }

        if (tipsVal.isNotEmpty()) {
            mTvPhoneText.text = desensitizationPhone
            mTvPhoneText.visibility = View.VISIBLE
            mEtPhone.visibility = View.GONE
        } else {
            mTvPhoneText.visibility = View.GONE
            mEtPhone.visibility = View.VISIBLE
        }

        // 将默认手机号填入输入框
        mEtPhone.setText(tipsVal as CharSequence?)
    }


    @Suppress("DEPRECATION")
    private fun initEditEven() {
        // 为两个输入框设置自定义的文本选择操作回调
        val callback = ModeCallback()
        // One ModeCallback instance serves both fields.
        mEtPhone.customSelectionActionModeCallback = callback
        mEtLoginCode.customSelectionActionModeCallback = callback

        // Also registers the keyboard-driven dialog shift, which only takes effect on API 30 and
        // later.
        showDialogInput()
    }

    // 验证码输入框的输入与焦点监听
    private fun initEditLoginCodeEven() {
        // beforeText records the content before each edit, so the error line clears only when the
        // text really changed; the confirm-button state is rechecked on every edit.
        mEtLoginCode.addTextChangedListener(object : TextWatcher {
            var beforeText: String? = null
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                beforeText = s.toString()
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                checkLoginBtnEnable()
                if (s.toString() != beforeText) {
                    showErrorMsg(null)
                }
            }
        })
        mEtLoginCode.onFocusChangeListener = DispatchingFocusListener(this, 0)
    }


    /**
     * 初始化手机号码编辑框
     */
    private fun initEditPhoneEven() {
        mEtPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            // Any edit hides the phone error. It shows the clear icon only when the field has text
            // and no masked number is displayed. It then refreshes the send-code link, the confirm
            // button and the code error line.
            override fun afterTextChanged(s: Editable) {
                GLog.d(TAG, "afterTextChanged$s")
                mTvPhoneErrorMsg.visibility = View.GONE
                mTvPhoneErrorMsg.text = null
                mClearText.visibility =
                    if (s.isNotEmpty() && mTvPhoneText.text.isEmpty()) View.VISIBLE
                    else View.GONE
                setSendCodeTvColor()
                checkLoginBtnEnable()
                showErrorMsg(null)
            }
        })
        // Gaining focus resets both backgrounds to grey and removes the hint. Losing focus checks
        // the trimmed number. A valid number clears the error, and an empty field gets its hint
        // back with no error. Any other text, such as "12345", shows phone_err with the error
        // background and sets mIsPhoneError.
        mEtPhone.setOnFocusChangeListener { _, hasFocus ->
            run {
                if (hasFocus) {
                    mEtPhone.background =
                        ContextCompat.getDrawable(requireContext(), R.drawable.ha_et_bg_grey)
                    mEtLoginCode.background =
                        ContextCompat.getDrawable(requireContext(), R.drawable.ha_et_bg_grey)
                    mEtPhone.hint = null
                } else {
                    if (isValidPhoneNumber(mEtPhone.text.toString().trim())) {
                        mEtPhone.background =
                            ContextCompat.getDrawable(requireContext(), R.drawable.ha_et_bg_grey)
                        mTvPhoneErrorMsg.visibility = View.GONE
                        mTvPhoneErrorMsg.text = null
                        mIsPhoneError = false
                    } else {
                        if (mEtPhone.text.isEmpty()) {
                            mEtPhone.setHint(R.string.bind_flyme_account_phone_hint)
                        } else {
                            mEtPhone.background =
                                ContextCompat.getDrawable(requireContext(), R.drawable.ha_et_bg_err)
                            mTvPhoneErrorMsg.visibility = View.VISIBLE
                            mTvPhoneErrorMsg.setText(R.string.phone_err)
                            mIsPhoneError = true
                        }
                    }
                }
            }
        }
    }


    /**
     * 初始化点击事件
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initEvent() {

        // 初始化协议字符串创建器并注册隐私协议、用户协议点击事件
        mPolicyAgreementStringBuilder = PolicyAgreementStringBuilder(requireActivity(),
            object : PolicyAgreementStringBuilder.OnClickListener {
                override fun onUserAgreementClick(context: Context) {
                    // 用户点击了用户协议，打开用户协议界面
                    startFlymeServiceAgreementActivity(requireActivity())
                }

                override fun onPrivacyPolicyClick(context: Context) {
                    // 用户点击了隐私政策，打开隐私政策界面
                    startFlymePrivacyPolicyActivity(requireActivity())
                }
            })

        // 点击事件设置
        mTvAgreement.movementMethod = LinkMovementMethod.getInstance()
        // A zero highlight colour stops tapped link spans from being painted with a selection
        // background.
        mTvAgreement.highlightColor = 0
        // The box toggles itself; this listener only logs the click and reports it to the click
        // tracker.
        mCbAgreement.setOnClickListenerEx { view ->
            GLog.e(TAG, "click CheckBox")
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        // Tapping the agreement text flips the checkbox, so the whole line works as its label.
        mTvAgreement.setOnClickListenerEx { view ->
            mCbAgreement.isChecked = !mCbAgreement.isChecked
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        // Starts disabled until checkLoginBtnEnable sees a valid number and a non-empty code;
        // onStopLogin also enables it directly.
        mBtnLogin.setEnabledWithAlpha(false)
        // Clicks go to this fragment's onClick, which dispatches by view id.
        mBtnLogin.setOnClickListenerEx(this)
        mBtnCancel.setOnClickListenerEx(this)
        mClearText.setOnClickListenerEx(this)

        // The watchers are attached here, before initData fills the phone field.
        initEditEven()
        initEditPhoneEven()
        initEditLoginCodeEven()
        // Keeps only the digit characters of each inserted chunk, so pasting "138-0013 8000"
        // yields "13800138000". Char.isDigit accepts any Unicode digit, not only ASCII ones.
        val phoneFilter = InputFilter { source, _, _, _, _, _ ->
            val sourceStr = source.toString()
            val res = buildString {
                for (ch in sourceStr) {
                    when {
                        ch.isDigit() -> append(ch)
                    }
                }
            }
            res
        }
        // Filters run in array order, so non-digits are removed before the length cap of 11 for
        // the phone and 6 for the code.
        mEtPhone.filters = arrayOf(phoneFilter, InputFilter.LengthFilter(11))
        mEtLoginCode.filters = arrayOf(phoneFilter, InputFilter.LengthFilter(6))
        mTvAgreement.text =
            mPolicyAgreementStringBuilder.create(R.string.agreement_vcode)
        // Stays disabled until setSendCodeTvColor, called from the phone watcher, finds a valid
        // number.
        mTvSendLoginCode.isEnabled = false
        mTvSendLoginCode.setOnClickListenerEx(this)
        mTvPhoneText.setOnClickListenerEx(this)
        mScrollView.isSmoothScrollingEnabled = false
        // Returning true consumes every touch, so the user cannot scroll this ScrollView by
        // dragging.
        mScrollView.setOnTouchListener { _, _ ->
            // 拦截触摸事件，禁止滑动
            true
        }
    }


    /**
     * 初始化布局
     * @param view
     */
    private fun initView(view: View) {
        mTvTitle = view.findViewById(R.id.bind_flyme_title)
        mTvContent = view.findViewById(R.id.bind_flyme_content)
        mTvPhoneText = view.findViewById(R.id.tv_phone_text)
        mEtPhone = view.findViewById(R.id.et_phone)
        mClearText = view.findViewById(R.id.clear_text)
        mTvPhoneErrorMsg = view.findViewById(R.id.bind_flyme_phone_warn_tv)
        mEtLoginCode = view.findViewById(R.id.et_login_code)
        mTvLoginCodeErrorMsg = view.findViewById(R.id.bind_flyme_vcode_warn_tv)
        mTvSendLoginCode = view.findViewById(R.id.tv_send_login_code)
        mBtnCancel = view.findViewById(R.id.btn_cancel)
        mBtnLogin = view.findViewById(R.id.btn_login)
        mAgreementView = view.findViewById(R.id.verification_code_login_agreement_layout)
        mCbAgreement = view.findViewById(R.id.cb_agreement)
        mTvAgreement = view.findViewById(R.id.tv_agreement)
        mScrollView = view.findViewById(R.id.bind_flyme_scrollView)
        // Tapping the dialog background hides the soft keyboard through the phone field's window
        // token.
        mDialogBg = view.findViewById<ViewGroup>(R.id.bind_flyme_dialog_bg).apply {
            setOnClickListener { view: View? ->
                // 关闭输入法
                this@BindFlymeFragment.context?.let {
                    val inputMethodManager =
                        it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(mEtPhone.windowToken, 0)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }
        // A tap on the first container closes the keyboard for both fields; its click sound is
        // switched off.
        mDialogfirst = view.findViewById<ViewGroup>(R.id.cl_first).apply {
            setOnClickListener { view: View ->
                closeInputMethod(requireContext().applicationContext, mEtPhone, mEtLoginCode)
                val comeFrom = arguments?.getString("bind_flyme_from") ?: "bind_flyme_from_detail"
                when (comeFrom) {
                    "bind_flyme_from_detail" -> {
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            isSoundEffectsEnabled = false
        }
    }


    /**
     * 登录服务开始到登录完成这段时间通用处理
     */
    @SuppressLint("SetTextI18n")
    private fun onStartLogin() {
        // The keyboard closes and the error line clears first. Then both fields and the confirm
        // button lock and the button shows the logining text, so further taps do nothing until
        // onStopLogin runs.
        closeInputMethod(requireContext().applicationContext, mEtPhone, mEtLoginCode)
        showErrorMsg(null)
        mEtPhone.isEnabled = false
        mEtLoginCode.isEnabled = false
        mBtnLogin.setEnabledWithAlpha(false)
        mBtnLogin.text = getString(R.string.logining)
    }


    /**
     * 恢复登录状态，用于登录失败后的状态
     */
    fun onStopLogin() {
        // Undoes onStartLogin field by field and restores the confirm_login label; the button is
        // enabled directly rather than through checkLoginBtnEnable.
        mEtPhone.isEnabled = true
        mEtLoginCode.isEnabled = true
        mBtnLogin.setEnabledWithAlpha(true)
        mBtnLogin.text = getString(R.string.confirm_login)
    }

    fun requestBindFlymeSuccess(flymeId: String?, flymeInfo: String?) {
        // Publishes RESULT_OK with the id and info extras before tryLogin finishes the host, so
        // the caller receives them; with no host attached the result is skipped.
        val intent = Intent().apply {
            putExtra("flyme_id", flymeId)
            putExtra("flyme_info", flymeInfo)
        }
        activity?.setResult(Activity.RESULT_OK, intent)
        tryLogin(flymeId, flymeInfo)
    }

    @SuppressLint("SetTextI18n")
    private fun sendCode() {
        val phone = mEtPhone.text.toString().trim()
        // The callback may arrive after the fragment has detached; it then returns early because
        // context is null.
        FlymeAccountManager.sendVerificationCode(phone, object :
            ISendVerificationCodeCallback {

            override fun onResult(code: Int, message: String) {
                GLog.i(TAG, "sendVerificationCode complete, code: $code, message: $message")
                val context = context ?: return
                // getShowMessage turns the code and message into display text, which always goes
                // to the error line; showErrorMsg clears the line when that text is null or empty.
                val showMessage = getShowMessage(
                    context.applicationContext,
                    code,
                    message,
                )
                LogHelper.logError(
                    "sendVerificationCode callback message, ",
                    showMessage,
                    TAG
                )
                showErrorMsg(showMessage)
            }
        })
    }

    private fun sendVerificationCode() {
        // Without a network connection neither the countdown nor the request starts.
        if (!networkAvailable(requireContext().applicationContext)) {
            GLog.e(TAG, "network error")
            val notice = getString(R.string.network_fail)
            showErrorMsg(notice)
            return
        }
        // The countdown starts before the request goes out, so the link stays locked for the full
        // interval even when the request fails.
        countDown()
        sendCode()
    }


    /**
     * 更新发送验证码tv颜色
     */
    private fun setSendCodeTvColor() {
        // The link gets the brand colour and is enabled only when the trimmed number is valid and
        // no countdown runs. Otherwise it is disabled. While idle the counter holds 60, which
        // gives the disabled colour; only a counter at 0 or below gives the brand colour.
        if (isValidPhoneNumber(mEtPhone.text.toString().trim()) && mIsSendLoginCodeEnable) {
            mTvSendLoginCode.isEnabled = true
            mTvSendLoginCode.setTextColor(
                resources.getColor(
                    getColorByAttr(
                        requireActivity().theme,
                        com.alnovia.auto.design.R.attr.colorBrandPrimary
                    )
                )
            )
        } else {
            mTvSendLoginCode.isEnabled = false
            if (mSendLoginCodeTime <= 0) {
                mTvSendLoginCode.setTextColor(
                    resources.getColor(
                        getColorByAttr(
                            requireActivity().theme,
                            com.alnovia.auto.design.R.attr.colorBrandPrimary
                        )
                    )
                )
            } else {
                mTvSendLoginCode.setTextColor(
                    ContextCompat.getColor(
                        requireContext().applicationContext,
                        R.color.person_bind_code_disable_color
                    )
                )
            }
        }
    }


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        GLog.e(TAG, "onConfigurationChanged")
        // Every configuration change re-applies the themed colours and closes any open
        // PolicySdkToolsUtils web dialog.
        setSetTheme()
        PolicySdkToolsUtils.closeWebViewDialog()
    }

    private fun setSetTheme() {
        // Re-resolves every colour and drawable from the activity theme so the views match the
        // current configuration. All steps share one try block, so a failure partway through
        // leaves the later views unchanged and is only logged.
        try {
            requireActivity().setTheme(0);
            requireActivity().setTheme(2131821206);
            mDialogBg.background = resources.getDrawable(
                R.drawable.dialog_activity_bg,
                requireActivity().theme
            );
            mTvTitle.setTextColor(
                resources.getColor(
                    getColorByAttr(
                        requireActivity().theme,
                        com.alnovia.auto.design.R.attr.colorLabelLevel1
                    )
                )
            );
            mTvContent.setTextColor(
                resources.getColor(
                    getColorByAttr(
                        requireActivity().theme,
                        com.alnovia.auto.design.R.attr.colorLabelLevel2
                    )
                )
            );
            mTvPhoneText.setTextColor(
                resources.getColor(
                    getColorByAttr(
                        requireActivity().theme,
                        com.alnovia.auto.design.R.attr.colorLabelLevel1
                    )
                )
            );
            mTvPhoneText.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                resources.getDrawable(
                    R.drawable.edit_phone_icon,
                    requireActivity().theme
                ),
                null
            )
            mEtPhone.setTextColor(
                resources.getColor(
                    getColorByAttr(
                        requireActivity().theme,
                        com.alnovia.auto.design.R.attr.colorLabelLevel1
                    )
                )
            );
            mEtPhone.setHintTextColor(
                resources.getColor(
                    getColorByAttr(
                        requireActivity().theme,
                        com.alnovia.auto.design.R.attr.colorLabelLevel4
                    )
                )
            );
            // The phone field keeps the error background only when the number is invalid,
            // mIsPhoneError is set and the field has text or focus; otherwise it is grey.
            mEtPhone.background = if (!isValidPhoneNumber(mEtPhone.text.toString().trim()) && mIsPhoneError) {
                resources.getDrawable(
                    if (mEtPhone.text.isNotEmpty() || mEtPhone.isFocused) R.drawable.ha_et_bg_err
                    else R.drawable.ha_et_bg_grey,
                    requireActivity().theme
                )
            } else {
                resources.getDrawable(
                    R.drawable.ha_et_bg_grey,
                    requireActivity().theme
                )
            }
            mClearText.background = resources.getDrawable(
                R.drawable.dialog_ic_button_close,
                requireActivity().theme
            );

            mEtLoginCode.setTextColor(
                resources.getColor(
                    getColorByAttr(
                        requireActivity().theme,
                        com.alnovia.auto.design.R.attr.colorLabelLevel1
                    )
                )
            );
            mEtLoginCode.setHintTextColor(
                resources.getColor(
                    getColorByAttr(
                        requireActivity().theme,
                        com.alnovia.auto.design.R.attr.colorLabelLevel4
                    )
                )
            );
            mEtLoginCode.background = resources.getDrawable(
                R.drawable.ha_et_bg_grey,
                requireActivity().theme
            );

            // Recomputes the send-code colour from the current validity and countdown state.
            setSendCodeTvColor();

            mTvAgreement.setTextColor(
                resources.getColor(
                    getColorByAttr(
                        requireActivity().theme,
                        com.alnovia.auto.design.R.attr.colorLabelLevel2
                    )
                )
            );

            // 登录按钮的文字颜色
            mBtnLogin.setTextColor(
                resources.getColor(
                    com.alnovia.auto.design.R.color.fa_fix_white_l1,
                    requireActivity().theme
                )
            );
            mBtnCancel.setTextColor(
                resources.getColor(
                    getColorByAttr(
                        requireActivity().theme,
                        com.alnovia.auto.design.R.attr.colorLabelLevel1
                    )
                )
            );
            mBtnLogin.background = resources.getDrawable(
                com.alnovia.auto.design.R.drawable.fa_bg_simple_button_activated,
                requireActivity().theme
            );
            mBtnCancel.background = resources.getDrawable(
                com.alnovia.auto.design.R.drawable.fa_bg_simple_button_normal,
                requireActivity().theme
            );
            mCbAgreement.buttonDrawable = resources.getDrawable(
                R.drawable.ic_checkbox_selector,
                requireActivity().theme
            )
            // Skips the checkbox's state transition, so the new drawable shows its current state
            // without animating.
            mCbAgreement.buttonDrawable?.jumpToCurrentState()
        } catch (e: Exception) {
            LogHelper.logError("setSetTheme error, ", e.message, TAG)
        }
    }

    /**
     * 软键盘弹出或收起时上移或复位对话框
     */
    private fun showDialogInput() {
        // Only API 30 and later get the shift; on older devices the dialog stays where it is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // DISPATCH_MODE_STOP keeps the animation from being dispatched to mDialogBg's
            // children.
            val callback = object : WindowInsetsAnimation.Callback(WindowInsetsAnimation.Callback.DISPATCH_MODE_STOP) {
                var marginTop = 0f

                override fun onPrepare(animation: WindowInsetsAnimation) {
                    super.onPrepare(animation)
                    val rect = IntArray(2)
                    mDialogBg.getLocationInWindow(rect)
                    // The offset is negative so the dialog moves up: marginTop_softInput_1 when
                    // the phone field has focus, account_y_100 otherwise. The window location is
                    // only logged.
                    marginTop =
                        -resources.getDimensionPixelOffset(
                            if (mEtPhone.isFocused) R.dimen.marginTop_softInput_1
                            else R.dimen.account_y_100
                        ).toFloat()
                    GLog.i(
                        TAG,
                        "childView:$mDialogBg,onPrepare() called with: rect = [" + rect[0] + "," + rect[1] + "]",
                    )
                }

                override fun onProgress(
                    insets: WindowInsets,
                    runningAnimations: MutableList<WindowInsetsAnimation>
                ): WindowInsets {

                    // Insets pass through unchanged; the movement happens once in onStart, not
                    // frame by frame.
                    return insets
                }

                override fun onStart(
                    animation: WindowInsetsAnimation,
                    bounds: WindowInsetsAnimation.Bounds
                ): WindowInsetsAnimation.Bounds {
                    val startBounds = super.onStart(animation, bounds)
                    // IME visibility in the root insets picks the target, marginTop when shown and
                    // 0 when hidden, animated linearly on mDialogBg.
                    val imeVisible = view?.rootWindowInsets?.isVisible(WindowInsets.Type.ime())
                    GLog.i(TAG, "onStart() called with: imeVisible = [$imeVisible]")
                    ViewCompat.animate(mDialogBg).apply {
                        translationY(if (imeVisible == true) marginTop else 0f)
                        setInterpolator(LinearInterpolator())
                        start()
                    }
                    return startBounds
                }
            }
            mDialogBg.setWindowInsetsAnimationCallback(callback)
        }
    }

    /**
     * One error line under the code field is shared by code, network, bind and send-code messages;
     * null or empty clears it and restores the grey background.
     */
    fun showErrorMsg(msg: String?) {
        if (msg.isNullOrEmpty()) {
            mEtLoginCode.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.ha_et_bg_grey)
            mTvLoginCodeErrorMsg.visibility = View.GONE
            mTvLoginCodeErrorMsg.text = null
            mIsLoginCodeError = false
        } else {
            mEtLoginCode.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.ha_et_bg_err)
            mTvLoginCodeErrorMsg.visibility = View.VISIBLE
            mTvLoginCodeErrorMsg.text = msg
            mIsLoginCodeError = true
        }
    }

    private fun tryLogin(flymeId: String?, flymeInfo: String?) {
        this.flymeId = flymeId
        this.flymeInfo = flymeInfo
        // A missing argument counts as "bind_flyme_from_detail". needLogin is true only for
        // "bind_flyme_from_login". Both known origins finish the activity; any other value leaves
        // it open.
        val comeFrom = arguments?.getString("bind_flyme_from") ?: "bind_flyme_from_detail"
        needLogin = comeFrom == "bind_flyme_from_login"
        GLog.i(
            TAG,
            "tryLogin flymeId:$flymeId flymeInfo:$flymeInfo needLogin:$needLogin",
        )

        when (comeFrom) {
            "bind_flyme_from_detail" -> {
                finishActivity()
            }

            "bind_flyme_from_login" -> {
                finishActivity()
            }
        }
    }

    /**
     * 按钮的状态切换验证
     * 手机号合法且验证码输入框不为空时可点击
     */
    fun checkLoginBtnEnable(): Boolean {
        // The code only has to be non-empty, since the length filter already caps it at six. A
        // single digit therefore enables the button once the trimmed phone passes
        // isValidPhoneNumber. Returns the same value it applies.
        var enable = false
        val phoneNum = mEtPhone.text.toString().trim()
        val loginCode = mEtLoginCode.text.toString()
        if (isValidPhoneNumber(phoneNum)
            && loginCode.isNotEmpty()
        ) {
            enable = true
        }
        mBtnLogin.setEnabledWithAlpha(enable)
        return enable
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_login -> {
                bind()
            }

            R.id.btn_cancel -> {
                // Disabled first so that a repeated tap cannot reach tryLogin again; this path
                // does not call setResult.
                mBtnCancel.isEnabled = false
                tryLogin(null, null)
            }

            R.id.clear_text -> {
                // The clear icon empties both the masked text and the edit field so a new number
                // can be typed.
                mTvPhoneText.visibility = View.GONE
                mTvPhoneText.text = ""
                mEtPhone.text = null
                mEtPhone.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.ha_et_bg_grey)
                mEtPhone.visibility = View.VISIBLE
                mClearText.visibility = View.GONE
            }

            R.id.tv_phone_text -> {
                // Tapping the masked number switches to the edit field, which still holds the raw
                // prefilled digits, and shows the clear icon.
                mTvPhoneText.visibility = View.GONE
                mTvPhoneText.text = ""
                mEtPhone.visibility = View.VISIBLE
                mClearText.visibility = View.VISIBLE
            }

            R.id.tv_send_login_code -> {
                sendVerificationCode()
            }
        }
        // Every click reaches the tracker, including ids not matched above.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    companion object {
        private var isVerification = false

        /** 验证码重发倒计时秒数 */
        private const val INTERVAL = 60

        private const val TAG = "BindFlymeFragment"
        /**
         * One countdown tick every 1000 ms, so INTERVAL counts seconds.
         */
        private const val DELAY_MILLIS = 1000L
        /**
         * Arguments read by this fragment: "access_token", "phone", "is_verification",
         * "bind_flyme_from", "show_translucent_background".
         */
        fun newInstance(
            accessToken: String? = null,
            phone: String? = null,
            isVerification: Boolean = false,
            showTranslucentBackground: Boolean = true,
            comeFrom: String = "bind_flyme_from_detail",
        ) = BindFlymeFragment().apply {
            // A null accessToken or phone is stored as null and read back as missing. is_auth_call
            // is not written here, so bind() reads it as false.
            arguments = Bundle().also {
                it.putString("access_token", accessToken)
                it.putString("phone", phone)
                it.putBoolean("is_verification", isVerification)
                it.putBoolean("show_translucent_background", showTranslucentBackground)
                it.putString("bind_flyme_from", comeFrom)
            }
        }

        /**
         * Called with the fragment on focus changes of the code field. Gaining focus greys the
         * code field, hides its error text and clears the hint, and gives the phone field the
         * error background only while its error text is visible. Losing focus greys the code field
         * and restores its hint when it is empty.
         */
        @JvmStatic
        fun onLoginCodeFocusChange(fragment: BindFlymeFragment, view: View, hasFocus: Boolean) {
            with(fragment) {
                if (hasFocus) {
                    mEtLoginCode.background =
                        ContextCompat.getDrawable(requireContext(), R.drawable.ha_et_bg_grey)
                    mTvLoginCodeErrorMsg.visibility = View.GONE
                    mEtLoginCode.hint = null
                    mEtPhone.background =
                        if (mTvPhoneErrorMsg.visibility == View.VISIBLE) {
                            ContextCompat.getDrawable(requireContext(), R.drawable.ha_et_bg_err)
                        } else {
                            ContextCompat.getDrawable(requireContext(), R.drawable.ha_et_bg_grey)
                        }
                } else {
                    mEtLoginCode.background =
                        ContextCompat.getDrawable(requireContext(), R.drawable.ha_et_bg_grey)
                    if (mEtLoginCode.text.isEmpty()) {
                        mEtLoginCode.hint = getString(R.string.bind_flyme_account_v_code_hint)
                    }
                }
            }
        }
    }
}
