/*
 * Logs, then requests policy data, appending the device brand, model and OS version from
 * PolicyManager.
 */
package com.alnovia.auto.sdk.policy

import com.alnovia.auto.sdk.policy.util.PolicySdkLogUtils
import com.alnovia.auto.sdk.policy.network.ApiClient

/**
 * 获取策略数据
 */
suspend fun fetchPolicyData(
    policyKey: String,
    sign: String,
    policyName: String,
    policyId: String,
    timestamp: Long,
    policyMask: Long,
    envTag: String
) = run {
    PolicySdkLogUtils.d("getPolicyData", "getPolicyUsingGET")
    // Arguments follow the service's order, so timestamp comes before policyId, and run returns
    // this call's result.
    ApiClient.apiService.getPolicyUsingGET(
        policyKey,
        sign,
        policyName,
        timestamp,
        policyId,
        policyMask,
        PolicyManager.brand,
        PolicyManager.model,
        PolicyManager.osVersion,
        envTag,
        ""
    )
}
