package com.alnovia.auto.account.core

/**
 * Passes flymeId and flymeInfo with the result; both are null when the bind failed.
 */
interface IRequestBindFlymeCallback {
    fun onResult(code: Int, message: String, flymeId: String?, flymeInfo: String?)
}
