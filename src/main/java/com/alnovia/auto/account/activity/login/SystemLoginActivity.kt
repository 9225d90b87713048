/*
 * Runs the system login entry screen. onCreate resets two global settings, then asks the injected
 * viewer whether face login should open automatically. On true it raises the face events, starts
 * the face auxiliary flow and finishes. On false it shows the QR float window and registers two
 * receivers: one re-themes the window after a configuration broadcast, the other finishes the page
 * when the status-bar dialog closes, unless the window's QR state is 4, 6 or 8. onDestroy closes
 * the window and unregisters whichever receivers exist, and back presses are ignored.
 */
package com.alnovia.auto.account.activity.login

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View

import androidx.lifecycle.lifecycleScope

import com.alnovia.auto.account.AccountCenterApplication
import com.alnovia.auto.account.R
import com.alnovia.auto.account.activity.personal.views.IMultiPlatformFuncViewer
import com.alnovia.auto.account.helper.onFaceRecognitionCloseDoorEvent
import com.alnovia.auto.account.helper.startFaceAuxiliary
import com.alnovia.auto.account.uitl.SettingProviderUtils
import com.jallaza.commonlib.util.GLog
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SystemLoginActivity : Hilt_SystemLoginActivity() {
    var mSystemLoginFloatWindow: SystemLoginFloatWindow? = null
    private var mCloseStatusReceiver: BroadcastReceiver? = null
    // The QR state is the float window's, which writes it as the login goes on.
    private val mQrCodeType: Int
        get() = mSystemLoginFloatWindow?.mQrCodeType ?: -1
    var mUiModeReceiver: BroadcastReceiver? = null
    @Inject
    lateinit var multiPlatformFuncViewer: IMultiPlatformFuncViewer


    companion object {
        private const val TAG = "SystemLoginActivity"
    }

    /**
     * 监听状态栏弹窗关闭广播，非登录中的状态下关闭页面
     */
    fun registerStatusBarAccount() {
        GLog.i(TAG, "registerStatusBarAccount")
        // Each call builds a fresh receiver object and overwrites the field, so
        // unregisterReceiver() can only release the latest one.
        mCloseStatusReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)

                val displayId: Int = intent.getIntExtra("displayId", -1)
                AccountCenterApplication.isSupportMultiuser()


                val status = intent.getIntExtra("extra_keep_status_icon_id", -1)

                // A status of 7 or -2 leaves the page open whatever the QR state is.
                if (status == 7 || status == -2) {
                    return
                }
                GLog.i(TAG, "onReceive call finish mQrCodeType:$mQrCodeType")
                // Example: QR state 6 keeps the page; -1 (no window yet) or any other value
                // finishes it.
                when (mQrCodeType) {
                    4, 6, 8 -> {
                        GLog.i(TAG, "is login do nothing")
                    }

                    else -> {
                        GLog.i(TAG, "is not login finish page")
                        finish()
                    }
                }

            }
        }
        registerReceiver(
            mCloseStatusReceiver,
            IntentFilter("com.alnovia.auto.systemuiplugin.CLOSE_STATUS_DIALOG")
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        GLog.i(TAG, "onCreate")
        // Both global settings are written on every creation, before the face/QR decision, so
        // either path starts with these values.
        SettingProviderUtils.putGlobalInt(
            "sp_key_logout_by_check",
            0
        )

        SettingProviderUtils.putGlobalInt(
            "sp_key_close_door_first",
            1
        )

        // lifecycleScope cancels the collection when the activity is destroyed. flowOn moves only
        // the upstream work to Default, so the collect block, with its finish and window calls,
        // runs on the scope's main dispatcher.
        lifecycleScope.launch {
            multiPlatformFuncViewer.checkAutoShowFaceLogin(this@SystemLoginActivity)
                .flowOn(Dispatchers.Default)
                .collect {
                    if (it) {
                        //展示人脸认证
                        onFaceRecognitionCloseDoorEvent()
                        startFaceAuxiliary(
                            AccountCenterApplication.sContext,
                            AccountCenterApplication.sContext.resources.getString(R.string.qr_code_title_state_show),
                            "",
                            AccountCenterApplication.sContext.packageName,
                            "com.alnovia.auto.account.action.QR_LOGIN"
                        )
                        // The face flow takes over, so this activity closes. mUiModeReceiver stays
                        // null on this path, which is why onDestroy checks it.
                        finish()
                    } else {
                        //展示二维码
                        showSystemLoginFloatWindow()

                        mUiModeReceiver = object : BroadcastReceiver() {
                            override fun onReceive(context: Context, intent: Intent) {
                                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)

                                // Any value other than 19, including null when the chain yields
                                // nothing, selects the dark theme. For example, a night-mode car
                                // uiMode gives Theme_Flyme_Auto_Dark.
                                val uiMode =
                                    application?.resources?.configuration?.uiMode
                                GLog.i(TAG, "onConfigurationChanged")
                                // 19 = UI_MODE_TYPE_CAR | UI_MODE_NIGHT_NO
                                val theme =
                                    if (uiMode == 19) com.alnovia.auto.design.R.style.Theme_Flyme_Auto else com.alnovia.auto.design.R.style.Theme_Flyme_Auto_Dark
                                setTheme(theme)

                                // The activity's theme object, already updated by setTheme above,
                                // is handed to the window so its views follow it.
                                mSystemLoginFloatWindow?.setTheme(this@SystemLoginActivity.theme)
                            }
                        }
                        registerReceiver(
                            mUiModeReceiver,
                            IntentFilter(Intent.ACTION_CONFIGURATION_CHANGED)
                        )

                        registerStatusBarAccount()
                        setStatusBars()
                    }
                }
        }
    }

    /**
     * Creates the window lazily and reuses it afterwards, so onNewIntent re-shows the same
     * instance. The show callback ends the activity.
     */
    fun showSystemLoginFloatWindow() {
        if (mSystemLoginFloatWindow == null) {
            mSystemLoginFloatWindow = SystemLoginFloatWindow(this)
        }
        GLog.i(TAG, "show qr code")
        mSystemLoginFloatWindow?.show {
            finish()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        GLog.i(TAG, "onNewIntent")
        showSystemLoginFloatWindow()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Null here means the face path was taken or cleanup has already run.
        if (mUiModeReceiver != null) {
            unregisterReceiver(mUiModeReceiver)
            mUiModeReceiver = null
        }
        mSystemLoginFloatWindow?.close()
        unregisterReceiver()
    }

    /**
     * Takes no arguments and calls the framework overload with the stored receiver. Clearing the
     * field makes a second call do nothing, and exceptions from the framework call are logged
     * rather than thrown.
     */
    fun unregisterReceiver() {
        try {
            GLog.d(TAG, "unregisterReceiver mCloseStatusReceiver=$mCloseStatusReceiver")
            if (mCloseStatusReceiver != null) {
                unregisterReceiver(mCloseStatusReceiver)
                mCloseStatusReceiver = null
            }
        } catch (e: Exception) {
            LogHelper.logError(
                "unregisterReceiver fail, e=",
                e.message,
                SystemLoginActivity.TAG
            )
        }
    }

    @Suppress("DEPRECATION")
    fun setStatusBars() {
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }

    /**
     * 系统扫码入口，屏蔽 返回事件
     */
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        // With no super call the default back handling never runs, so the activity stays open
        // until the float window or a receiver finishes it.
        GLog.i(TAG, "onBackPressed called")
    }
}
