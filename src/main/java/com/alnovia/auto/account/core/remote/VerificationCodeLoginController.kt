/*
 * Asks VerificationCodeLoginBridge to send a login code to the phone inside
 * CoroutineLauncher.runSuspend, logs whether the response code is 200, and returns the response
 * unchanged. A failure is not retried, so the caller must check the code.
 */
package com.alnovia.auto.account.core.remote

import com.alnovia.auto.account.core.bridge.VerificationCodeLoginBridge
import com.alnovia.auto.account.core.coroutine.CoroutineLauncher
import com.alnovia.auto.account.core.log.Logger
import com.alnovia.auto.account.core.response.SendLoginVerificationCodeData

object VerificationCodeLoginController {
    private const val TAG = "VerificationCodeLoginController"
    private const val SUCCESS_CODE = 200

    suspend fun sendVerificationCode(phone: String) : SendLoginVerificationCodeData {
        return CoroutineLauncher.runSuspend {
            val sendLoginVerificationCodeData = VerificationCodeLoginBridge.sendVerificationCode(phone)
            if (sendLoginVerificationCodeData.code == SUCCESS_CODE) {
                Logger.i(TAG, "sendVerificationCode success")
            } else {
                Logger.e(TAG, "sendVerificationCode fail, sendLoginVerificationCodeData: $sendLoginVerificationCodeData")
            }
            return@runSuspend sendLoginVerificationCodeData
        }
    }


}
