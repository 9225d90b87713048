/*
 * Callback for a logout result as a numeric code and message.
 */
package com.alnovia.auto.account.core

interface ILogoutListener {
    fun onResult(code: Int, message: String)
}
