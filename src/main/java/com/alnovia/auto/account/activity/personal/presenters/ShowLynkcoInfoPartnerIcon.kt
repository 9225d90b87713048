/*
 * Returns the same getPartnerIcon drawable as showAccountInfoPartnerIcon, built from the
 * application context, or null when there is none.
 */
package com.alnovia.auto.account.activity.personal.presenters

import com.alnovia.auto.account.AccountCenterApplication
import com.alnovia.auto.account.helper.getPartnerIcon

import androidx.core.graphics.drawable.RoundedBitmapDrawable

internal fun showLynkcoInfoPartnerIcon(): RoundedBitmapDrawable? {
    return getPartnerIcon(AccountCenterApplication.sContext)
}
