/*
 * Forwards each Preferences snapshot's flag value to the wrapped collector.
 */
package com.alnovia.auto.sdk.policy

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class PolicyBooleanCollector<T>(
    val target: FlowCollector<Boolean?>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A missing flag key forwards null, and any value that is not Preferences fails the cast.
        target.emit((value as Preferences)[PolicyPreferenceKeys.FLAG_KEY])
    }
}
