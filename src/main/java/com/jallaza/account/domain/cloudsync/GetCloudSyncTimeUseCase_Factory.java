/*
 * Produces GetCloudSyncTimeUseCase instances. get() constructs one with no arguments and then
 * injects an ICloudSyncCoreRepository from the held provider into its repository field, so each
 * call returns a new, fully wired use case.
 */
package com.jallaza.account.domain.cloudsync;

import com.jallaza.account.data.cloudsync.ICloudSyncCoreRepository;

import javax.inject.Provider;

public final class GetCloudSyncTimeUseCase_Factory implements Provider<GetCloudSyncTimeUseCase> {
  private final Provider<ICloudSyncCoreRepository> repositoryProvider;

  public GetCloudSyncTimeUseCase_Factory(Provider<ICloudSyncCoreRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetCloudSyncTimeUseCase get() {
    // Construction and injection are separate steps. The repository is not available to the
    // constructor.
    GetCloudSyncTimeUseCase instance = newInstance();
    GetCloudSyncTimeUseCase_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static GetCloudSyncTimeUseCase_Factory create(
      Provider<ICloudSyncCoreRepository> repositoryProvider) {
    return new GetCloudSyncTimeUseCase_Factory(repositoryProvider);
  }

  public static GetCloudSyncTimeUseCase newInstance() {
    return new GetCloudSyncTimeUseCase();
  }
}
