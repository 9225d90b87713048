/*
 * Shows a dialog-style prompt that asks whether the user's mobile number may be shared, then opens
 * BindFlymeFragment in its place. newInstance packs every input into the arguments bundle: access
 * token, displayed phone text, account id, origin tag and background flag. Later steps read those
 * values back from the bundle. Tapping allow or deny disables both buttons and runs a coroutine.
 * The coroutine asks PartnerAccountManager for authorization under a timeout and fetches the
 * number only after an allowed success. It then swaps in the bind screen and adds the transaction
 * to the back stack.
 */
package com.alnovia.auto.account.activity.login

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.res.ResourcesCompat
import com.alnovia.auto.account.R
import com.alnovia.auto.account.activity.BaseDialogActivity
import com.alnovia.auto.account.cloud.PartnerAccountManager
import com.alnovia.auto.account.helper.getColorByAttr
import com.alnovia.auto.account.helper.setOnClickListenerEx
import com.alnovia.auto.account.uitl.networkAvailable
import com.alnovia.auto.common.coroutine.launchMain
import com.alnovia.auto.design.view.setEnabledWithAlpha
import com.alnovia.auto.design.widget.FlymeToast
import com.alnovia.auto.sdk.policy.util.PolicySdkToolsUtils
import com.jallaza.commonlib.util.GLog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.withTimeoutOrNull
import com.alnovia.auto.design.R as DesignR

@AndroidEntryPoint
class RequestMobileNumberFragment : Hilt_RequestMobileNumberFragment(), View.OnClickListener {
    private var mBindFlymeLauncher: ActivityResultLauncher<Intent>? = null
    private var root: View? = null
    private lateinit var mPhoneText: TextView
    private lateinit var mBtnDeny: Button
    private lateinit var mBtnAllow: Button
    private lateinit var mTitleText: TextView
    private lateinit var mContentText: TextView
    private lateinit var mDialogBg: ViewGroup
    /**
     * Set to true once the hand-off to the bind screen is attempted, whether or not authorization
     * succeeded.
     */
    private var mIsLaunchBindFlyme = false

    /**
     * Launched on the main coroutine scope. phoneNumber stays empty unless the user allowed, the
     * network check passed and the authorization returned true in time. BindFlymeFragment
     * therefore gets either the fetched number or an empty string. A missing or empty access token
     * returns before any request or screen change.
     */
    private fun requestMobileNumberAuthorization(isAllow: Boolean) {
        launchMain {
            var phoneNumber = ""
            val accessToken = arguments?.getString("access_token")
            if (accessToken.isNullOrEmpty()) {
                GLog.e(TAG, "requestMobileNumberAuthorization error, accessToken is null")
                return@launchMain
            }
            GLog.w(TAG, "request start")

            if (networkAvailable(requireContext().applicationContext)) {
                // withTimeoutOrNull yields null if the call takes longer than REQUEST_TIME_OUT
                // (3000 ms). isSuccess can therefore be true, false or null, and only true counts
                // as success below.
                val isSuccess = withTimeoutOrNull(REQUEST_TIME_OUT) {
                    PartnerAccountManager.requestMobileNumberAuthorization(isAllow)
                }
                // A deny request is still sent, but its result is only logged, and no number is
                // ever fetched for deny.
                if (isAllow && isSuccess == true) {
                    phoneNumber = PartnerAccountManager.requestMobileNumber()
                    GLog.d(TAG, "phone is$phoneNumber")
                    if (!TextUtils.isEmpty(phoneNumber)) {
                        // Strips every space, so "12 34 56" becomes "123456" before it is passed
                        // on.
                        phoneNumber = phoneNumber.replace(" ", "")
                    }
                    GLog.w(TAG, "request mobile number authorization result: 1")
                } else {
                    GLog.w(TAG, "request mobile number authorization result: false")
                }
            } else {
                // Offline, no request is made. The user sees a toast, and the flow still goes on
                // to the bind screen with an empty number.
                FlymeToast.makeText(
                    requireContext().applicationContext,
                    getString(R.string.network_fail), Toast.LENGTH_SHORT
                ).show()
                GLog.e(TAG, "network error")
            }

            // Reached on every path past the token check, including network failure, timeout, a
            // false result and denial.
            try {
                mIsLaunchBindFlyme = true

                // A missing origin argument falls back to the detail origin, the same default used
                // in onClick and onDestroyView.
                val comeFrom =
                    arguments?.getString("bind_flyme_from") ?: "bind_flyme_from_detail"
                GLog.i(TAG, "comeFrom: $comeFrom")

                val fragment = BindFlymeFragment.newInstance(
                    accessToken, phoneNumber,
                    showTranslucentBackground = true, comeFrom = comeFrom
                )
                // replace removes this fragment from fl_content. Because the transaction is on the
                // back stack, this fragment's view is destroyed but the fragment is kept. Back
                // navigation can pop to it, and onDestroyView runs at this point.
                val fragmentScope = parentFragmentManager
                fragmentScope.beginTransaction().apply {
                    replace(R.id.fl_content, fragment, "HOME_PAGE_BIND_FLYME_TAG")
                    addToBackStack(null)
                    commit()
                }
            } catch (ex: Exception) {
                // A failed transaction is only logged, and the user stays on this screen.
                LogHelper.logError("mBindFlymeLauncher launch error, ", ex.message, TAG)
            }
        }

    }

    /**
     * Must run before initData and setSetTheme, which use these lateinit views. Root, allow and
     * deny all route their clicks to onClick.
     */
    private fun initView(view: View) {
        root = view.findViewById(R.id.root)
        mBtnAllow = view.findViewById(R.id.btn_allow)
        mBtnDeny = view.findViewById(R.id.btn_deny)
        mPhoneText = view.findViewById(R.id.tv_phone_text)
        mDialogBg = view.findViewById(R.id.phone_dialog_bg)
        mContentText = view.findViewById(R.id.tv_content_text)
        mTitleText = view.findViewById(R.id.tv_title_text)

        mBtnAllow.setOnClickListenerEx(this)
        mBtnDeny.setOnClickListenerEx(this)
        root?.setOnClickListenerEx(this)
    }

    private fun initData() {
        // Shown exactly as passed in; a missing argument shows empty text.
        val mVirtualPhone = arguments?.getString("phone_text") ?: ""
        mPhoneText.text = mVirtualPhone

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The host dialog's dimmed background follows the argument; it is applied on resume.
        (activity as? BaseDialogActivity)?.mShowTranslucentBackground =
            arguments?.getBoolean("show_translucent_background", true) ?: true
        initView(view)
        initData()
        GLog.d(TAG, "onViewCreated")

        // Consume back presses so the dialog cannot be dismissed with the back key.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.activity_request_mobile_number, container, false)
    }

    /**
     * Inflated views do not follow a theme change by themselves. This method re-applies the
     * day-or-night theme and then re-reads every colour and drawable from it. Title, phone and
     * deny text get the level-1 label colour and content text gets level-2. Allow gets fixed white
     * text on the activated background. Any exception is logged, and views not yet updated keep
     * their old look.
     */
    @SuppressLint("Recycle")
    private fun setSetTheme() {
        try {
            requireActivity().setTheme(0)
            requireActivity().setTheme(R.style.dayOrNightTheme)
            mDialogBg.background = ResourcesCompat.getDrawable(
                this.resources,
                R.drawable.dialog_activity_bg, requireActivity().theme
            )

            // Read after setTheme so getColorByAttr resolves attributes against the newly applied
            // theme.
            val theme = requireActivity().theme
            mTitleText.setTextColor(
                this.resources
                    .getColor(getColorByAttr(theme, DesignR.attr.colorLabelLevel1))
            )

            mPhoneText.setTextColor(
                this.resources
                    .getColor(getColorByAttr(theme, DesignR.attr.colorLabelLevel1))
            )

            mContentText.setTextColor(
                this.resources
                    .getColor(getColorByAttr(theme, DesignR.attr.colorLabelLevel2))
            )

            mBtnAllow.setTextColor(
                this.resources
                    .getColor(DesignR.color.fa_fix_white_l1, requireActivity().theme)
            )

            mBtnDeny.setTextColor(
                this.resources
                    .getColor(getColorByAttr(theme, DesignR.attr.colorLabelLevel1))
            )

            mBtnAllow.background = ResourcesCompat.getDrawable(
                this.resources,
                DesignR.drawable.fa_bg_simple_button_activated, requireActivity().theme
            )

            mBtnDeny.background = ResourcesCompat.getDrawable(
                this.resources,
                DesignR.drawable.fa_bg_simple_button_normal, requireActivity().theme
            )
        } catch (e: Exception) {
            LogHelper.logError("setSetTheme error, ", e.message, TAG)
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.btn_allow -> {
                // Both buttons are disabled before the request, so another tap cannot start a second
                // request and a second bind screen.
                mBtnAllow.setEnabledWithAlpha(false)
                mBtnDeny.setEnabledWithAlpha(false)
                requestMobileNumberAuthorization(true)
            }

            R.id.btn_deny -> {
                mBtnAllow.setEnabledWithAlpha(false)
                mBtnDeny.setEnabledWithAlpha(false)
                requestMobileNumberAuthorization(false)
            }

            // A tap on the root finishes the activity only when the origin is detail, or when the
            // origin is missing. From any other origin, such as login, the tap is ignored.
            R.id.root -> {
                val comeFrom =
                arguments?.getString("bind_flyme_from") ?: "bind_flyme_from_detail"
                if (comeFrom == "bind_flyme_from_detail") {
                    finishActivity()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        GLog.d(TAG, "onResume")
    }

    /**
     * Called when the configuration changes while this fragment stays alive, for example on a
     * day/night switch. It repaints the views and closes any open policy web view dialog.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        GLog.e(TAG, "onConfigurationChanged")
        setSetTheme()
        PolicySdkToolsUtils.closeWebViewDialog()
    }

    override fun onPause() {
        super.onPause()
        GLog.d(TAG, "onPause")
    }

    override fun onDestroy() {
        super.onDestroy()
        GLog.d(TAG, "onDestroy")
    }

    /**
     * Also runs when the bind screen replaces this fragment. For the login origin, it passes the
     * account id, or an empty string if missing, to changeBindFlymeCount.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        val comeFrom =
            arguments?.getString("bind_flyme_from") ?: "bind_flyme_from_detail"
        if (comeFrom== "bind_flyme_from_login") {
            val accId = arguments?.getString("account_id") ?: ""
            PartnerAccountManager.changeBindFlymeCount(requireContext(),accId)
        }
    }

    companion object {
        private const val TAG = "RequestMobileNumberFragment"
        /**
         * Bounds only the authorization call; requestMobileNumber afterwards has no timeout.
         */
        const val REQUEST_TIME_OUT = 3_000L

        /**
         * The keys written here must match those read by initData, onViewCreated, onClick,
         * onDestroyView and requestMobileNumberAuthorization. The background flag defaults to true
         * both here and when it is read back.
         */
        fun newInstance(
            phoneText: String, accountId: String, accessToken: String,
            showTranslucentBackground: Boolean = true, comeFrom: String
        ): RequestMobileNumberFragment {
            val args = Bundle()
            args.putString("phone_text", phoneText)
            args.putString("account_id", accountId)
            args.putString("access_token", accessToken)
            args.putString("bind_flyme_from", comeFrom)
            args.putBoolean("show_translucent_background", showTranslucentBackground)
            return RequestMobileNumberFragment().apply {
                arguments = args
            }
        }
    }
}
