package com.alnovia.auto.account.cloud.server.data

/**
 * Message structure representing the answer to a mobile number authorization.
 *
 * @property code Server message code.
 * @property message Server message.
 * @property result Whether the authorization request succeeded.
 */
data class RequestMobileAuthorizationData(
    var code: Int,
    var message: String,
    val result: Boolean = false,
)
