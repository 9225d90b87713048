/*
 * Callback for a verification-code send result as a numeric code and message.
 */
package com.alnovia.auto.account.core

interface ISendVerificationCodeCallback {
    fun onResult(code: Int, message: String)
}
