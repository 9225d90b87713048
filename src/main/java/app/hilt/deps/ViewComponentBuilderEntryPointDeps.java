/*
 * Marks Hilt's ViewComponentBuilderEntryPoint as an activity-component entry point, so views can
 * build their own components.
 */
package app.hilt.deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityComponent",
    entryPoints = {
        "dagger.hilt.android.internal.managers.ViewComponentManager.ViewComponentBuilderEntryPoint"
    }
)
public final class ViewComponentBuilderEntryPointDeps {}
