package com.alnovia.auto.account.cloud.server.data

import com.alnovia.auto.common.string.desensitization

/**
 * Message structure representing account information.
 *
 * @property code Server message code.
 * @property message Server message.
 * @property avatarUrl Avatar url
 */
data class AccountInfoData(
    var code: Int,
    var message: String,
    val avatarUrl: String = "",
    val displayName: String = "",
    val id: Long = 0,
    val mobileText: String = "",
    val openId: String = "",
    val tenantId: String = "",
) {
    /**
     * displayName and mobileText pass through desensitization before printing. All other fields,
     * including openId and tenantId, are printed as they are.
     */
    override fun toString(): String {
        return "AccountInfoData(code=$code, message=$message, avatarUrl=$avatarUrl" +
                ", displayName=${desensitization(displayName)}" +
                ", id=$id, mobileText=${desensitization(mobileText)}" +
                ", openId=$openId" +
                " , tenantId=$tenantId)"
    }
}
