/*
 * Fills the repository field of a SetCloudSyncSwitchStatusUseCase with an
 * ICloudSyncCoreRepository. injectMembers pulls a value from the provider on every call, and the
 * static injectRepository does the field write for both this injector and the factory.
 */
package com.jallaza.account.domain.cloudsync;

import com.jallaza.account.data.cloudsync.ICloudSyncCoreRepository;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class SetCloudSyncSwitchStatusUseCase_MembersInjector implements MembersInjector<SetCloudSyncSwitchStatusUseCase> {
  private final Provider<ICloudSyncCoreRepository> repositoryProvider;

  public SetCloudSyncSwitchStatusUseCase_MembersInjector(
      Provider<ICloudSyncCoreRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<SetCloudSyncSwitchStatusUseCase> create(
      Provider<ICloudSyncCoreRepository> repositoryProvider) {
    return new SetCloudSyncSwitchStatusUseCase_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(SetCloudSyncSwitchStatusUseCase instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(SetCloudSyncSwitchStatusUseCase instance,
      ICloudSyncCoreRepository repository) {
    // The field is written directly with no null check, so the field must be accessible from this
    // package.
    instance.repository = repository;
  }
}
