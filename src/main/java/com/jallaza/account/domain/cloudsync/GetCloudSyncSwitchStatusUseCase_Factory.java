/*
 * Creates GetCloudSyncSwitchStatusUseCase objects. The object is constructed empty, and its
 * repository field is then set to the ICloudSyncCoreRepository from the stored provider through
 * GetCloudSyncSwitchStatusUseCase_MembersInjector, once per get() call.
 */
package com.jallaza.account.domain.cloudsync;

import com.jallaza.account.data.cloudsync.ICloudSyncCoreRepository;

import javax.inject.Provider;

public final class GetCloudSyncSwitchStatusUseCase_Factory implements Provider<GetCloudSyncSwitchStatusUseCase> {
  private final Provider<ICloudSyncCoreRepository> repositoryProvider;

  public GetCloudSyncSwitchStatusUseCase_Factory(
      Provider<ICloudSyncCoreRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetCloudSyncSwitchStatusUseCase get() {
    // Until the following injection line runs, the instance holds no repository, so this order of
    // steps must be kept.
    GetCloudSyncSwitchStatusUseCase instance = newInstance();
    GetCloudSyncSwitchStatusUseCase_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static GetCloudSyncSwitchStatusUseCase_Factory create(
      Provider<ICloudSyncCoreRepository> repositoryProvider) {
    return new GetCloudSyncSwitchStatusUseCase_Factory(repositoryProvider);
  }

  public static GetCloudSyncSwitchStatusUseCase newInstance() {
    return new GetCloudSyncSwitchStatusUseCase();
  }
}
