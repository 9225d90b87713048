package com.alnovia.auto.account.activity.personal.presenters

import com.alnovia.auto.account.AccountCenterApplication
import com.alnovia.auto.account.helper.getPartnerIcon
import icon.PartnerIcon

/**
 * Reads the icon through the application context, not a caller's.
 */
internal suspend fun lynkcoInfoNetUserIcon(): PartnerIcon = AccountCenterApplication.sContext.getPartnerIcon()
