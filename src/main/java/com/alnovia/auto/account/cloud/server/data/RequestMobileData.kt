package com.alnovia.auto.account.cloud.server.data

import com.alnovia.auto.common.string.desensitization

/**
 * Message structure representing the user's mobile number.
 *
 * @property code Server message code.
 * @property message Server message.
 * @property mobile Mobile number.
 */
data class RequestMobileData(
    var code: Int,
    var message: String,
    val mobile: String = "",
) {
    override fun toString(): String =
        "RequestMobileData(code=$code, message=$message, mobile=${desensitization(mobile)})"
}
