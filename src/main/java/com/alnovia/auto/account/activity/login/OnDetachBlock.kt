/*
 * What BindFlymeFragment runs once it is detached in the login flow: the login with the Flyme
 * account that the bind returned.
 */
package com.alnovia.auto.account.activity.login

import com.alnovia.auto.account.AccountCenterApplication
import kotlinx.coroutines.CoroutineScope

internal fun OnDetachBlock(fragment: BindFlymeFragment): suspend CoroutineScope.() -> Unit = {
    fragment.loginRepository.loginWithFlyme(
        AccountCenterApplication.sContext,
        fragment.flymeId,
        fragment.flymeInfo
    )
}
