/*
 * Goes through launchMain to requestLynkcoInfoLoginException every time, whatever status code and
 * message arrive.
 */
package com.alnovia.auto.account.activity.personal.presenters

import com.alnovia.auto.common.coroutine.launchMain

internal fun PersonalDetailsPresenter.requestLynkcoInfoCheckStatus(code: Int, message: String) {
    launchMain {
        requestLynkcoInfoLoginException()
    }
}
