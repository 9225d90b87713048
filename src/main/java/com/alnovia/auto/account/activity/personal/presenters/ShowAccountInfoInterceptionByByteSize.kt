package com.alnovia.auto.account.activity.personal.presenters

import com.alnovia.auto.account.cloud.PartnerAccountManager
import com.alnovia.auto.common.string.interceptionByByteSize

// Nickname cut down to at most 32 bytes
internal fun showAccountInfoInterceptionByByteSize(): String {
    // The limit counts bytes, not characters, so multi-byte text keeps fewer characters.
    return interceptionByByteSize(PartnerAccountManager.getAccountNickname(), 32)
}
