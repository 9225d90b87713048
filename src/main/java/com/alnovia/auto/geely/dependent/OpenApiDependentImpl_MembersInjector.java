package com.alnovia.auto.geely.dependent;

import com.jallatec.eas.sdk.device.api.DeviceAPI;

import javax.inject.Provider;

import s4.a_2;

public final class OpenApiDependentImpl_MembersInjector implements a_2<OpenApiDependentImpl> {
  private final Provider<DeviceAPI> deviceAPIProvider;

  public OpenApiDependentImpl_MembersInjector(Provider<DeviceAPI> deviceAPIProvider) {
    this.deviceAPIProvider = deviceAPIProvider;
  }

  public static a_2<OpenApiDependentImpl> create(Provider<DeviceAPI> deviceAPIProvider) {
    return new OpenApiDependentImpl_MembersInjector(deviceAPIProvider);
  }

  @Override
  public void injectMembers(OpenApiDependentImpl instance) {
    injectDeviceAPI(instance, deviceAPIProvider.get());
  }

  /**
   * Assigns the field directly, so deviceAPI must stay non-private; calling this again overwrites
   * the earlier value.
   */
  public static void injectDeviceAPI(OpenApiDependentImpl instance, DeviceAPI deviceAPI) {
    instance.deviceAPI = deviceAPI;
  }
}
