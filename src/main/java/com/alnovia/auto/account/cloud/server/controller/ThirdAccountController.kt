/*
 * Binds or unbinds a third-party account by passing a "link" or "unlink" operation, with the given
 * id and info, to GeelyUCApi.operateThirdAccount, then reduces the response to a success flag and
 * its message; failures are logged, not thrown.
 */
package com.alnovia.auto.account.cloud.server.controller

import com.alnovia.auto.account.network.base.Response
import com.alnovia.auto.account.network.geely.GeelyUCApi
import com.jallaza.commonlib.util.GLog

class ThirdAccountController {
    suspend fun bindFlyme(flymeId: String?, flymeInfo: String?): Pair<Boolean, String?> {
        val bindResp: Response<Any> = GeelyUCApi.operateThirdAccount(THIRD_ACCOUNT_LINK, flymeId, flymeInfo)
        if (!bindResp.isSuccess) {
            GLog.e(TAG, "bindFlyme failed, bindResp: $bindResp")
        }
        return Pair(bindResp.isSuccess, bindResp.message)
    }

    suspend fun unbindFlyme(flymeId: String?, flymeInfo: String?): Pair<Boolean, Pair<Int, String?>> {
        val unbindResp: Response<Any> = GeelyUCApi.operateThirdAccount(THIRD_ACCOUNT_UNLINK, flymeId, flymeInfo)
        if (!unbindResp.isSuccess) {
            GLog.e(TAG, "unbindFlyme failed, unbindResp: $unbindResp")
        }
        // Unlike bindFlyme, the response code is also returned next to the message, so callers can
        // tell failure kinds apart.
        return Pair(unbindResp.isSuccess, Pair(unbindResp.code, unbindResp.message))
    }

    companion object {
        const val TAG: String = "ThirdAccountController"
        private const val THIRD_ACCOUNT_LINK = "link"
        private const val THIRD_ACCOUNT_UNLINK = "unlink"
    }
}
