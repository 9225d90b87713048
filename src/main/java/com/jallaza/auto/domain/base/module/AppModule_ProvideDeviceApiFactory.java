/*
 * Supplies the DeviceAPI to the Dagger graph. get() resolves a Context from its provider on each
 * call and delegates to the static provideDeviceApi, which asks AppModule for the API. A null
 * return is turned into an exception by checkNotNullFromProvides rather than being injected. The
 * static create mirrors the constructor.
 */
package com.jallaza.auto.domain.base.module;

import android.content.Context;

import dagger.internal.Preconditions;

import com.jallatec.eas.sdk.device.api.DeviceAPI;

import javax.inject.Provider;

public final class AppModule_ProvideDeviceApiFactory implements Provider {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideDeviceApiFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static AppModule_ProvideDeviceApiFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideDeviceApiFactory(module, contextProvider);
  }

  public static DeviceAPI provideDeviceApi(AppModule instance, Context context) {
    DeviceAPI api = instance.provideDeviceApi(context);
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }

  @Override
  public DeviceAPI get() {
    return provideDeviceApi(module, contextProvider.get());
  }
}
