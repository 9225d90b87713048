/*
 * Supplies an ICar to the Dagger graph. Each get() obtains the current Context from the provider
 * and routes it, with the module, through the static providesCar. That method calls
 * AppModule.providesCar and refuses a null result via checkNotNullFromProvides. The static create
 * wraps the constructor.
 */
package com.jallaza.auto.domain.base.module;

import android.content.Context;

import dagger.internal.Preconditions;

import com.jallatec.xui.adaptapi.car.ICar;

import javax.inject.Provider;

public final class AppModule_ProvidesCarFactory implements Provider {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvidesCarFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static AppModule_ProvidesCarFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvidesCarFactory(module, contextProvider);
  }

  public static ICar providesCar(AppModule instance, Context context) {
    ICar car = instance.providesCar(context);
    Preconditions.checkNotNullFromProvides(car);
    return car;
  }

  @Override
  public ICar get() {
    return providesCar(module, contextProvider.get());
  }
}
