/*
 * Retries a stored policy operation upload when getPolicyOperate returns false. It reads the saved
 * JSON request, parses it with Gson and sends it with the stored app id, secret and version name.
 * A successful upload then triggers uploadPolicyRecordTask through PolicyManagerNativeIf.
 */
package com.alnovia.auto.sdk.policy

import android.content.Context

import com.alnovia.auto.sdk.policy.bean.PolicyRecordRequest
import com.alnovia.auto.sdk.policy.util.PolicySdkLogUtils

import com.google.gson.Gson

suspend fun reTryUploadRecord(manager: PolicyManager, context: Context) {
    val isNeedReTry: Boolean = !(PolicyManager.getPolicyOperate(context) as Boolean)
    PolicySdkLogUtils.d("reTryUploadRecord", "isNeedReTry= $isNeedReTry")
    if (!isNeedReTry) {
        return
    }
    // A null or empty saved JSON means nothing is pending, so the retry stops here.
    val jsonString: String? = PolicyManager.getPolicyOperateJson(context) as String?
    if (jsonString == null) {
        return
    }
    if (jsonString.length == 0) {
        return
    }
    val operate: PolicyRecordRequest = Gson().fromJson(
        jsonString,
        PolicyRecordRequest::class.java
    )
    PolicySdkLogUtils.d("reTryUploadRecord", "uploadPolicyOperateRecord")
    val appID: String = PolicyManager.mAppId
    val appSecret: String = PolicyManager.mAppSecret
    val policyAppVersion: String = PolicyManager.mAppVersionName
    PolicyManager.uploadPolicyOperateRecord(
        appID,
        appSecret,
        policyAppVersion,
        operate,
        PolicyManagerNativeIf(manager, context)
    )
}
