/*
 * Hilt entry point installed in ActivityComponent that Hilt_LogoutActivity.inject() casts its
 * component to in order to inject a LogoutActivity.
 */
package com.alnovia.auto.account.activity.logout;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LogoutActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface LogoutActivity_GeneratedInjector {
  void injectLogoutActivity(LogoutActivity logoutActivity);
}
