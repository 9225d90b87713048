package com.alnovia.auto.account.core

/**
 * flymeId and flymeInfo are null unless isBind is true.
 */
interface IQueryFlymeBindCallback {
    fun onResult(code: Int, message: String, isBind: Boolean, flymeId: String?, flymeInfo: String?)
}
