/*
 * Declares the call through which the application-wide singleton component fills an
 * AccountBootReceiver's fields; Hilt_AccountBootReceiver casts that component to this interface
 * and invokes it.
 */
package com.alnovia.auto.account.receiver;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AccountBootReceiver.class
)
@GeneratedEntryPoint
@InstallIn({SingletonComponent.class})
public interface AccountBootReceiver_GeneratedInjector {
  void injectAccountBootReceiver(AccountBootReceiver broadcastReceiver);
}
