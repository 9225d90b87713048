package com.alnovia.auto.account.activity.personal.presenters

import com.alnovia.auto.account.cloud.PartnerAccountManager

/**
 * A null account type passes straight through; callers must handle it.
 */
internal fun showAccountInfoIdentityType(): Int? {
    return PartnerAccountManager.getAccountType()
}
