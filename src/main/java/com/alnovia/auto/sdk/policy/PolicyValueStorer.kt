/*
 * Writes value as a string under a preference key named policyKey, replacing any earlier value for
 * that key.
 */
package com.alnovia.auto.sdk.policy

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey

/**
 * 存储策略值
 */
suspend fun MutablePreferences.storePolicyValue(
    policyKey: String,
    value: String
) {
    this[stringPreferencesKey(policyKey)] = value
}
