/*
 * Returns the account type integer from PartnerAccountManager as is, with no mapping.
 */
package com.alnovia.auto.account.activity.personal.presenters

import com.alnovia.auto.account.cloud.PartnerAccountManager

internal fun showAccountInfoIdentityType(): Int {
    return PartnerAccountManager.getAccountType()
}
