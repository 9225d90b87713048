/*
 * Sets the repository field of an existing UploadSettingsDataUseCase. injectMembers gets an
 * ICloudSyncCoreRepository from the held provider each time it runs. The static injectRepository
 * performs the write and is also called by the factory.
 */
package com.jallaza.account.domain.cloudsync;

import com.jallaza.account.data.cloudsync.ICloudSyncCoreRepository;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class UploadSettingsDataUseCase_MembersInjector implements MembersInjector<UploadSettingsDataUseCase> {
  private final Provider<ICloudSyncCoreRepository> repositoryProvider;

  public UploadSettingsDataUseCase_MembersInjector(
      Provider<ICloudSyncCoreRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<UploadSettingsDataUseCase> create(
      Provider<ICloudSyncCoreRepository> repositoryProvider) {
    return new UploadSettingsDataUseCase_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(UploadSettingsDataUseCase instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(UploadSettingsDataUseCase instance,
      ICloudSyncCoreRepository repository) {
    // Replaces any previous value with the one passed, null included, without checking it.
    instance.repository = repository;
  }
}
