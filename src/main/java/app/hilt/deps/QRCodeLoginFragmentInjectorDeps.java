/*
 * Marks the QRCodeLoginFragment injector as an entry point Hilt adds to the fragment component.
 */
package app.hilt.deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = {
        "com.alnovia.auto.account.activity.login.QRCodeLoginFragment_GeneratedInjector"
    }
)
public final class QRCodeLoginFragmentInjectorDeps {}
