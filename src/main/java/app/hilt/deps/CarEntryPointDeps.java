/*
 * Marks the CarEntryPoint interface as an entry point Hilt adds to the singleton component.
 */
package app.hilt.deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    entryPoints = {
        "com.jallaza.auto.domain.base.module.CarEntryPoint"
    }
)
public final class CarEntryPointDeps {}
