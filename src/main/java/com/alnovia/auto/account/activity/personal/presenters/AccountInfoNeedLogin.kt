/*
 * Checks whether the user must log in again, timing that check and logging the result and duration
 * before returning them together.
 */
package com.alnovia.auto.account.activity.personal.presenters

import com.alnovia.auto.account.AccountCenterApplication
import com.alnovia.auto.account.helper.PartnerUserHelper
import com.jallaza.commonlib.util.GLog
import kotlin.time.TimedValue
import kotlin.time.measureTimedValue

/**
 * 是否需要重新登录
 */
suspend fun accountInfoNeedLogin(): TimedValue<Boolean> {
    val needLoginInAgainTime = measureTimedValue {
        PartnerUserHelper.needLoginInAgain(AccountCenterApplication.sContext)
    }
    // The logged TimedValue prints both the Boolean and the elapsed time.
    GLog.d("PersonalDetailsPresenter", "loadAccountInfo: needLoginInAgainTime:$needLoginInAgainTime")
    return needLoginInAgainTime
}
