/*
 * Declares the one method that Hilt_LauncherActivity.inject calls after casting the activity
 * component to this interface, passing the activity itself so its injected members are set.
 */
package com.alnovia.auto.account.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point in ActivityComponent through which Hilt injects a LauncherActivity.
 */
@OriginatingElement(
    topLevelClass = LauncherActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface LauncherActivity_GeneratedInjector {
  void injectLauncherActivity(LauncherActivity launcherActivity);
}
