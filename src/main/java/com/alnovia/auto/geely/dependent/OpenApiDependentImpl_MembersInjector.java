/*
 * Fills the deviceAPI field of an OpenApiDependentImpl that already exists. injectMembers pulls a
 * new value from the held provider on each call. The static injectDeviceAPI takes the value
 * directly, which lets the factory do the same field write without a provider.
 */
package com.alnovia.auto.geely.dependent;

import com.jallatec.eas.sdk.device.api.DeviceAPI;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class OpenApiDependentImpl_MembersInjector implements MembersInjector<OpenApiDependentImpl> {
  private final Provider<DeviceAPI> deviceAPIProvider;

  public OpenApiDependentImpl_MembersInjector(Provider<DeviceAPI> deviceAPIProvider) {
    this.deviceAPIProvider = deviceAPIProvider;
  }

  public static MembersInjector<OpenApiDependentImpl> create(Provider<DeviceAPI> deviceAPIProvider) {
    return new OpenApiDependentImpl_MembersInjector(deviceAPIProvider);
  }

  @Override
  public void injectMembers(OpenApiDependentImpl instance) {
    injectDeviceAPI(instance, deviceAPIProvider.get());
  }

  public static void injectDeviceAPI(OpenApiDependentImpl instance, DeviceAPI deviceAPI) {
    // Overwrites any earlier value, and a null argument is stored as it is.
    instance.deviceAPI = deviceAPI;
  }
}
