/*
 * Returns the partner account's phone text as given by PartnerAccountManager.
 */
package com.alnovia.auto.account.activity.personal.presenters

import com.alnovia.auto.account.cloud.PartnerAccountManager

internal suspend fun lynkcoInfoNetPhone(): String = PartnerAccountManager.getAccountPhoneText()
