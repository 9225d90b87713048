/*
 * Logs, then requests the policy history list, adding PolicyManager's brand, model and OS version
 * to the caller's parameters.
 */
package com.alnovia.auto.sdk.policy

import com.alnovia.auto.sdk.policy.util.PolicySdkLogUtils
import com.alnovia.auto.sdk.policy.network.ApiClient

/**
 * 获取策略历史列表
 */
suspend fun fetchPolicyHistory(
    policyKey: String,
    sign: String,
    policyName: String,
    policyId: String,
    timestamp: Long,
    policyMask: Long,
    envTag: String
) = run {
    PolicySdkLogUtils.d("PolicyManager", "policyHistoryListUsingGET")
    // Timestamp is passed before policyId, unlike the parameter order, and this call's result
    // becomes the function's return value.
    ApiClient.apiService.policyHistoryListUsingGET(
        policyKey,
        sign,
        policyName,
        timestamp,
        policyId,
        policyMask,
        PolicyManager.brand,
        PolicyManager.model,
        PolicyManager.osVersion,
        envTag
    )
}
