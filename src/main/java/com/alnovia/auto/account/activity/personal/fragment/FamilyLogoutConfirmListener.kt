/*
 * Click handler that first resumes the waiting coroutine with (false, false), then launches a
 * second confirmation in the fragment's lifecycle scope and, if that is accepted, the logout
 * sequence. The sequence clears bind data, waits, turns off cloud sync and the verification
 * switch, resets the first-show flag, and logs out; the activity finishes only when logout
 * succeeds.
 */
package com.alnovia.auto.account.activity.personal.fragment

import android.content.DialogInterface
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.alnovia.auto.account.helper.OnLogoutListener
import com.alnovia.auto.account.helper.logoutUser
import com.alnovia.auto.user.sdk.FlymeUserManager
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 点击后以 (false, false) 恢复挂起的协程；再次确认后清除绑定数据，
 * 关闭云同步和验证开关，然后登出，登出成功则关闭页面
 */
class FamilyLogoutConfirmListener(
    private val lock: AtomicBoolean,
    private val continuation: Continuation<Pair<Boolean, Boolean>>,
    private val fragment: PersonalDetailsFragment,
    private val activity: FragmentActivity,
) : DialogInterface.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(dialog: DialogInterface?, which: Int) {
        if (lock.compareAndSet(false, true)) {
            // Resuming before the launch means the caller's suspend point returns (false, false)
            // whatever the second confirmation decides.
            continuation.resume(Pair(false, false))
            // The job is tied to the fragment's lifecycle, so the sequence is cancelled if the
            // fragment is destroyed.
            fragment.lifecycleScope.launch {
                if (fragment.confirmAgainLogoutUserAndRemoveData(activity)) {
                    fragment.clearBindFlymeData()
                    delay(500)
                    fragment.onChangeCloudSyncStatus(false)
                    FlymeUserManager.saveVerificationSwitch(false)
                    // This uses the same key name that FirstShowQuery reads.
                    fragment.iLocalKVRepository.putBoolean("key_switch_is_first_show", true)
                    logoutUser(activity.applicationContext, true, object : OnLogoutListener {
                        override fun onLogout(isSuccess: Boolean) {
                            if (isSuccess) {
                                activity.finish()
                            }
                        }
                    })
                }
            }
        }
        SensorsDataAutoTrackHelper.trackDialog(dialog, which)
    }
}
