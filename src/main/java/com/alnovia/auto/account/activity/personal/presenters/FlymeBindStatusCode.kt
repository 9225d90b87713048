package com.alnovia.auto.account.activity.personal.presenters

/**
 * 本地保存的账户状态码
 */
suspend fun flymeBindStatusCode(presenter: PersonalDetailsPresenter): Int {
    // Returns the code kept locally, which refreshFlymeAccountInfoTime writes for 99001 and 99002.
    return presenter.getFlymeAccountLocalStatus()
}
