/*
 * Registers BindFlymeActivity's injector entry point with Hilt's ActivityComponent, so the
 * aggregated component can inject that activity.
 */
package app.hilt.deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityComponent",
    entryPoints = {
        "com.alnovia.auto.account.activity.login.BindFlymeActivity_GeneratedInjector"
    }
)
public final class BindFlymeActivityInjectorDeps {}
