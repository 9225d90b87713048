/*
 * Reads the Flyme login state and nickname in parallel on the IO dispatcher. It then passes both,
 * with the given status code, to the presenter's view.
 */
package com.alnovia.auto.account.activity.personal.presenters

import com.alnovia.auto.account.core.FlymeAccountManager
import com.jallaza.commonlib.util.GLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/**
 * 刷新本地存储的账户状态
 */
suspend fun CoroutineScope.localFlymeInfo(presenter: PersonalDetailsPresenter, code: Int) {
    val loggedInFlymeDeferred = async(Dispatchers.IO) {
        FlymeAccountManager.isLoggedInFlyme()     // 账户是否已登录
    }
    val flymeNickNameDeferred = async(Dispatchers.IO) {
        FlymeAccountManager.getFlymeAccountNickname()    // 账户昵称
    }
    GLog.d("PersonalDetailsPresenter", "localFlymeInfo: code:$code")
    // With no view attached it returns without awaiting, and both async jobs keep running in the
    // receiver scope.
    val view = presenter.mView ?: return
    view.bindFlymeInfo(
        loggedInFlymeDeferred.await(),
        flymeNickNameDeferred.await(),
        code
    )
}
