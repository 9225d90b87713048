/*
 * Declares the entry point, installed in the per-service component rather than the singleton one,
 * through which an AccountManagerService receives its dependencies.
 */
package com.alnovia.auto.account.service;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AccountManagerService.class
)
@GeneratedEntryPoint
@InstallIn({ServiceComponent.class})
public interface AccountManagerService_GeneratedInjector {
  void injectAccountManagerService(AccountManagerService service);
}
