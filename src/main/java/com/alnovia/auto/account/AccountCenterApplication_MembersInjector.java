/*
 * Writes four injected fields of AccountCenterApplication from providers kept since construction.
 */
package com.alnovia.auto.account;

import com.jallatec.eas.sdk.device.api.DeviceAPI;
import com.alnovia.auto.account.core.IPartnerDependent;
import com.alnovia.auto.geely.ActivityStackManager;
import com.alnovia.auto.geely.repository.ITtsRepository;

import javax.inject.Provider;

public final class AccountCenterApplication_MembersInjector implements dagger.MembersInjector<AccountCenterApplication> {
  private final Provider<IPartnerDependent> dependentProvider;

  private final Provider<ActivityStackManager> activityStackManagerProvider;

  private final Provider<ITtsRepository> ttsRepositoryProvider;

  private final Provider<DeviceAPI> deviceAPIProvider;

  public AccountCenterApplication_MembersInjector(
      Provider<IPartnerDependent> dependentProvider,
      Provider<ActivityStackManager> activityStackManagerProvider,
      Provider<ITtsRepository> ttsRepositoryProvider,
      Provider<DeviceAPI> deviceAPIProvider) {
    this.dependentProvider = dependentProvider;
    this.activityStackManagerProvider = activityStackManagerProvider;
    this.ttsRepositoryProvider = ttsRepositoryProvider;
    this.deviceAPIProvider = deviceAPIProvider;
  }

  /**
   * Equivalent to the constructor; the four providers are held for later injectMembers calls.
   */
  public static dagger.MembersInjector<AccountCenterApplication> create(
      Provider<IPartnerDependent> dependentProvider,
      Provider<ActivityStackManager> activityStackManagerProvider,
      Provider<ITtsRepository> ttsRepositoryProvider,
      Provider<DeviceAPI> deviceAPIProvider) {
    return new AccountCenterApplication_MembersInjector(dependentProvider, activityStackManagerProvider, ttsRepositoryProvider, deviceAPIProvider);
  }

  @Override
  public void injectMembers(AccountCenterApplication instance) {
    // Each provider's get runs at injection time, in this order. Whether it returns a shared or a
    // new object depends on the binding's scope.
    injectDependent(instance, dependentProvider.get());
    injectActivityStackManager(instance, activityStackManagerProvider.get());
    injectTtsRepository(instance, ttsRepositoryProvider.get());
    injectDeviceAPI(instance, deviceAPIProvider.get());
  }

  /**
   * Static, so a caller with a ready value can set one field without providers; it writes the
   * field directly, so the field must stay visible to this package.
   */
  public static void injectDependent(AccountCenterApplication instance,
      IPartnerDependent dependent) {
    instance.dependent = dependent;
  }

  public static void injectActivityStackManager(AccountCenterApplication instance,
      ActivityStackManager activityStackManager) {
    instance.activityStackManager = activityStackManager;
  }

  public static void injectTtsRepository(AccountCenterApplication instance,
      ITtsRepository ttsRepository) {
    instance.ttsRepository = ttsRepository;
  }

  public static void injectDeviceAPI(AccountCenterApplication instance, DeviceAPI deviceAPI) {
    instance.deviceAPI = deviceAPI;
  }
}
