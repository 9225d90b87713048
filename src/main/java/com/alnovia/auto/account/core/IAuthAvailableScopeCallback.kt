/*
 * Callback interface that receives a single auth token type string.
 */
package com.alnovia.auto.account.core

interface IAuthAvailableScopeCallback {
    fun onAuthTokenType(authTokenType: String)
}
