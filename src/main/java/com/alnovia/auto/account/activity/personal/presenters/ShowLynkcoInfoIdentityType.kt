package com.alnovia.auto.account.activity.personal.presenters

import com.alnovia.auto.account.cloud.PartnerAccountManager

/**
 * Reads the same PartnerAccountManager type as showAccountInfoIdentityType.
 */
internal fun showLynkcoInfoIdentityType(): Int {
    return PartnerAccountManager.getAccountType()
}
