package com.alnovia.auto.account.helper

/**
 * Hears whether a logout went through.
 */
interface OnLogoutListener {
    fun onLogout(isSuccess: Boolean)
}
