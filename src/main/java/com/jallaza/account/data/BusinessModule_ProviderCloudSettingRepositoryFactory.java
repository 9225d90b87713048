/*
 * Turns BusinessModule.providerCloudSettingRepository into a javax.inject.Provider: get() first
 * asks repositoryProvider for a CloudSyncCarSettingsRepository, then passes it with the module
 * instance to the static method, which calls the module and checks the result before returning it
 * as ICloudSyncCarSettingsRepository.
 */
package com.jallaza.account.data;

import com.jallaza.account.data.cloudsync.CloudSyncCarSettingsRepository;
import com.jallaza.account.data.cloudsync.ICloudSyncCarSettingsRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BusinessModule_ProviderCloudSettingRepositoryFactory implements Provider<ICloudSyncCarSettingsRepository> {
  private final BusinessModule module;

  /**
   * Called on each get(); this factory keeps no instance of its own, so any single-instance
   * caching happens outside it.
   */
  private final Provider<CloudSyncCarSettingsRepository> repositoryProvider;

  public BusinessModule_ProviderCloudSettingRepositoryFactory(BusinessModule module, Provider<CloudSyncCarSettingsRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ICloudSyncCarSettingsRepository get() {
    return providerCloudSettingRepository(module, repositoryProvider.get());
  }

  public static BusinessModule_ProviderCloudSettingRepositoryFactory create(BusinessModule module,
      Provider<CloudSyncCarSettingsRepository> repositoryProvider) {
    return new BusinessModule_ProviderCloudSettingRepositoryFactory(module, repositoryProvider);
  }

  public static ICloudSyncCarSettingsRepository providerCloudSettingRepository(BusinessModule instance, CloudSyncCarSettingsRepository repository) {
    ICloudSyncCarSettingsRepository result = instance.providerCloudSettingRepository(repository);
    // Throws NullPointerException if the module method returns null, since the binding is not
    // marked nullable.
    Preconditions.checkNotNullFromProvides(result);
    return result;
  }
}
