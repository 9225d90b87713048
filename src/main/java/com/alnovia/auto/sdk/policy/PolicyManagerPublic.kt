/*
 * Writes the given JSON string under PolicyPreferences.policyKey in a mutable preferences
 * snapshot, replacing any earlier value.
 */
package com.alnovia.auto.sdk.policy

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

suspend fun MutablePreferences.storePolicy(jsonData: String) {
    val PolicyDataStore: Preferences.Key<String> = PolicyPreferences.policyKey
    this[PolicyDataStore] = jsonData
}
