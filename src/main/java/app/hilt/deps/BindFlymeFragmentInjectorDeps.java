/*
 * Registers BindFlymeFragment's injector entry point with Hilt's FragmentComponent, so that
 * component can inject the fragment.
 */
package app.hilt.deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = {
        "com.alnovia.auto.account.activity.login.BindFlymeFragment_GeneratedInjector"
    }
)
public final class BindFlymeFragmentInjectorDeps {}
