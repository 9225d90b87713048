/*
 * Sets the repository field of an existing GetCloudSyncDialogContentUseCase to the
 * ICloudSyncAdaptRepository from the held provider. injectMembers queries the provider on each
 * call. The static injectRepository lets the matching factory assign a value it has already
 * obtained.
 */
package com.jallaza.account.domain.cloudsync;

import com.jallaza.account.data.cloudsync.ICloudSyncAdaptRepository;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class GetCloudSyncDialogContentUseCase_MembersInjector implements MembersInjector<GetCloudSyncDialogContentUseCase> {
  private final Provider<ICloudSyncAdaptRepository> repositoryProvider;

  public GetCloudSyncDialogContentUseCase_MembersInjector(
      Provider<ICloudSyncAdaptRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<GetCloudSyncDialogContentUseCase> create(
      Provider<ICloudSyncAdaptRepository> repositoryProvider) {
    return new GetCloudSyncDialogContentUseCase_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(GetCloudSyncDialogContentUseCase instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(GetCloudSyncDialogContentUseCase instance,
      ICloudSyncAdaptRepository repository) {
    // Direct assignment with no null check, which requires the field to be visible within this
    // package.
    instance.repository = repository;
  }
}
