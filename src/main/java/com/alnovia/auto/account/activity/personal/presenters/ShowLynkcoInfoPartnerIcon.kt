package com.alnovia.auto.account.activity.personal.presenters

import com.alnovia.auto.account.AccountCenterApplication
import com.alnovia.auto.account.helper.getPartnerIcon

import icon.PartnerIcon

/**
 * Same lookup as showAccountInfoPartnerIcon, so null must be handled here too.
 */
internal fun showLynkcoInfoPartnerIcon(): PartnerIcon? {
    return AccountCenterApplication.sContext.getPartnerIcon()
}
