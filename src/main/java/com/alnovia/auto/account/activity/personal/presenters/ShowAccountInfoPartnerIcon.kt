package com.alnovia.auto.account.activity.personal.presenters

import com.alnovia.auto.account.AccountCenterApplication
import com.alnovia.auto.account.helper.getPartnerIcon

import icon.PartnerIcon

/**
 * May return null, so callers must handle a missing partner icon.
 */
internal fun showAccountInfoPartnerIcon(): PartnerIcon? {
    return AccountCenterApplication.sContext.getPartnerIcon()
}
