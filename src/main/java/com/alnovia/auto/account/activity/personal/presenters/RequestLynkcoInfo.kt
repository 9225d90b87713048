/*
 * Asks PartnerUserHelper to check the network account status with the application context, and
 * hands the reported code and message to requestLynkcoInfoCheckStatus.
 */
package com.alnovia.auto.account.activity.personal.presenters

import com.alnovia.auto.account.AccountCenterApplication
import com.alnovia.auto.account.helper.PartnerUserHelper

internal fun PersonalDetailsPresenter.checkLynkcoNetworkAccountStatus() {
    PartnerUserHelper.checkNetworkAccountStatus(AccountCenterApplication.sContext) { code, message ->
        requestLynkcoInfoCheckStatus(code, message)
    }
}
