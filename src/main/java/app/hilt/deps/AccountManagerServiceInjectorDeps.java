/*
 * Marks the AccountManagerService injector as an entry point Hilt adds to the service component.
 */
package app.hilt.deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ServiceComponent",
    entryPoints = {
        "com.alnovia.auto.account.service.AccountManagerService_GeneratedInjector"
    }
)
public final class AccountManagerServiceInjectorDeps {}
