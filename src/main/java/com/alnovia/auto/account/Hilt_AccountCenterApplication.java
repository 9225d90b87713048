/*
 * Supplies AccountCenterApplication's singleton Dagger component and injects the application into
 * it once. The component manager wraps a supplier that builds
 * DaggerAccountCenterApplication_HiltComponents_SingletonC. generatedComponent goes through that
 * manager, and hiltInternalInject casts the component to
 * AccountCenterApplication_GeneratedInjector to set the subclass's fields.
 */
package com.alnovia.auto.account;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * AccountCenterApplication's Hilt base. The singleton component is built on first use, and the
 * application's fields are injected at the start of onCreate, before the subclass code after
 * super.onCreate().
 */
public abstract class Hilt_AccountCenterApplication extends Application implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  /**
   * The supplier hands this application to ApplicationContextModule, so the component's
   * application context is this very instance.
   */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerAccountCenterApplication_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_AccountCenterApplication.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    // The flag turns a second call into a no-op, so a subclass that calls hiltInternalInject again
    // does not inject twice.
    if (!injected) {
      injected = true;
      ((AccountCenterApplication_GeneratedInjector) generatedComponent()).injectAccountCenterApplication(UnsafeCasts.<AccountCenterApplication>unsafeCast(this));
    }
  }
}
