/*
 * Tells Hilt's aggregation to install the BusinessProviderModule module into the singleton
 * component.
 */
package app.hilt.deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    modules = {
        "com.alnovia.auto.geely.di.BusinessProviderModule"
    }
)
public final class BusinessProviderModuleDeps {}
