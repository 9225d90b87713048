package com.alnovia.auto.account.core

/**
 * flymeId and flymeInfo are non-null strings, even when isBind is false.
 */
interface IQueryFlymeBindCallback {
    fun onResult(code: Int, message: String, isBind: Boolean, flymeId: String, flymeInfo: String)
}
