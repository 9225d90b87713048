package com.alnovia.auto.account.systemui

import com.alnovia.auto.account.cloud.PartnerAccountManager

/**
 * Forward a raw account info string to PartnerAccountManager to get its nickname, phone text or
 * account type.
 */
internal fun nickNameOf(accountInfo: String) = PartnerAccountManager.getAccountNickname(accountInfo)

internal fun phoneOf(accountInfo: String) = PartnerAccountManager.getAccountPhoneText(accountInfo)

internal fun accountTypeOf(accountInfo: String) =
    PartnerAccountManager.getAccountType(accountInfo)
