/*
 * Returns the account phone text from PartnerAccountManager for display.
 */
package com.alnovia.auto.account.activity.personal.presenters

import com.alnovia.auto.account.cloud.PartnerAccountManager

internal suspend fun lynkcoInfoPhoneTime(): String = PartnerAccountManager.getAccountPhoneText()
