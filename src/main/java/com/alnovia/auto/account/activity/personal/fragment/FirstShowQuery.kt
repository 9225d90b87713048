/*
 * Reads the boolean stored under key_switch_is_first_show from the account shared-preferences file
 * and returns true when no value is stored.
 */
package com.alnovia.auto.account.activity.personal.fragment

import com.alnovia.auto.account.AccountCenterApplication
import com.alnovia.auto.account.cloud.PartnerAccountManager
import com.alnovia.auto.common.sharedpreferences.getConfig

class FirstShowQuery {
    suspend fun execute(): Boolean {
        return getConfig(
            AccountCenterApplication.sContext,
            "key_switch_is_first_show",
            true,
            PartnerAccountManager.getAccountSharedPreferencesFileName()
        )
    }
}
