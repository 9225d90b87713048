/*
 * Supplies Flyme bind status codes: one read from the presenter's local store, and one queried
 * from the bind controller by user id.
 */
package com.alnovia.auto.account.activity.personal.presenters

import com.alnovia.auto.account.core.helper.FlymeAccountHelper

/**
 * 本地保存的账户状态码
 */
suspend fun flymeBindStatusCode(presenter: PersonalDetailsPresenter): Int {
    return presenter.getFlymeAccountLocalStatus()
}

/**
 * 服务端查询的绑定状态码 (99003: the Flyme account was cancelled)
 */
internal suspend fun refreshFlymeBindStatusCode(userId: String): Int {
    return FlymeAccountHelper.bindController.queryBindStatus(userId).code
}
