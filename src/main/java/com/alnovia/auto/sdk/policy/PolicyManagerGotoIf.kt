package com.alnovia.auto.sdk.policy

import z4.e_2
import z4.f_2

class PolicyManagerGotoIf(
        private val upstream: e_2<Any?>,
        private val key: String
) : e_2<String?> {

    /**
     * Wraps the collector so every upstream value is mapped by key.
     */
    override suspend fun collect(collector: f_2<String?>) {
        upstream.collect(PolicyManagerGotoIfIf(collector, key))
    }
}
