/*
 * Supplies the partner account nickname after passing it through interceptionByByteSize with 32 as
 * the size argument.
 */
package com.alnovia.auto.account.activity.personal.presenters

import com.alnovia.auto.account.cloud.PartnerAccountManager
import com.alnovia.auto.common.string.interceptionByByteSize

internal suspend fun lynkcoInfoNickName(): String = interceptionByByteSize(PartnerAccountManager.getAccountNickname(), 32)
