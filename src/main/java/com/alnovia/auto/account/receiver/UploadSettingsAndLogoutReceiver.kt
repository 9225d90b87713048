/*
 * A Hilt-injected broadcast receiver that picks a cloud settings job by intent action: upload then
 * log out, upload only, or download. Each job runs in a new coroutine on the default dispatcher
 * and collects a use-case flow. Results are only logged.
 */
package com.alnovia.auto.account.receiver

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.alnovia.auto.account.AccountCenterApplication
import com.alnovia.auto.account.LogHelper
import com.alnovia.auto.account.helper.logoutUser
import com.jallaza.account.domain.cloudsync.LoadSettingsDataUseCase
import com.jallaza.account.domain.cloudsync.UploadParams
import com.jallaza.account.domain.cloudsync.UploadSettingsDataUseCase
import com.jallaza.commonlib.util.GLog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 上传设置数据并登出用户，或从云端加载设置数据
 */
@AndroidEntryPoint
class UploadSettingsAndLogoutReceiver : Hilt_UploadSettingsAndLogoutReceiver() {

    @Inject
    lateinit var uploadSettingsDataUseCase: UploadSettingsDataUseCase

    @Inject
    lateinit var loadSettingsDataUseCase: LoadSettingsDataUseCase


    companion object {
        const val TAG = "UploadSettingsAndLogoutReceiver"
    }

    override fun onReceive(context: Context, intent: Intent) {
        // The Hilt base class injects the two use-case fields in this call, so it must run before
        // either field is touched.
        super.onReceive(context, intent)
        // A null or empty action returns here without logging, and actions not matched below are
        // ignored silently.
        if (TextUtils.isEmpty(intent.action)) return
        GLog.i(TAG, "action:${intent.action}")
        when (intent.action) {
            "com.alnovia.auto.account.action.UPLOAD_SETTINGS_AND_LOGOUT" -> {
                // A fresh scope per broadcast is not tied to the receiver, so onReceive returns
                // before the upload finishes.
                CoroutineScope(Dispatchers.Default).launch {
                    val params = UploadParams(false)
                    // Defaults to false when the extra is absent, and is passed straight to
                    // logoutUser.
                    val removeFace = intent.getBooleanExtra("INTENT_KEY_REMOVE_FACE", false)
                    uploadSettingsDataUseCase.invoke(params).collect {
                        // Runs once per emitted result and ignores it.success, so logout happens
                        // even after a failed upload. It uses the application context, not the
                        // receiver's.
                        val logoutRes = logoutUser(AccountCenterApplication.sContext, removeFace)
                        GLog.i(TAG, "uploadRes:${it.success} logoutRes:${logoutRes}")
                    }
                }
            }

            "com.alnovia.auto.account.action.UPLOAD_SETTINGS" -> {
                CoroutineScope(Dispatchers.Default).launch {
                    val params = UploadParams(false)
                    uploadSettingsDataUseCase.invoke(params).collect {
                        LogHelper.log("uploadRes:", it.success, TAG)
                    }
                }
            }

            "com.alnovia.auto.account.action.TO_LOAD_SETTINGS" ->{
                CoroutineScope(Dispatchers.Default).launch {
                    // The download result is only logged, with no follow-up action on success or
                    // failure.
                    loadSettingsDataUseCase.invoke().collect {
                        LogHelper.log("loginUserAsAccount download: finish:", it.success, TAG)
                    }
                }
            }
        }
    }
}
