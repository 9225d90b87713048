/*
 * Finishes a logout: on creation it sends a close-privacy-mode broadcast and finishes every
 * activity the stack manager tracks. Meanwhile a background coroutine reads whether the user is
 * ephemeral, waits, runs the settings upload, and calls logoutUser with that flag each time the
 * upload flow emits. The activity sets no layout, and its work continues after it has been
 * finished.
 */
package com.alnovia.auto.account.activity.logout

import android.content.Intent
import android.os.Bundle
import com.alnovia.auto.account.LogHelper
import com.alnovia.auto.account.helper.logoutUser
import com.alnovia.auto.common.system.isEphemeralUser
import com.alnovia.auto.geely.ActivityStackManager
import com.jallaza.account.domain.cloudsync.UploadParams
import com.jallaza.account.domain.cloudsync.UploadSettingsDataUseCase
import com.jallaza.commonlib.util.GLog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

@AndroidEntryPoint
class LogoutActivity : Hilt_LogoutActivity() {

    companion object {
        private const val TAG = "LogoutActivity"
        /**
         * Milliseconds the background coroutine waits before starting the settings upload.
         */
        private const val LOGOUT_DELAY = 780L
    }

    @Inject
    lateinit var activityStackManager: ActivityStackManager

    @Inject
    lateinit var uploadSettingsDataUseCase: UploadSettingsDataUseCase

    private fun sendClosePrivacyBroadcast() {
        try {
            val intent = Intent("com.alnovia.auto.account.CLOSE_PRIVACY_MODE")
            sendBroadcast(intent)
            GLog.i(TAG, "send CLOSE_PRIVACY_MODE broadcast")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        GLog.i(TAG, "onCreate")

        // A new scope not tied to this activity's lifecycle, so the upload and logout keep running
        // after finishAllActivity below closes the stack.
        CoroutineScope(Dispatchers.Default).launch {
            val isEphemeral = isEphemeralUser(applicationContext)
            LogHelper.v("logoutUser, isEphemeral: ", isEphemeral, TAG)
            delay(LOGOUT_DELAY)
            // Log out a second time once the settings upload has finished
            uploadSettingsDataUseCase.invoke(UploadParams(false)).collect {
                GLog.i(TAG, "upload: finish:${it.success} second logout")
                logoutUser(applicationContext, isEphemeral)
            }
        }
        sendClosePrivacyBroadcast()
        activityStackManager.finishAllActivity()
    }
}
