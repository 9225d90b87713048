/*
 * Mutable result carrier whose fields start as zero, empty or false; toString prints every field
 * except policyHistoryList.
 */
package com.alnovia.auto.sdk.policy.bean

/**
 * 协议SDK回调结果，code 为 0 时成功
 */
class PolicySdkResultBean {
    var code: Int = 0
    var policyUrl: String = ""
    var policyVersion: Long = 0L
    var policyNewest: Boolean = false
    var policyRegrantFlag: Boolean = false
    var policyHistoryList: List<PolicyInfo> = emptyList()

    override fun toString(): String =
        "PolicySdkResultBean(code=$code, policyUrl=$policyUrl, policyVersion=$policyVersion, " +
            "policyNewest=$policyNewest, policyRegrantFlag=$policyRegrantFlag)"
}
