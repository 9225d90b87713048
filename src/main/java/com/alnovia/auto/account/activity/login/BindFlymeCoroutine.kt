/*
 * The bind that BindFlymeFragment and BindFlymeActivity send: the phone and SMS code log in to the
 * Flyme account, which the partner cloud then links to the logged-in partner account.
 */
package com.alnovia.auto.account.activity.login

import com.alnovia.auto.account.cloud.PartnerAccountManager
import com.alnovia.auto.account.core.FlymeAccountManager
import com.alnovia.auto.account.helper.getShowMessage
import com.jallaza.commonlib.util.GLog
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/**
 * Logs in with [phone] and [verificationCode], then links the Flyme account at the partner cloud.
 * [onResult] gets the code and message, with the Flyme id and info when both succeeded, else nulls.
 */
internal suspend fun requestBindFlyme(
    phone: String,
    verificationCode: String,
    onResult: (code: Int, message: String, flymeId: String?, flymeInfo: String?) -> Unit
) {
    val loginData = JSONObject(FlymeAccountManager.login(phone, verificationCode))
    val code = loginData.optInt("code")
    if (code != 200) {
        onResult(code, loginData.optString("message"), null, null)
        return
    }
    val flymeId = loginData.optString("flymeId")
    val flymeInfo = loginData.optString("flymeInfo")
    val bindResp = PartnerAccountManager.bindFlyme(flymeId, flymeInfo)
    if (bindResp.first) {
        onResult(code, loginData.optString("message"), flymeId, flymeInfo)
    } else {
        onResult(code, bindResp.second ?: "", null, null)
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
    GLog.i("BindFlymeFragment", "bind start, isAuthCall: $isAuthCall")
    requestBindFlyme(phone, code) { resultCode, message, flymeId, flymeInfo ->
        if (!flymeId.isNullOrEmpty()) {
            fragment.requestBindFlymeSuccess(flymeId, flymeInfo)
        } else {
            fragment.showErrorMsg(getShowMessage(fragment.requireContext(), resultCode, message))
            fragment.onStopLogin()
        }
    }
}
