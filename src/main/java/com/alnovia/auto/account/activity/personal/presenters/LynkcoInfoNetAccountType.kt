/*
 * Returns the partner account's type as an Int from PartnerAccountManager.
 */
package com.alnovia.auto.account.activity.personal.presenters

import com.alnovia.auto.account.cloud.PartnerAccountManager

internal suspend fun lynkcoInfoNetAccountType(): Int = PartnerAccountManager.getAccountType()
