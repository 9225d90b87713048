/*
 * Tells Hilt's aggregation to install the AppModule module into the singleton component.
 */
package app.hilt.deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    modules = {
        "com.jallaza.auto.domain.base.module.AppModule"
    }
)
public final class AppModuleDeps {}
