/*
 * Provides GetCloudSyncDialogContentUseCase instances. Each is built with a no-argument
 * constructor and then completed by setting its repository field, through the members injector's
 * static helper, to an ICloudSyncAdaptRepository taken from the held provider.
 */
package com.jallaza.account.domain.cloudsync;

import com.jallaza.account.data.cloudsync.ICloudSyncAdaptRepository;

import javax.inject.Provider;

public final class GetCloudSyncDialogContentUseCase_Factory implements Provider<GetCloudSyncDialogContentUseCase> {
  private final Provider<ICloudSyncAdaptRepository> repositoryProvider;

  public GetCloudSyncDialogContentUseCase_Factory(
      Provider<ICloudSyncAdaptRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetCloudSyncDialogContentUseCase get() {
    // The use case starts without a repository and gets one only on the next line, so newInstance
    // alone returns it with that field unset.
    GetCloudSyncDialogContentUseCase instance = newInstance();
    GetCloudSyncDialogContentUseCase_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static GetCloudSyncDialogContentUseCase_Factory create(
      Provider<ICloudSyncAdaptRepository> repositoryProvider) {
    return new GetCloudSyncDialogContentUseCase_Factory(repositoryProvider);
  }

  public static GetCloudSyncDialogContentUseCase newInstance() {
    return new GetCloudSyncDialogContentUseCase();
  }
}
