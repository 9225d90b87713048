/*
 * Sets the activityStackManager and loginRepository fields of a QRCodeLoginFragment from Dagger
 * providers. injectMembers takes one value from each provider per call, in that order, and assigns
 * each value through a static helper. The helpers overwrite whatever the fields held before.
 */
package com.alnovia.auto.account.activity.login;

import com.alnovia.auto.geely.ActivityStackManager;
import com.alnovia.auto.geely.repository.impl.LoginRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QRCodeLoginFragment_MembersInjector implements MembersInjector<QRCodeLoginFragment> {
  private final Provider<ActivityStackManager> activityStackManagerProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  public QRCodeLoginFragment_MembersInjector(
      Provider<ActivityStackManager> activityStackManagerProvider,
      Provider<LoginRepository> loginRepositoryProvider) {
    this.activityStackManagerProvider = activityStackManagerProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  public static MembersInjector<QRCodeLoginFragment> create(
      Provider<ActivityStackManager> activityStackManagerProvider,
      Provider<LoginRepository> loginRepositoryProvider) {
    return new QRCodeLoginFragment_MembersInjector(activityStackManagerProvider, loginRepositoryProvider);
  }

  @Override
  public void injectMembers(QRCodeLoginFragment instance) {
    // Each injectMembers call asks the providers again; unscoped bindings could therefore hand out
    // new objects on repeat injection.
    injectActivityStackManager(instance, activityStackManagerProvider.get());
    injectLoginRepository(instance, loginRepositoryProvider.get());
  }

  public static void injectActivityStackManager(QRCodeLoginFragment instance,
      ActivityStackManager activityStackManager) {
    instance.activityStackManager = activityStackManager;
  }

  public static void injectLoginRepository(QRCodeLoginFragment instance,
      LoginRepository loginRepository) {
    // The value is stored without checks, so the field must be accessible from this package.
    instance.loginRepository = loginRepository;
  }
}
