/*
 * Injects an ICloudSyncCoreRepository into the repository field of an existing
 * LoadSettingsDataUseCase. injectMembers fetches the value from the stored provider each time. The
 * static injectRepository is also used directly by the factory.
 */
package com.jallaza.account.domain.cloudsync;

import com.jallaza.account.data.cloudsync.ICloudSyncCoreRepository;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class LoadSettingsDataUseCase_MembersInjector implements MembersInjector<LoadSettingsDataUseCase> {
  private final Provider<ICloudSyncCoreRepository> repositoryProvider;

  public LoadSettingsDataUseCase_MembersInjector(
      Provider<ICloudSyncCoreRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<LoadSettingsDataUseCase> create(
      Provider<ICloudSyncCoreRepository> repositoryProvider) {
    return new LoadSettingsDataUseCase_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(LoadSettingsDataUseCase instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(LoadSettingsDataUseCase instance,
      ICloudSyncCoreRepository repository) {
    // Simple assignment: the most recent value passed in is the one the use case keeps.
    instance.repository = repository;
  }
}
