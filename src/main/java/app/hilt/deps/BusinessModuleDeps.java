/*
 * Tells Hilt's aggregation to install the BusinessModule module into the singleton component.
 */
package app.hilt.deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    modules = {
        "com.jallaza.account.data.BusinessModule"
    }
)
public final class BusinessModuleDeps {}
