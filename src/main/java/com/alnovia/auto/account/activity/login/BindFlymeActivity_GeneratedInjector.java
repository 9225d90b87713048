/*
 * Declares the one method that Hilt_BindFlymeActivity.inject calls after casting the activity
 * component to this interface, passing the activity so its injected members get set.
 */
package com.alnovia.auto.account.activity.login;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point in ActivityComponent through which Hilt injects a BindFlymeActivity.
 */
@OriginatingElement(
    topLevelClass = BindFlymeActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface BindFlymeActivity_GeneratedInjector {
  void injectBindFlymeActivity(BindFlymeActivity bindFlymeActivity);
}
