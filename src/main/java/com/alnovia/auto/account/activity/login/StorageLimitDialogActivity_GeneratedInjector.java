/*
 * Hilt entry point installed in ActivityComponent. Its method lets that component inject the
 * fields of a StorageLimitDialogActivity.
 */
package com.alnovia.auto.account.activity.login;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = StorageLimitDialogActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface StorageLimitDialogActivity_GeneratedInjector {
  void injectStorageLimitDialogActivity(StorageLimitDialogActivity storageLimitDialogActivity);
}
