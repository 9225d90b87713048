/*
 * Declares the single method through which Hilt's generated ActivityComponent sets
 * LoginDialogActivity's injected fields. An activity's Hilt base casts its component to this
 * interface to call it.
 */
package com.alnovia.auto.account.activity.login;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point in ActivityComponent through which Hilt injects a LoginDialogActivity.
 */
@OriginatingElement(
    topLevelClass = LoginDialogActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface LoginDialogActivity_GeneratedInjector {
  void injectLoginDialogActivity(LoginDialogActivity loginDialogActivity);
}
