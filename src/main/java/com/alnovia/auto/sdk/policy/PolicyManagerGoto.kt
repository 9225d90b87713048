package com.alnovia.auto.sdk.policy

import android.content.Context

import com.alnovia.auto.sdk.policy.util.PolicySdkFileUtils

import h4.a_2

import z4.e_2

suspend fun readPolicyData(context: Context, key: String): String? {
    // 不调用collect时不会执行，只会构建流管道
    val transformedFlow: e_2<String?> = PolicyManagerGotoIf(
            PolicyPreferences.getDataStore(context).data, key)
    // 读取转换后的值
    val result = a_2.c(transformedFlow).toString()
    // toString turns a missing value into "null", so that, and a stored literal "null", falls back
    // to the file version.
    return if (result == "null") PolicySdkFileUtils.getPolicyVersion(context, key) else result
}
