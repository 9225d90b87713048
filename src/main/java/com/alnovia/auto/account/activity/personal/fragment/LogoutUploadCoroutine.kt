/*
 * Uploads settings data; for each result the flow emits, it logs the success flag, resets the
 * first-show flag and logs the user out, finishing the activity when logout succeeds.
 */
package com.alnovia.auto.account.activity.personal.fragment

import androidx.fragment.app.FragmentActivity
import com.alnovia.auto.account.LogHelper
import com.alnovia.auto.account.helper.OnLogoutListener
import com.alnovia.auto.account.helper.logoutUser
import com.jallaza.account.domain.cloudsync.UploadParams

/**
 * 上传设置数据，收到结果后登出，登出成功则关闭页面
 */
class LogoutUploadCoroutine(
    private val fragment: PersonalDetailsFragment,
    private val activity: FragmentActivity,
    private val result: Pair<Boolean, Boolean>
) {
    suspend fun execute() {
        val params = UploadParams(false)
        // execute stays suspended in collect until the flow completes.
        fragment.uploadSettingsDataUseCase
            .invoke(params).collect {
                LogHelper.log("logout upload: success:", it.success, "PersonalDetailsFragment")
                fragment.iLocalKVRepository.putBoolean("key_switch_is_first_show", true)
                // Logout runs even if the upload failed, and result.second becomes logoutUser's
                // second argument.
                logoutUser(activity.applicationContext, result.second, object : OnLogoutListener {
                    override fun onLogout(isSuccess: Boolean) {
                        if (isSuccess) {
                            activity.finish()
                        }
                    }
                })
            }
    }
}
