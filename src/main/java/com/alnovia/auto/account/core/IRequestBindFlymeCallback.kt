package com.alnovia.auto.account.core

/**
 * Passes flymeId and flymeInfo with the result; all are non-null strings.
 */
interface IRequestBindFlymeCallback {
    fun onResult(code: Int, message: String, flymeId: String, flymeInfo: String)
}
