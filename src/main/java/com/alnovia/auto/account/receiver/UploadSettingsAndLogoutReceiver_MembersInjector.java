/*
 * Supplies an UploadSettingsAndLogoutReceiver with its upload and load settings use cases.
 * injectMembers draws one instance from each provider, upload first and then load, and routes each
 * one through a static setter that writes the receiver's field.
 */
package com.alnovia.auto.account.receiver;

import com.jallaza.account.domain.cloudsync.LoadSettingsDataUseCase;
import com.jallaza.account.domain.cloudsync.UploadSettingsDataUseCase;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class UploadSettingsAndLogoutReceiver_MembersInjector implements MembersInjector<UploadSettingsAndLogoutReceiver> {
  private final Provider<UploadSettingsDataUseCase> uploadSettingsDataUseCaseProvider;

  private final Provider<LoadSettingsDataUseCase> loadSettingsDataUseCaseProvider;

  public UploadSettingsAndLogoutReceiver_MembersInjector(
      Provider<UploadSettingsDataUseCase> uploadSettingsDataUseCaseProvider,
      Provider<LoadSettingsDataUseCase> loadSettingsDataUseCaseProvider) {
    this.uploadSettingsDataUseCaseProvider = uploadSettingsDataUseCaseProvider;
    this.loadSettingsDataUseCaseProvider = loadSettingsDataUseCaseProvider;
  }

  public static MembersInjector<UploadSettingsAndLogoutReceiver> create(
      Provider<UploadSettingsDataUseCase> uploadSettingsDataUseCaseProvider,
      Provider<LoadSettingsDataUseCase> loadSettingsDataUseCaseProvider) {
    return new UploadSettingsAndLogoutReceiver_MembersInjector(uploadSettingsDataUseCaseProvider, loadSettingsDataUseCaseProvider);
  }

  /**
   * Providers are queried on every call, so injecting twice may hand the receiver new use case
   * objects unless their bindings are scoped.
   */
  @Override
  public void injectMembers(UploadSettingsAndLogoutReceiver instance) {
    injectUploadSettingsDataUseCase(instance, uploadSettingsDataUseCaseProvider.get());
    injectLoadSettingsDataUseCase(instance, loadSettingsDataUseCaseProvider.get());
  }

  /**
   * Direct field assignment means the target field must remain accessible from this package; a
   * null argument is stored as is, with no check here.
   */
  public static void injectUploadSettingsDataUseCase(UploadSettingsAndLogoutReceiver instance,
      UploadSettingsDataUseCase uploadSettingsDataUseCase) {
    instance.uploadSettingsDataUseCase = uploadSettingsDataUseCase;
  }

  public static void injectLoadSettingsDataUseCase(UploadSettingsAndLogoutReceiver instance,
      LoadSettingsDataUseCase loadSettingsDataUseCase) {
    instance.loadSettingsDataUseCase = loadSettingsDataUseCase;
  }
}
