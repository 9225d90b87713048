/*
 * Builds LoadSettingsDataUseCase objects. The no-argument constructor runs first, then the
 * repository field is filled with the ICloudSyncCoreRepository obtained from the provider on that
 * same get() call.
 */
package com.jallaza.account.domain.cloudsync;

import com.jallaza.account.data.cloudsync.ICloudSyncCoreRepository;

import javax.inject.Provider;

public final class LoadSettingsDataUseCase_Factory implements Provider<LoadSettingsDataUseCase> {
  private final Provider<ICloudSyncCoreRepository> repositoryProvider;

  public LoadSettingsDataUseCase_Factory(Provider<ICloudSyncCoreRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LoadSettingsDataUseCase get() {
    // The instance has no repository yet; it receives one on the next line.
    LoadSettingsDataUseCase instance = newInstance();
    LoadSettingsDataUseCase_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static LoadSettingsDataUseCase_Factory create(
      Provider<ICloudSyncCoreRepository> repositoryProvider) {
    return new LoadSettingsDataUseCase_Factory(repositoryProvider);
  }

  public static LoadSettingsDataUseCase newInstance() {
    return new LoadSettingsDataUseCase();
  }
}
