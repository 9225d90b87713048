/*
 * Shows the login-exception dialog on the presenter's view, if one is attached.
 */
package com.alnovia.auto.account.activity.personal.presenters

/**
 * 账户信息相关登录状态弹窗
 */
suspend fun accountInfoLoginDialog(presenter: PersonalDetailsPresenter) {
    presenter.mView?.showLoginExceptionDialog()
}
