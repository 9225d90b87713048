/*
 * Creates UploadSettingsDataUseCase objects. get() builds one with the no-argument constructor and
 * then injects the ICloudSyncCoreRepository returned by the stored provider into its repository
 * field.
 */
package com.jallaza.account.domain.cloudsync;

import com.jallaza.account.data.cloudsync.ICloudSyncCoreRepository;

import javax.inject.Provider;

public final class UploadSettingsDataUseCase_Factory implements Provider<UploadSettingsDataUseCase> {
  private final Provider<ICloudSyncCoreRepository> repositoryProvider;

  public UploadSettingsDataUseCase_Factory(Provider<ICloudSyncCoreRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UploadSettingsDataUseCase get() {
    // The repository field stays unset until the injection on the next line, so callers of
    // newInstance must set it themselves.
    UploadSettingsDataUseCase instance = newInstance();
    UploadSettingsDataUseCase_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static UploadSettingsDataUseCase_Factory create(
      Provider<ICloudSyncCoreRepository> repositoryProvider) {
    return new UploadSettingsDataUseCase_Factory(repositoryProvider);
  }

  public static UploadSettingsDataUseCase newInstance() {
    return new UploadSettingsDataUseCase();
  }
}
