/*
 * Builds OpenApiDependentImpl objects in two steps. The Context from the first provider goes into
 * the constructor. The DeviceAPI from the second provider is then written into the new object's
 * field by OpenApiDependentImpl_MembersInjector. Every get call creates a fresh instance and asks
 * both providers again.
 */
package com.alnovia.auto.geely.dependent;

import android.content.Context;

import com.jallatec.eas.sdk.device.api.DeviceAPI;

import javax.inject.Provider;

public final class OpenApiDependentImpl_Factory implements Provider<OpenApiDependentImpl> {
  private final Provider<Context> mApplicationProvider;

  private final Provider<DeviceAPI> deviceAPIProvider;

  public OpenApiDependentImpl_Factory(Provider<Context> mApplicationProvider,
      Provider<DeviceAPI> deviceAPIProvider) {
    this.mApplicationProvider = mApplicationProvider;
    this.deviceAPIProvider = deviceAPIProvider;
  }

  @Override
  public OpenApiDependentImpl get() {
    OpenApiDependentImpl instance = newInstance(mApplicationProvider.get());
    // Field injection has to come after construction because it writes into the object that
    // newInstance just returned, so the object is only complete once this line runs.
    OpenApiDependentImpl_MembersInjector.injectDeviceAPI(instance, deviceAPIProvider.get());
    return instance;
  }

  public static OpenApiDependentImpl_Factory create(Provider<Context> mApplicationProvider,
      Provider<DeviceAPI> deviceAPIProvider) {
    return new OpenApiDependentImpl_Factory(mApplicationProvider, deviceAPIProvider);
  }

  public static OpenApiDependentImpl newInstance(Context mApplication) {
    return new OpenApiDependentImpl(mApplication);
  }
}
