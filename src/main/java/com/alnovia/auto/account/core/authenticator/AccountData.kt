package com.alnovia.auto.account.core.authenticator

/**
 * 账户数据对象（含partner信息）
 */
internal data class AccountData(
    var code: Int = 200,
    var message: String? = "",
    var name: String? = null,
    var password: String? = null,
    var id: String? = null,
    var partnerId: String? = null,
    var partnerInfo: String? = null,
    var flymeId: String? = null,
    var flymeInfo: String? = null,
)
