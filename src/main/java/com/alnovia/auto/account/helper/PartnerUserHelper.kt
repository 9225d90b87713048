package com.alnovia.auto.account.helper

import android.content.Context
import com.alnovia.auto.account.cloud.PartnerAccountManager
import com.alnovia.auto.account.constant.KEY_PARTNER_ACCOUNT_STATUS_CODE
import com.alnovia.auto.account.constant.KEY_PARTNER_ACCOUNT_STATUS_MESSAGE
import com.alnovia.auto.common.sharedpreferences.applyConfig
import com.alnovia.auto.common.sharedpreferences.getConfig
import com.alnovia.auto.common.sharedpreferences.removeConfig

/**
 * Keeps the partner account's status as the cloud last reported it. A saved status other than 200
 * means the account was ended from outside (token invalid, logged out elsewhere) and the user must
 * log in again; a successful login clears it. It lives in the account's own preferences file.
 */
object PartnerUserHelper {
    private const val STATUS_OK = 200

    private fun file() = PartnerAccountManager.getAccountSharedPreferencesFileName()

    fun saveAccountStatus(context: Context, code: Int, msg: String?) {
        applyConfig(context, KEY_PARTNER_ACCOUNT_STATUS_CODE, code, file())
        applyConfig(context, KEY_PARTNER_ACCOUNT_STATUS_MESSAGE, msg, file())
    }

    fun clearAccountStatus(context: Context) {
        removeConfig(context, KEY_PARTNER_ACCOUNT_STATUS_CODE, file())
        removeConfig(context, KEY_PARTNER_ACCOUNT_STATUS_MESSAGE, file())
    }

    fun needLoginInAgain(context: Context): Boolean =
        getConfig(context, KEY_PARTNER_ACCOUNT_STATUS_CODE, STATUS_OK, file()) != STATUS_OK

    /**
     * Calls [callback] with the saved status when the user must log in again; otherwise not at all.
     */
    fun checkNetworkAccountStatus(context: Context, callback: (code: Int, message: String) -> Unit) {
        if (needLoginInAgain(context)) {
            callback(
                getConfig(context, KEY_PARTNER_ACCOUNT_STATUS_CODE, STATUS_OK, file()),
                getConfig(context, KEY_PARTNER_ACCOUNT_STATUS_MESSAGE, null, file()) ?: ""
            )
        }
    }
}
