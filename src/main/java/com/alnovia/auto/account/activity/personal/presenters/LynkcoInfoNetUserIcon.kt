/*
 * Loads the partner user icon through getPartnerIcon using the application's static context, and
 * the result may be null.
 */
package com.alnovia.auto.account.activity.personal.presenters

import com.alnovia.auto.account.AccountCenterApplication
import com.alnovia.auto.account.helper.getPartnerIcon
import androidx.core.graphics.drawable.RoundedBitmapDrawable

internal suspend fun lynkcoInfoNetUserIcon(): RoundedBitmapDrawable? = getPartnerIcon(AccountCenterApplication.sContext)
