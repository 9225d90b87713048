/*
 * Upload result callback: only on code 0 it launches uploadPolicyRecordTask with an empty string
 * in GlobalScope, with PolicyManager.exceptionHandler catching failures; other codes are ignored.
 */
package com.alnovia.auto.sdk.policy

import android.content.Context

import com.alnovia.auto.sdk.policy.bean.PolicySdkResultBean

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class PolicyManagerNativeIf(private val manager: PolicyManager, private val context: Context) :
    (PolicySdkResultBean) -> Unit {

    override fun invoke(result: PolicySdkResultBean) {
        if (result.code == 0) {
            GlobalScope.launch(PolicyManager.exceptionHandler) {
                uploadPolicyRecordTask(manager, context, "")
            }
        }
    }
}
