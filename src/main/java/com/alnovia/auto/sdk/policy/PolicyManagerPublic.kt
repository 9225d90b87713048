package com.alnovia.auto.sdk.policy

import t0.a_2
import t0.e_2

/**
 * Stores jsonData under the single key PolicyPreferences.policyKey.
 */
suspend fun a_2.storePolicy(jsonData: String) {
    val PolicyDataStore: e_2.a_2<String> = PolicyPreferences.policyKey
    d(PolicyDataStore, jsonData)
}
