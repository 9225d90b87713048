/*
 * Reads the string stored under key from the policy DataStore's first snapshot, falling back to
 * PolicySdkFileUtils.getPolicyVersion when none is stored.
 */
package com.alnovia.auto.sdk.policy

import android.content.Context

import com.alnovia.auto.sdk.policy.util.PolicySdkFileUtils

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

suspend fun readPolicyData(context: Context, key: String): String? {
    // 不调用collect时不会执行，只会构建流管道
    val transformedFlow: Flow<String?> = PolicyManagerGotoIf(
            PolicyPreferences.getDataStore(context).data, key)
    // 读取转换后的值
    val result = transformedFlow.first().toString()
    // toString turns a missing value into the text "null", which triggers the fallback.
    return if (result == "null") PolicySdkFileUtils.getPolicyVersion(context, key) else result
}
