/*
 * Suspends while refreshPartnerAccountInfo runs with the application context, and returns its
 * integer and nullable string pair unchanged.
 */
package com.alnovia.auto.account.activity.personal.presenters

import com.alnovia.auto.account.AccountCenterApplication
import com.alnovia.auto.account.helper.refreshPartnerAccountInfo

internal suspend fun requestLynkcoUserInfoData(): Pair<Int, String?> {
    return refreshPartnerAccountInfo(AccountCenterApplication.sContext)
}
