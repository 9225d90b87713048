/*
 * Tells Hilt's aggregation to install the AutoModule module into the singleton component.
 */
package app.hilt.deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    modules = {
        "com.alnovia.auto.account.di.module.AutoModule"
    }
)
public final class AutoModuleDeps {}
