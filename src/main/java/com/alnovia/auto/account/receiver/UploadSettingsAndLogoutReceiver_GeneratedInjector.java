/*
 * Declares the method the singleton component implements to set the fields of an
 * UploadSettingsAndLogoutReceiver; the base receiver casts the component to this type before
 * calling it.
 */
package com.alnovia.auto.account.receiver;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = UploadSettingsAndLogoutReceiver.class
)
@GeneratedEntryPoint
@InstallIn({SingletonComponent.class})
public interface UploadSettingsAndLogoutReceiver_GeneratedInjector {
  void injectUploadSettingsAndLogoutReceiver(
      UploadSettingsAndLogoutReceiver broadcastReceiver);
}
