/*
 * Opens the policy web view dialog for key with the URL currently held in the shared reference.
 */
package com.alnovia.auto.sdk.policy

import android.content.Context

import com.alnovia.auto.sdk.policy.util.PolicySdkToolsUtils

import kotlin.jvm.internal.Ref

suspend fun showPolicyWebView(context: Context?, key: String?, url: Ref.ObjectRef<String?>) {
    PolicySdkToolsUtils.policyAutoWebViewDialog(context, key, url.element)
}
