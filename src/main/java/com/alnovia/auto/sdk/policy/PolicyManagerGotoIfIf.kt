/*
 * Collector that casts each upstream value to Preferences, looks up the string entry for key, and
 * forwards that value (null when absent) to the downstream collector.
 */
package com.alnovia.auto.sdk.policy

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class PolicyManagerGotoIfIf<T>(
        private val downstream: FlowCollector<T>,
        private val key: String
) : FlowCollector<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // 按键名从首选项中取出对应的值
        downstream.emit((value as Preferences)[stringPreferencesKey(key)] as T)
    }
}
