/*
 * Populates the repository field of a GetCloudSyncTimeUseCase. injectMembers requests a fresh
 * value from the provider for the given instance. The static injectRepository performs the actual
 * assignment and is shared with the factory.
 */
package com.jallaza.account.domain.cloudsync;

import com.jallaza.account.data.cloudsync.ICloudSyncCoreRepository;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class GetCloudSyncTimeUseCase_MembersInjector implements MembersInjector<GetCloudSyncTimeUseCase> {
  private final Provider<ICloudSyncCoreRepository> repositoryProvider;

  public GetCloudSyncTimeUseCase_MembersInjector(
      Provider<ICloudSyncCoreRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<GetCloudSyncTimeUseCase> create(
      Provider<ICloudSyncCoreRepository> repositoryProvider) {
    return new GetCloudSyncTimeUseCase_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(GetCloudSyncTimeUseCase instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(GetCloudSyncTimeUseCase instance,
      ICloudSyncCoreRepository repository) {
    // Overwrites the field unconditionally, including with null if that is what is passed.
    instance.repository = repository;
  }
}
