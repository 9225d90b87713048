/*
 * Shows the login-exception dialog on the presenter's view, if one is attached.
 */
package com.alnovia.auto.account.activity.personal.presenters

/**
 * 登录状态异常弹窗
 */
suspend fun lynkcoInfoLoginDialog(presenter: PersonalDetailsPresenter) {
    presenter.mView?.showLoginExceptionDialog()
}
