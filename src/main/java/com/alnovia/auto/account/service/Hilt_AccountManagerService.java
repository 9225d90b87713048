/*
 * Base class for AccountManagerService that lazily builds a per-service component manager and uses
 * it to inject the service's fields. onCreate triggers injection, which asks componentManager for
 * the component, cast to AccountManagerService_GeneratedInjector. The manager is created at most
 * once, on first use.
 */
package com.alnovia.auto.account.service;

import android.app.Service;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_AccountManagerService extends Service implements GeneratedComponentManagerHolder {
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Public and non-final, so a subclass can return a different manager; componentManager calls it
   * at most once per service.
   */
  public ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  @Override
  public final ServiceComponentManager componentManager() {
    // Double-checked locking on a volatile field lets callers on any thread read the manager
    // without locking after its first creation.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public void onCreate() {
    // Injection runs before Service.onCreate, so a subclass that calls super.onCreate() first can
    // use its fields as soon as that call returns.
    inject();
    super.onCreate();
  }

  public void inject() {
    // No lock is needed because onCreate runs on the main thread; the flag is set before the call,
    // so a repeated inject() does nothing even if the first attempt threw.
    if (!injected) {
      injected = true;
      ((AccountManagerService_GeneratedInjector) this.generatedComponent()).injectAccountManagerService((AccountManagerService) UnsafeCasts.unsafeCast(this));
    }
  }
}
