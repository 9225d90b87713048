/*
 * Supplies an IWrapper to the Dagger graph. get() pulls a fresh Context from the injected provider
 * on every call and hands it, with the AppModule, to the static provideCarWrapper. That method
 * calls the module and rejects a null result through checkNotNullFromProvides. The static create
 * and provideCarWrapper let callers build the factory or get a wrapper without holding an
 * instance.
 */
package com.jallaza.auto.domain.base.module;

import android.content.Context;

import dagger.internal.Preconditions;

import com.jallatec.xui.adaptapi.car.IWrapper;

import javax.inject.Provider;

public final class AppModule_ProvideCarWrapperFactory implements Provider {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideCarWrapperFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static AppModule_ProvideCarWrapperFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideCarWrapperFactory(module, contextProvider);
  }

  public static IWrapper provideCarWrapper(AppModule instance, Context context) {
    IWrapper wrapper = instance.provideCarWrapper(context);
    Preconditions.checkNotNullFromProvides(wrapper);
    return wrapper;
  }

  @Override
  public IWrapper get() {
    return provideCarWrapper(module, contextProvider.get());
  }
}
