/*
 * Marks Hilt's ViewWithFragmentComponentBuilderEntryPoint as a fragment-component entry point, so
 * views inside fragments can build their own components.
 */
package app.hilt.deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = {
        "dagger.hilt.android.internal.managers.ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint"
    }
)
public final class ViewWithFragmentComponentBuilderEntryPointDeps {}
