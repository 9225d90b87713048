package com.alnovia.auto.account.systemui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Loads the account type off the main thread, shows it and returns it to the caller. */
internal suspend fun AccountStatusBarPlugin.applyAccountType(accountInfo: String): Int {
    val accountType = withContext(Dispatchers.IO) {
        accountTypeOf(accountInfo)
    }
    // Back on the caller's dispatcher here, so call from main to touch views.
    mTvIdentity.setIdentity(accountType)
    return accountType
}
