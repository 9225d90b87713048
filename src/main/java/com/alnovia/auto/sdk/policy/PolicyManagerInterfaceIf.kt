/*
 * Callback for the withdrawal record upload. When invoked with the upload result, it logs the code
 * and hands the result to uploadWithdrawRecord, together with the loading dialog, dialog
 * interface, click listener and context.
 */
package com.alnovia.auto.sdk.policy

import android.content.Context
import android.content.DialogInterface

import com.alnovia.auto.design.dialog.LoadingDialog
import com.alnovia.auto.sdk.policy.bean.PolicySdkResultBean
import com.alnovia.auto.sdk.policy.util.PolicySdkLogUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class PolicyManagerInterfaceIf(
        private val dialog: LoadingDialog,
        private val builder: DialogInterface?,
        private val click: PolicyAutoSdk.PolicyAutoDefaultDialogOnClick?,
        private val context: Context?
) : Function1<PolicySdkResultBean, Unit> {

    override fun invoke(`it`: PolicySdkResultBean) {
        PolicySdkLogUtils.d(
                "showWithdrawDialogAndRecord",
                "withdrawalUploadRecord  callback  errorCode= " + `it`.code
        )
        // 在主线程调度器上启动协程处理撤回结果
        GlobalScope.launch(Dispatchers.Main) {
            // Running on Dispatchers.Main lets uploadWithdrawRecord work with the dialogs, and
            // GlobalScope ties the coroutine to no lifecycle.
            uploadWithdrawRecord(
                    dialog,
                    `it`,
                    builder,
                    click,
                    context
            )
        }
    }
}
