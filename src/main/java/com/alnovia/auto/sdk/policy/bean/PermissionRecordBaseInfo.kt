package com.alnovia.auto.sdk.policy.bean

/**
 * 一条权限操作记录
 */
data class PermissionRecordBaseInfo(
    var appName: String = "",
    var appPkg: String = "",
    var appVersion: String = "",
    var permission: String = "",
    var operation: Int = 0,
    var days: String = "",
    var operationDetail: String = ""
)
