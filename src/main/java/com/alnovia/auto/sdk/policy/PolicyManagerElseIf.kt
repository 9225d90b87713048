/*
 * Closes out an online policy request: it sets the shared timedOut flag, cancels the loading
 * dialog and pauses 200 ms. It then opens the policyUrl from the shared result holder, in a web
 * view dialog or the browser depending on isWebView. On a nonzero code it instead asks
 * PolicyAutoSdk.getPolicyNewestPath for the key. If that succeeds it reopens through
 * openPolicyByMethod; otherwise it shows a service error toast.
 */
package com.alnovia.auto.sdk.policy

import android.content.Context
import android.net.Uri

import com.alnovia.auto.design.dialog.LoadingDialog
import com.alnovia.auto.sdk.policy.bean.PolicySdkResultBean
import com.alnovia.auto.sdk.policy.util.PolicySdkLogUtils
import com.alnovia.auto.sdk.policy.util.PolicySdkToolsUtils

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.delay

suspend fun policyManagerElseIf(
        timedOut: Ref.BooleanRef,
        dialog: LoadingDialog,
        r: Ref.ObjectRef<PolicySdkResultBean?>,
        isWebView: Boolean,
        context: Context?,
        type: String?,
        key: String,
        callback: PolicyAutoSdk.PolicySdkCallback?
) {
    // 标记已处理并关闭加载框
    timedOut.element = true
    dialog.cancel()
    // 延迟200毫秒后再处理结果
    delay(200L)
    PolicySdkLogUtils.d(
            "getOnlinePolicyMethod",
            "getPolicy errorCode = " + r.element!!.code + "| methodType =  " + isWebView
    )
    if (r.element!!.code == 0) {
        PolicySdkLogUtils.d("getOnlinePolicyByWebView", r.element!!.policyUrl)
        if (isWebView) {
            PolicySdkToolsUtils.policyAutoWebViewDialog(context, type, r.element!!.policyUrl)
        } else {
            PolicySdkToolsUtils.startBrowser(context, type, Uri.parse(r.element!!.policyUrl))
        }
    } else {
        // The fallback result overwrites r, so the callback at the end reports it instead of the
        // first response.
        r.element = PolicyAutoSdk.getPolicyNewestPath(context, key)
        if (r.element!!.code == 0) {
            PolicyAutoSdk.openPolicyByMethod(context, isWebView, type, key)
        } else {
            PolicySdkLogUtils.d("getOnlinePolicyByWebView", r.element!!.policyUrl)
            PolicySdkToolsUtils.showToast(context, R.string.policy_auto_service_error)
        }
    }
    callback?.getResult(r.element!!)
}
