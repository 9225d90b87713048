/*
 * Callback for a refresh request's result as a numeric code and message.
 */
package com.alnovia.auto.account.core

interface IRefreshFlymeAccountInfoCallback {
    fun onResult(code: Int, message: String)
}
