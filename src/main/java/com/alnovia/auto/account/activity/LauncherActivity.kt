/*
 * Entry activity that sends the user on to another screen and then finishes itself. onCreate
 * starts gotoActivity in lifecycleScope, so the coroutine is cancelled if the activity is
 * destroyed. The login check and the face-login check each run on the IO dispatcher and are
 * awaited. Activities are started and finish is called back on the main thread. A logged-in user
 * goes to the personal detail screen. Otherwise the user goes either to face auxiliary login or to
 * the QR code login screen. multiPlatformFuncViewer is a lateinit field supplied by Hilt and is
 * read only on the not-logged-in path.
 */
package com.alnovia.auto.account.activity

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.alnovia.auto.account.activity.personal.views.IMultiPlatformFuncViewer
import com.alnovia.auto.account.ext.startActivity
import com.alnovia.auto.account.helper.getPersonalDetailIntent
import com.alnovia.auto.account.helper.getQRCodeLoginIntentWithBundle
import com.alnovia.auto.account.helper.isLoggedIn
import com.alnovia.auto.account.helper.startFaceAuxiliary
import com.jallaza.commonlib.util.GLog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

@AndroidEntryPoint
class LauncherActivity : Hilt_LauncherActivity() {

    companion object {
        private const val TAG = "LauncherActivity"
    }

    @Inject
    lateinit var multiPlatformFuncViewer: IMultiPlatformFuncViewer

    private fun gotoActivity() {
        lifecycleScope.launch {
            // Calling async and then await at once only moves isLoggedIn off the main thread; the
            // coroutine suspends until it returns.
            val isLogined = async(context = Dispatchers.IO) {
                isLoggedIn()
            }.await()
            if (isLogined) {
                getPersonalDetailIntent(this@LauncherActivity).also {
                    // Copies the launcher's own extras onto the new intent; with no extras,
                    // nothing is added.
                    intent.extras?.let { bundle ->
                        it.putExtras(bundle)
                    }
                    // When the intent starts a new task, this flag makes Back from that task
                    // return to the home screen.
                    it.addFlags(Intent.FLAG_ACTIVITY_TASK_ON_HOME)
                }.let { intent ->
                    // 如果已经登录，跳到账号信息页, 否则进入扫码页
                    startActivity(this@LauncherActivity, intent, 1001)
                    finish()
                }
            } else {
                GLog.d(TAG, "intent qrCodeAty")
                val skipToFaceLogin = async(context = Dispatchers.IO) {
                    multiPlatformFuncViewer.checkSkipToFaceLogin(this@LauncherActivity)
                }
                if (skipToFaceLogin.await()) {
                    // Unlike the QR branch, this call does not forward the launcher's extras.
                    startFaceAuxiliary(
                        this@LauncherActivity,
                        getString(com.alnovia.auto.account.R.string.qr_code_title_state_show),
                        "",
                        packageName,
                        "com.alnovia.auto.account.action.QR_LOGIN"
                    )
                } else {
                    startActivity(
                        this@LauncherActivity,
                        getQRCodeLoginIntentWithBundle(this@LauncherActivity, this@LauncherActivity.intent.extras),
                        1001)
                }
                // Both not-logged-in branches finish the launcher only after the next screen has
                // been started.
                finish()
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        GLog.d(TAG, "onCreate: ")
        gotoActivity()
    }

    override fun onResume() {
        super.onResume()
        GLog.d(TAG, "onResume: ")
    }
}
