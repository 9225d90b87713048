/*
 * Suspends while PartnerAccountManager fetches the account icon URL; the result may be null.
 */
package com.alnovia.auto.account.activity.personal.fragment

import com.alnovia.auto.account.cloud.PartnerAccountManager

suspend fun loadAccountIconUrl(): String? {
    return PartnerAccountManager.getAccountIconUrl()
}
