/*
 * Populates the activityStackManager and uploadSettingsDataUseCase fields of a LogoutActivity from
 * two Dagger providers. injectMembers fetches one value from each provider per call, stack manager
 * first, and assigns each value through a static helper. Those helpers can also be called
 * separately, for example to set one field by hand.
 */
package com.alnovia.auto.account.activity.logout;

import com.alnovia.auto.geely.ActivityStackManager;
import com.jallaza.account.domain.cloudsync.UploadSettingsDataUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LogoutActivity_MembersInjector implements MembersInjector<LogoutActivity> {
  private final Provider<ActivityStackManager> activityStackManagerProvider;

  private final Provider<UploadSettingsDataUseCase> uploadSettingsDataUseCaseProvider;

  public LogoutActivity_MembersInjector(
      Provider<ActivityStackManager> activityStackManagerProvider,
      Provider<UploadSettingsDataUseCase> uploadSettingsDataUseCaseProvider) {
    this.activityStackManagerProvider = activityStackManagerProvider;
    this.uploadSettingsDataUseCaseProvider = uploadSettingsDataUseCaseProvider;
  }

  public static MembersInjector<LogoutActivity> create(
      Provider<ActivityStackManager> activityStackManagerProvider,
      Provider<UploadSettingsDataUseCase> uploadSettingsDataUseCaseProvider) {
    return new LogoutActivity_MembersInjector(activityStackManagerProvider, uploadSettingsDataUseCaseProvider);
  }

  @Override
  public void injectMembers(LogoutActivity instance) {
    // Order matters only if a provider has side effects; each get() is evaluated just before its
    // assignment.
    injectActivityStackManager(instance, activityStackManagerProvider.get());
    injectUploadSettingsDataUseCase(instance, uploadSettingsDataUseCaseProvider.get());
  }

  public static void injectActivityStackManager(LogoutActivity instance,
      ActivityStackManager activityStackManager) {
    instance.activityStackManager = activityStackManager;
  }

  public static void injectUploadSettingsDataUseCase(LogoutActivity instance,
      UploadSettingsDataUseCase uploadSettingsDataUseCase) {
    // Direct assignment with no validation; a null from the provider leaves the activity without a
    // use case.
    instance.uploadSettingsDataUseCase = uploadSettingsDataUseCase;
  }
}
