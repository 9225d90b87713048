/*
 * Installs Hilt's internal view-model factory module into the view-model component, where Hilt
 * view models get built.
 */
package app.hilt.deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = {
        "dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule"
    }
)
public final class HiltViewModelFactoryModuleDeps {}
