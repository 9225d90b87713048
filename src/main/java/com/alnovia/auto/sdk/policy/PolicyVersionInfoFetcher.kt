/*
 * Logs, then requests policy version info, adding PolicyManager's brand, model and OS version
 * after the caller's arguments.
 */
package com.alnovia.auto.sdk.policy

import com.alnovia.auto.sdk.policy.util.PolicySdkLogUtils
import com.alnovia.auto.sdk.policy.network.ApiClient

/**
 * 获取策略版本信息
 */
suspend fun fetchPolicyVersionInfo(
    policyKey: String,
    sign: String,
    timestamp: Long,
    policyName: String,
    policyMask: Long,
    envTag: String
) = run {
    PolicySdkLogUtils.d("PolicyManager", "policyVersionInfoUsingGET")
    // No policyId is sent here, timestamp follows sign directly, and run returns this call's
    // result.
    ApiClient.apiService.policyVersionInfoUsingGET(
        policyKey,
        sign,
        timestamp,
        policyName,
        policyMask,
        PolicyManager.brand,
        PolicyManager.model,
        PolicyManager.osVersion,
        envTag
    )
}
