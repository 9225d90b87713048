package com.alnovia.auto.sdk.policy

import com.alnovia.auto.sdk.policy.network.ApiClient

/**
 * 获取策略数据
 */
suspend fun fetchPolicyDetail(
    policyKey: String,
    sign: String,
    policyName: String,
    policyId: String,
    timestamp: Long,
    policyMask: Long,
    envTag: String,
    carId: String
) = ApiClient.apiService.getPolicyUsingGET(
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
    carId
)
