/*
 * A consent screen shows a phone number taken from its launching Intent and asks the user to allow
 * or deny sharing it. The choice goes to PartnerAccountManager, and the bind page is then opened
 * with the number obtained, or an empty string. onCreate builds the views and registers the result
 * launcher before any click can use it. A tap disables both buttons and starts a main-thread
 * coroutine that launches the bind page. That page's result decides whether this activity finishes
 * with RESULT_OK or just finishes, and mIsLaunchBindFlyme links the launch to showSelf and
 * hideSelf.
 */
package com.alnovia.auto.account.activity.login

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.core.content.res.ResourcesCompat
import com.alnovia.auto.account.R
import com.alnovia.auto.account.cloud.PartnerAccountManager
import com.alnovia.auto.account.helper.getBindFlymeIntent
import com.alnovia.auto.account.helper.getColorByAttr
import com.alnovia.auto.account.helper.setOnClickListenerEx
import com.alnovia.auto.account.uitl.networkAvailable
import com.alnovia.auto.common.coroutine.launchMain
import com.alnovia.auto.design.view.setEnabledWithAlpha
import com.alnovia.auto.design.widget.FlymeToast
import com.alnovia.auto.sdk.policy.util.PolicySdkToolsUtils
import com.jallaza.commonlib.util.GLog
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import dagger.hilt.android.AndroidEntryPoint

@Deprecated(message = "已废弃")
@AndroidEntryPoint
class RequestMobileNumberActivity : Hilt_RequestMobileNumberActivity(), View.OnClickListener {

    companion object {
        private const val TAG = "RequestMobileNumberActivity"
        const val REQUEST_TIME_OUT = 3000L
    }

    private lateinit var mPhoneText: TextView
    private lateinit var mContentText: TextView
    private lateinit var mTitleText: TextView
    private lateinit var mBtnAllow: Button
    private lateinit var mBtnDeny: Button
    private lateinit var mDialogBg: ViewGroup

    /**
     * Set to true just before the bind page is launched and reset when its result arrives; while
     * it is false, showSelf and hideSelf do nothing.
     */
    private var mIsLaunchBindFlyme = false

    /** 切换到BindFlyme页面的 ActivityForResult*/
    private lateinit var mBindFlymeLauncher: ActivityResultLauncher<Intent>


    /**
     * The order matters: initView must assign the lateinit views before initData writes
     * mPhoneText, and initData registers the launcher here because registerForActivityResult has
     * to be called before the activity is started.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_request_mobile_number)

        setStatusBars()
        initView()
        initData()
        GLog.d(TAG, "onCreate")
    }

    override fun onResume() {
        super.onResume()
        GLog.d(TAG, "onResume")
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
     * This runs only for configuration changes the activity declares it handles itself, so the
     * views are kept and their colors and backgrounds are re-resolved from the theme instead of
     * being rebuilt.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        GLog.e(TAG, "onConfigurationChanged")
        setSetTheme()
        // 关闭WebView弹框
        PolicySdkToolsUtils.closeWebViewDialog()
    }

    // 全屏沉浸式布局
    private fun setStatusBars() {
        window.decorView.systemUiVisibility =  (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
    }

    /**
     * Each color is read from the theme that was just applied, either through an attribute such as
     * colorLabelLevel1 or as a fixed color resource. If any step throws, the exception is logged
     * and the views that were not reached keep their old look.
     */
    private fun setSetTheme() {
        try {
            // 先重置主题, 再应用该资源 id 对应的主题
            setTheme(0)
            setTheme(2131821206)
            mDialogBg.setBackground(ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.dialog_activity_bg,
                    theme
            ))
            mTitleText.setTextColor(
                    resources.getColor(
                            getColorByAttr(theme, com.alnovia.auto.design.R.attr.colorLabelLevel1),
                    )
            )
            mPhoneText.setTextColor(
                    resources.getColor(
                            getColorByAttr(theme, com.alnovia.auto.design.R.attr.colorLabelLevel1),
                    )
            )
            mContentText.setTextColor(
                    resources.getColor(
                            getColorByAttr(theme, com.alnovia.auto.design.R.attr.colorLabelLevel2),
                    )
            )

            mBtnAllow.setTextColor(
                    resources.getColor(
                            com.alnovia.auto.design.R.color.fa_fix_white_l1,
                            theme
                    )
            )
            mBtnDeny.setTextColor(
                    resources.getColor(
                            getColorByAttr(theme, com.alnovia.auto.design.R.attr.colorLabelLevel1),
                    )
            )
            mBtnAllow.setBackground(ResourcesCompat.getDrawable(
                    resources,
                    com.alnovia.auto.design.R.drawable.fa_bg_simple_button_activated,
                    theme
            ))
            mBtnDeny.setBackground(ResourcesCompat.getDrawable(
                    resources,
                    com.alnovia.auto.design.R.drawable.fa_bg_simple_button_normal,
                    theme
            ))
        } catch (e: Exception) {
            GLog.e(TAG, "setSetTheme error, ${e.message}")
        }
    }

    /**
     * Both buttons share this activity as their listener, so onClick tells them apart by view id.
     */
    private fun initView() {
        mBtnAllow = findViewById(R.id.btn_allow)
        mBtnDeny = findViewById(R.id.btn_deny)
        mPhoneText = findViewById(R.id.tv_phone_text)
        mDialogBg = findViewById(R.id.phone_dialog_bg)
        mContentText = findViewById(R.id.tv_content_text)
        mTitleText = findViewById(R.id.tv_title_text)
        mBtnAllow.setOnClickListenerEx(this)
        mBtnDeny.setOnClickListenerEx(this)
    }

    private fun initData() {

        // If there is no "phone_text" extra, the field shows an empty string rather than null.
        val mobile = intent.getStringExtra("phone_text") ?: ""
        mPhoneText.text = mobile
        
        mBindFlymeLauncher = registerForActivityResult(
            StartActivityForResult()
        ) { result: ActivityResult ->
            GLog.d(TAG, "onActivityResult mBindFlymeLauncher resultCode: ${result.resultCode}")
            // The flag is cleared before branching, so showSelf and hideSelf stop forwarding
            // whatever the bind page returns.
            mIsLaunchBindFlyme = false
            // Only RESULT_OK forwards the returned data to this activity's caller. Any other code,
            // including a cancel, finishes with no result set here.
            if (result.resultCode == RESULT_OK) {
                setResultOKAndFinish(result.data)
            } else {
                finish()
            }
        }
    }


    /**
     * The call reaches the superclass only while the bind page has been launched and its result is
     * still pending.
     */
    override fun showSelf() {
        if (mIsLaunchBindFlyme) {
            super.showSelf()
        }
    }

    override fun hideSelf() {
        if (mIsLaunchBindFlyme) {
            super.hideSelf()
        }
    }

    /**
     * 请求手机号授权文案获取授权
     */
    private fun requestMobileNumberAuthorization(isAllow: Boolean) {
        // The work runs in a coroutine started by launchMain, so onClick returns at once while the
        // buttons stay disabled.
        launchMain {
            val accessToken = intent.getStringExtra("access_token")
            // With no token, the coroutine returns before the bind page is launched and the
            // buttons stay disabled.
            if (accessToken.isNullOrEmpty()) {
                GLog.e(TAG, "requestMobileNumberAuthorization error, accessToken is null")
                return@launchMain
            }

            GLog.w(TAG, "request start")
            var mobile = ""
            if (!networkAvailable(applicationContext)) {
                // 无网络时仍继续跳转绑定页面, 手机号为空
                FlymeToast.makeText(
                        this@RequestMobileNumberActivity,
                        getString(R.string.network_fail),
                        Toast.LENGTH_SHORT
                ).show()
                GLog.e(TAG, "network error")
            } else {
                // The user's choice is always reported when online. The number is fetched only if
                // isAllow is true and the call succeeds. For example, deny gives isAllow = false,
                // so mobile stays "" and the bind page still opens.
                val success = PartnerAccountManager.requestMobileNumberAuthorization(isAllow)
                if (isAllow && success) {
                    mobile = PartnerAccountManager.requestMobileNumber()
                } else {
                    GLog.w(TAG, "request mobile number authorization result: false")
                }
            }
            try {
                // 跳转绑定Flyme ID页面, 默认来源 bind_flyme_from_detail
                mIsLaunchBindFlyme = true
                // The "bind_flyme_from" extra is read from the activity's Intent here, before the
                // local val named intent shadows it on the next line.
                val bindFrom = intent.getStringExtra("bind_flyme_from")
                        ?: "bind_flyme_from_detail"
                val intent = getBindFlymeIntent(applicationContext, accessToken, mobile,
                        isBindMobileFlow = true, fromWhere = bindFrom)
                mBindFlymeLauncher.launch(intent)
                // overridePendingTransition follows the launch so the fade applies to this start;
                // the result callback finishes this activity when the bind page returns.
                // 自定义转场动画
                overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out)
            }catch (e: Exception) {
                // If the launch fails, the flag stays true and no result callback will arrive to
                // finish the activity.
                GLog.e(TAG, "mBindFlymeLauncher launch error, ${e.message}")
            }
        }
    }


    @SensorsDataInstrumented
    override fun onClick(view: View) {
        when (view.id) {
            R.id.btn_allow -> {
                // Both buttons are disabled, so another tap cannot start a second request.
                mBtnAllow.setEnabledWithAlpha(false)
                mBtnDeny.setEnabledWithAlpha(false)
                requestMobileNumberAuthorization(true)
            }

            R.id.btn_deny -> {
                mBtnAllow.setEnabledWithAlpha(false)
                mBtnDeny.setEnabledWithAlpha(false)
                requestMobileNumberAuthorization(false)
            }
        }
        // Tracking runs after the when block, so it also records clicks that reach onClick from a
        // view id neither branch matches.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

}
