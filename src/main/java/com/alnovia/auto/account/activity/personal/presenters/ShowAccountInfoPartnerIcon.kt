/*
 * Returns the partner icon that getPartnerIcon builds from the application context, or null when
 * that helper yields no drawable.
 */
package com.alnovia.auto.account.activity.personal.presenters

import com.alnovia.auto.account.AccountCenterApplication
import com.alnovia.auto.account.helper.getPartnerIcon

import androidx.core.graphics.drawable.RoundedBitmapDrawable

internal fun showAccountInfoPartnerIcon(): RoundedBitmapDrawable? {
    return getPartnerIcon(AccountCenterApplication.sContext)
}
