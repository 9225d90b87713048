/*
 * Unbinds the current Flyme account on the partner side and then locally, reporting the outcome by
 * toast and callback. Success needs both PartnerAccountManager.unbindFlyme and
 * FlymeAccountManager.executeUnbindFlyme to succeed, after which the presenter refreshes the bind
 * status.
 */
package com.alnovia.auto.account.activity.personal.presenters

import android.content.Context
import com.alnovia.auto.account.R
import com.alnovia.auto.account.activity.login.DebugLogHelper
import com.alnovia.auto.account.cloud.PartnerAccountManager
import com.alnovia.auto.account.core.FlymeAccountManager
import com.alnovia.auto.account.helper.ToastHelper
import com.alnovia.auto.account.helper.getShowMessage
import com.jallaza.commonlib.util.GLog

internal suspend fun unbindFlymeCoroutine(context: Context, presenter: PersonalDetailsPresenter, callback: (Boolean) -> Unit) {
    val flymeAccountId = FlymeAccountManager.getFlymeAccountId()
    DebugLogHelper.logDebug("unbindFlyme, unbind start, flyme account: ", flymeAccountId, "PersonalDetailsPresenter")

    val unbindFlymeResp = PartnerAccountManager.unbindFlyme(flymeAccountId, null)
    if (unbindFlymeResp.first) {
        GLog.i("PersonalDetailsPresenter", "unbindFlyme succeed")
        // Only when the local unbind also succeeds does the function refresh and return; otherwise
        // it falls through to the error path.
        if (FlymeAccountManager.executeUnbindFlyme()) {
            val msg = context.getString(R.string.unbind_success)
            ToastHelper.showToast(context, msg)
            presenter.refreshFlymeBindStatus()
            callback.invoke(true)
            return
        }
    }

    GLog.e("PersonalDetailsPresenter", "unbindFlyme error, ${unbindFlymeResp.second}")
    // The presenter maps the error code, and a null message becomes empty before getShowMessage
    // picks the text.
    val code = presenter.handlerErrorCode(unbindFlymeResp.second.first)
    val msg = unbindFlymeResp.second.second

    val showMsg = getShowMessage(context, code, msg ?: "")
    // A "timeout" result is swapped for the localized timeout string.
    val toastMsg = if (showMsg == "timeout") context.getString(R.string.timeout) else showMsg
    ToastHelper.showToast(context, toastMsg!!)
    callback.invoke(false)
}
