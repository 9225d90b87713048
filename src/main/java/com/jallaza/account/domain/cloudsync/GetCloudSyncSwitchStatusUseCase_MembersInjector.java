/*
 * Assigns an ICloudSyncCoreRepository to the repository field of a
 * GetCloudSyncSwitchStatusUseCase. injectMembers asks the provider for a value on every call. The
 * static setter serves callers, such as the factory, that already hold a repository value.
 */
package com.jallaza.account.domain.cloudsync;

import com.jallaza.account.data.cloudsync.ICloudSyncCoreRepository;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class GetCloudSyncSwitchStatusUseCase_MembersInjector implements MembersInjector<GetCloudSyncSwitchStatusUseCase> {
  private final Provider<ICloudSyncCoreRepository> repositoryProvider;

  public GetCloudSyncSwitchStatusUseCase_MembersInjector(
      Provider<ICloudSyncCoreRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<GetCloudSyncSwitchStatusUseCase> create(
      Provider<ICloudSyncCoreRepository> repositoryProvider) {
    return new GetCloudSyncSwitchStatusUseCase_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(GetCloudSyncSwitchStatusUseCase instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(GetCloudSyncSwitchStatusUseCase instance,
      ICloudSyncCoreRepository repository) {
    // No null check is made, and each call replaces whatever repository the instance held before.
    instance.repository = repository;
  }
}
