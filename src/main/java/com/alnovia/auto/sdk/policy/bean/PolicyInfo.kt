package com.alnovia.auto.sdk.policy.bean

/**
 * 服务端返回的一个协议版本
 */
data class PolicyInfo(
    val name: String = "",
    val version: Long = 0L,
    val url: String = "",
    val regrant: Boolean = false
)

/**
 * 协议服务端的统一返回
 */
data class PolicyResponse<T>(
    val code: Int = 0,
    val msg: String? = null,
    val data: T? = null
)
