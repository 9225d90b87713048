/*
 * Refreshes Flyme account info through a callback and maps the result code to a status. Depending
 * on the code, the status is saved, cleared or ignored before the presenter redraws the account
 * state. The extension starts this work on Dispatchers.Default in the given scope, so callers need
 * not suspend.
 */
package com.alnovia.auto.account.activity.personal.presenters

import com.alnovia.auto.account.AccountCenterApplication
import com.alnovia.auto.account.core.IRefreshFlymeAccountInfoCallback
import com.alnovia.auto.account.helper.refreshFlymeAccountInfo
import com.jallaza.commonlib.util.GLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun PersonalDetailsPresenter.refreshFlymeAccountInfoTime(scope: CoroutineScope) {
    scope.launch(Dispatchers.Default) {
        refreshFlymeAccountInfoTime(this@refreshFlymeAccountInfoTime)
    }
}

/**
 * 刷新账户信息
 */
suspend fun refreshFlymeAccountInfoTime(presenter: PersonalDetailsPresenter) {

    refreshFlymeAccountInfo(
        AccountCenterApplication.sContext,
        object : IRefreshFlymeAccountInfoCallback {
            override fun onResult(code: Int, message: String) {
                GLog.d("PersonalDetailsPresenter", "refreshFlymeBindStatus: code:$code")
                // Only 99001 and 99002 reach the UI as non-200 codes. For example, 99003 clears
                // local data and the UI receives 200, and any unlisted code also becomes 200.
                val statusCode = when (code) {
                    99001, 99002 -> {
                        // 1. 保存失败状态码
                        presenter.saveFlymeAccountLocalStatus(code)
                        code
                    }
                    99003 -> {
                        // 2. 清除本地账户数据后按成功处理
                        presenter.cleanFlymeAccountData()
                        200
                    }
                    // The stored failure status is removed only when the presenter reports one, so
                    // an earlier failure code does not outlive a successful refresh.
                    200 -> {
                        // 3. 刷新成功时清除本地缓存的失败状态
                        if (presenter.flymeAccountStatusFail()) {
                            presenter.removeFlymeAccountLocalStatus()
                        }
                        200
                    }
                    else -> {
                        200
                    }
                }
                // 4. 刷新界面账户状态
                presenter.localFlymeInfo(statusCode)
            }
        }
    )
}
