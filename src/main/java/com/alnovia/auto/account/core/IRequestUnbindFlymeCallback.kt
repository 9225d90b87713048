/*
 * Callback for an unbind request's result as a numeric code and message.
 */
package com.alnovia.auto.account.core

interface IRequestUnbindFlymeCallback {
    fun onResult(code: Int, message: String)
}
