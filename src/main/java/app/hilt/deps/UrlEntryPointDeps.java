/*
 * Marks the UrlEntryPoint interface as an entry point Hilt adds to the singleton component.
 */
package app.hilt.deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    entryPoints = {
        "com.alnovia.auto.geely.di.UrlEntryPoint"
    }
)
public final class UrlEntryPointDeps {}
