package com.alnovia.auto.sdk.policy

import com.alnovia.auto.sdk.policy.bean.PermissionRecordRequest
import com.alnovia.auto.sdk.policy.network.ApiClient

/**
 * 发送权限记录
 */
suspend fun sendPermissionRecord(
    policyKey: String,
    timestamp: Long,
    permissionName: String,
    req: PermissionRecordRequest
) = ApiClient.apiService.savePermissionRecord(
    policyKey,
    permissionName,
    timestamp,
    PolicyManager.brand,
    PolicyManager.model,
    PolicyManager.osVersion,
    req
)
