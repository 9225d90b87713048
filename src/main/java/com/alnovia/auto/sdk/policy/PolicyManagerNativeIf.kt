package com.alnovia.auto.sdk.policy

import android.content.Context

import com.alnovia.auto.sdk.policy.bean.PolicySdkResultBean

import x4.a1_2
import x4.e_2

class PolicyManagerNativeIf(private val manager: PolicyManager, private val context: Context) :
    (PolicySdkResultBean) -> Unit {

    override fun invoke(result: PolicySdkResultBean) {
        // Only code 0 starts uploadPolicyRecordTask, with an empty string argument; other codes do
        // nothing.
        if (result.code == 0) {
            e_2.b(a1_2.a, PolicyManager.exceptionHandler) {
                uploadPolicyRecordTask(manager, context, "")
            }
        }
    }
}
