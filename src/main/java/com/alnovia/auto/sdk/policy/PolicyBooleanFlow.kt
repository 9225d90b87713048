/*
 * Exposes a Preferences flow as a nullable Boolean flow of the stored flag.
 */
package com.alnovia.auto.sdk.policy

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PolicyBooleanFlow(
    val source: Flow<Preferences>
) : Flow<Boolean?> {
    override suspend fun collect(collector: FlowCollector<Boolean?>) {
        // Each collect subscribes to the source again through a new wrapping collector.
        source.collect(PolicyBooleanCollector(collector))
    }
}
