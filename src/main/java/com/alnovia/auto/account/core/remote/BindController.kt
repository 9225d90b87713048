/*
 * Wraps BindBridge's phone-binding calls, running each through CoroutineLauncher.runSuspend and
 * returning the bridge result after logging any non-200 code. Only unbindAccount retries. After a
 * failed unbind it refreshes the account token through AuthTokenController2 and calls unbind
 * again, or, if the refresh fails, copies the refresh's code and message into the failed result.
 */
package com.alnovia.auto.account.core.remote

import com.alnovia.auto.account.core.bridge.BindBridge
import com.alnovia.auto.account.core.coroutine.CoroutineLauncher
import com.alnovia.auto.account.core.log.Logger
import com.alnovia.auto.account.core.response.BindData
import com.alnovia.auto.account.core.response.QueryBindStatusData
import com.alnovia.auto.account.core.response.UnbindData

object BindController {
    private const val TAG = "BindController"
    private const val SUCCESS_CODE = 200

    /**
     * 绑定手机号
     */
    suspend fun bindAccount(phone: String, verificationCode: String, sessionId: String) : BindData {
        return CoroutineLauncher.runSuspend {
            val bindData = BindBridge.bindPhone(phone, verificationCode,sessionId)
            // A failed bind is logged but not retried, and the caller gets the bridge's code and
            // message.
            if (bindData.code != SUCCESS_CODE) {
                Logger.e(TAG, "bind first fail, bindData: $bindData")
            }
            return@runSuspend bindData
        }
    }

    suspend fun queryBindStatus(userId: String): QueryBindStatusData {
        return CoroutineLauncher.runSuspend {
            val queryBindStatusData = BindBridge.queryBindStatus(userId)
            if (queryBindStatusData.code != SUCCESS_CODE) {
                Logger.e(TAG, "queryBind fail, queryBindStatusData: $queryBindStatusData")
            }
            return@runSuspend queryBindStatusData
        }
    }

    suspend fun unbindAccount() : UnbindData {
        return CoroutineLauncher.runSuspend {
            var unbindData = BindBridge.unbind()
            if (unbindData.code != SUCCESS_CODE) {
                Logger.d(TAG, "unbind first fail, unbindData: $unbindData")

                val authTokenData = AuthTokenController2.refreshAccessToken()
                if (authTokenData.code == SUCCESS_CODE) {
                    // The retried result is returned as it is, whether or not it succeeds.
                    unbindData = BindBridge.unbind()
                } else {
                    Logger.e(TAG, "unbind second fail, unbindData: $unbindData")
                    unbindData.code = authTokenData.code
                    unbindData.message = authTokenData.message
                }
            }
            return@runSuspend unbindData
        }
    }
}
