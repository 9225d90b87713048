/*
 * Marks the LoginDialogActivity injector as an entry point Hilt adds to the activity component.
 */
package app.hilt.deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityComponent",
    entryPoints = {
        "com.alnovia.auto.account.activity.login.LoginDialogActivity_GeneratedInjector"
    }
)
public final class LoginDialogActivityInjectorDeps {}
