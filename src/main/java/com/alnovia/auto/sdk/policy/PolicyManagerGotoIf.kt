/*
 * Adapts a flow of preference snapshots into a flow of the string stored under key, through
 * PolicyManagerGotoIfIf.
 */
package com.alnovia.auto.sdk.policy

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PolicyManagerGotoIf(
        private val upstream: Flow<Any?>,
        private val key: String
) : Flow<String?> {

    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(PolicyManagerGotoIfIf(collector, key))
    }
}
