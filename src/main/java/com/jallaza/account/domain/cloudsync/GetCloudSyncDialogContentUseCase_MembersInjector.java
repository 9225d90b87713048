package com.jallaza.account.domain.cloudsync;

import com.jallaza.account.data.cloudsync.ICloudSyncAdaptRepository;

import javax.inject.Provider;

import s4.a_2;

/**
 * Sets repository on an existing GetCloudSyncDialogContentUseCase and replaces any earlier value.
 * The factory reuses injectRepository, so both paths assign the same field.
 */
public final class GetCloudSyncDialogContentUseCase_MembersInjector implements a_2<GetCloudSyncDialogContentUseCase> {
  private final Provider<ICloudSyncAdaptRepository> repositoryProvider;

  public GetCloudSyncDialogContentUseCase_MembersInjector(
      Provider<ICloudSyncAdaptRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static a_2<GetCloudSyncDialogContentUseCase> create(
      Provider<ICloudSyncAdaptRepository> repositoryProvider) {
    return new GetCloudSyncDialogContentUseCase_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(GetCloudSyncDialogContentUseCase instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  /**
   * Direct field write, so repository must stay reachable from this package. Null is stored as
   * given.
   */
  public static void injectRepository(GetCloudSyncDialogContentUseCase instance,
      ICloudSyncAdaptRepository repository) {
    instance.repository = repository;
  }
}
