package com.alnovia.auto.sdk.policy.bean

/**
 * 权限记录上传请求
 */
data class PermissionRecordRequest(
    val appId: String = "",
    val records: List<PermissionRecordBaseInfo> = emptyList()
)
