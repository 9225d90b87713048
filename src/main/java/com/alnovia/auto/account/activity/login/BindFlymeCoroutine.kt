/*
 * The bind that BindFlymeFragment and BindFlymeActivity send: the phone and SMS code go to the
 * account server with the partner token, and the bound Flyme account, or the error, comes back.
 */
package com.alnovia.auto.account.activity.login

import com.alnovia.auto.account.core.helper.FlymeAccountHelper
import com.alnovia.auto.account.helper.getShowMessage
import com.jallaza.commonlib.util.GLog

import kotlinx.coroutines.CoroutineScope

/**
 * The work of FlymeAccountManager.requestBindFlyme, which that class keeps hidden from callers.
 * [onResult] gets the code and message, with the Flyme id and info when the bind succeeded, else
 * nulls.
 */
internal suspend fun requestBindFlyme(
    partnerAccessToken: String,
    phone: String,
    verificationCode: String,
    onResult: (code: Int, message: String, flymeId: String?, flymeInfo: String?) -> Unit
) {
    val bindData = FlymeAccountHelper.bindController.bindAccount(partnerAccessToken, phone, verificationCode)
    if (bindData.code != 200) {
        onResult(bindData.code, bindData.message, null, null)
    } else if (partnerAccessToken.isNotEmpty() && !bindData.bind) {
        onResult(bindData.code, bindData.message + ", bind is false", null, null)
    } else {
        val flymeAccountId = bindData.userId.toString()
        val flymeAccountInfo = FlymeAccountHelper.createAccountInfoWith(
            rememberMe = bindData.rememberMe,
            nickName = bindData.nickName,
            loginUrl = bindData.icon,
            flymeId = flymeAccountId
        )
        onResult(bindData.code, bindData.message, flymeAccountId, flymeAccountInfo)
    }
}

/**
 * Runs on the main scope: sends the bind, then hands the Flyme account to the fragment, or shows
 * the error and gives the form back.
 */
internal fun BindFlymeCoroutine(
    phone: String,
    code: String,
    fragment: BindFlymeFragment,
    isAuthCall: Boolean
): suspend CoroutineScope.() -> Unit = {
    val accessToken = fragment.arguments?.getString("access_token") ?: ""
    GLog.i("BindFlymeFragment", "bind start, isAuthCall: $isAuthCall")
    requestBindFlyme(accessToken, phone, code) { resultCode, message, flymeId, flymeInfo ->
        if (!flymeId.isNullOrEmpty()) {
            fragment.requestBindFlymeSuccess(flymeId, flymeInfo)
        } else {
            fragment.showErrorMsg(getShowMessage(fragment.requireContext(), resultCode, message))
            fragment.onStopLogin()
        }
    }
}
