/*
 * Routes every SDK log line through one fixed tag, prefixing the caller's own tag to the message
 * so entries stay filterable.
 */
package com.alnovia.auto.sdk.policy.util

import android.util.Log

class PolicySdkLogUtils {
    companion object {
        private const val TAG = "PolicySdk"

        fun d(tag: String, msg: String) {
            Log.d(TAG, "$tag: $msg")
        }

        fun e(tag: String, msg: String) {
            Log.e(TAG, "$tag: $msg")
        }
    }
}
