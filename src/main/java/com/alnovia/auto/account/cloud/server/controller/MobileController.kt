/*
 * Wraps two user-center calls about the phone number: one reads the user's phone and one records
 * whether the user allows it to be shared. Failures are only logged, and each method returns the
 * response as data for the caller to judge.
 */
package com.alnovia.auto.account.cloud.server.controller

import com.alnovia.auto.account.cloud.server.data.RequestMobileAuthorizationData
import com.alnovia.auto.account.cloud.server.data.RequestMobileData
import com.alnovia.auto.account.network.geely.GeelyUCApi
import com.jallaza.commonlib.util.GLog

class MobileController {

    companion object {
        private const val TAG =  "MobileController"
    }

    suspend fun requestMobileNumber() :RequestMobileData {
        val mobileResp =  GeelyUCApi.getUserPhone()
        if (!mobileResp.isSuccess) {
            GLog.w(TAG, "requestMobileNumber fail, mobileResp: $mobileResp")
        }

        // A null message or missing data gives empty strings, so a failed call still yields a
        // RequestMobileData carrying its code.
        return RequestMobileData(mobileResp.code, mobileResp.message ?: "", mobileResp.data?.phone ?: "")
    }

    suspend fun requestMobileNumberAuthorization(isAllow: Boolean) :RequestMobileAuthorizationData {
        // isAllow chooses whether "pass" or "denied" is sent alongside the two fixed strings.
        val resp = GeelyUCApi.authUserScope(
            "snsapimobile", "AutoAccount", if (isAllow) "pass" else "denied"
        )
        if (!resp.isSuccess) {
            GLog.w(TAG, "requestMobileNumberAuthorization fail, authResp: $resp")
        }

        // The success flag is returned with the code and message, so the caller does not have to
        // interpret the code.
        return RequestMobileAuthorizationData(resp.code, resp.message ?: "", resp.isSuccess)
    }
}
