/*
 * Shows the view's login exception dialog if a view is attached; the code and message are ignored.
 */
package com.alnovia.auto.account.activity.personal.presenters

internal fun PersonalDetailsPresenter.requestAccountInfoLoginException(code: Int, message: String) {
    mView?.showLoginExceptionDialog()
}
