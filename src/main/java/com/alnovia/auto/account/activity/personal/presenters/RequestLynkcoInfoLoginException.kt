/*
 * Shows the login exception dialog only when the presenter's view is non-null.
 */
package com.alnovia.auto.account.activity.personal.presenters

internal fun PersonalDetailsPresenter.requestLynkcoInfoLoginException() {
    mView?.showLoginExceptionDialog()
}
