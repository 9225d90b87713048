/*
 * Marks Hilt's FragmentComponentBuilderEntryPoint as an activity-component entry point, so
 * fragments can build their own components.
 */
package app.hilt.deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityComponent",
    entryPoints = {
        "dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint"
    }
)
public final class FragmentComponentBuilderEntryPointDeps {}
