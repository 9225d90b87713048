/*
 * Returns PartnerAccountManager's account phone text as is, with no extra formatting.
 */
package com.alnovia.auto.account.activity.personal.presenters

import com.alnovia.auto.account.cloud.PartnerAccountManager

internal fun showAccountInfoPhone(): String {
    return PartnerAccountManager.getAccountPhoneText()
}
