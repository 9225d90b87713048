/*
 * Marks the AccountCenterApplication injector as an entry point Hilt adds to the singleton
 * component.
 */
package app.hilt.deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    entryPoints = {
        "com.alnovia.auto.account.AccountCenterApplication_GeneratedInjector"
    }
)
public final class AccountCenterInjectorDeps {}
