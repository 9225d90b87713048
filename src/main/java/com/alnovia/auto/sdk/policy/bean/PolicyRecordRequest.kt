package com.alnovia.auto.sdk.policy.bean

/**
 * 协议操作记录（同意 / 撤回）上传请求
 */
data class PolicyRecordRequest(
    val appId: String = "",
    val appVersion: String = "",
    val pid: List<String> = emptyList(),
    val versions: List<Long> = emptyList(),
    val operate: String = "",
    val operateId: String = "",
    val brand: String = "",
    val model: String = "",
    val osVersion: String = "",
    val time: Long = 0L
)
