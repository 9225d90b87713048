/*
 * Supplies SetCloudSyncSwitchStatusUseCase instances. Each get() creates a new use case with the
 * no-argument constructor and then sets its repository field to the ICloudSyncCoreRepository from
 * the held provider, via the members injector's static method.
 */
package com.jallaza.account.domain.cloudsync;

import com.jallaza.account.data.cloudsync.ICloudSyncCoreRepository;

import javax.inject.Provider;

public final class SetCloudSyncSwitchStatusUseCase_Factory implements Provider<SetCloudSyncSwitchStatusUseCase> {
  private final Provider<ICloudSyncCoreRepository> repositoryProvider;

  public SetCloudSyncSwitchStatusUseCase_Factory(
      Provider<ICloudSyncCoreRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SetCloudSyncSwitchStatusUseCase get() {
    // Built empty here. The constructor cannot use the repository, which is assigned only
    // afterwards.
    SetCloudSyncSwitchStatusUseCase instance = newInstance();
    SetCloudSyncSwitchStatusUseCase_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static SetCloudSyncSwitchStatusUseCase_Factory create(
      Provider<ICloudSyncCoreRepository> repositoryProvider) {
    return new SetCloudSyncSwitchStatusUseCase_Factory(repositoryProvider);
  }

  public static SetCloudSyncSwitchStatusUseCase newInstance() {
    return new SetCloudSyncSwitchStatusUseCase();
  }
}
