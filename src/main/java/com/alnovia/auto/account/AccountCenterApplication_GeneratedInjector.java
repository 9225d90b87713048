/*
 * Declares the method that injects the application object, installed in the singleton component.
 */
package com.alnovia.auto.account;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * An injector for {@link AccountCenterApplication}.
 */
@OriginatingElement(
    topLevelClass = AccountCenterApplication.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface AccountCenterApplication_GeneratedInjector {
  /**
   * SingletonC implements this interface and fills the application's injected fields through it.
   */
  void injectAccountCenterApplication(AccountCenterApplication accountCenterApplication);
}
