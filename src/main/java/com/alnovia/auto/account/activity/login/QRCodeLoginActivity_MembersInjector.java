/*
 * Fills the activityStackManager and loginRepository fields of a QRCodeLoginActivity from two
 * Dagger providers. injectMembers reads each provider once per call, first the stack manager and
 * then the repository. It writes the values through static setters that can also be called on
 * their own. Those fields must stay non-private for the direct assignments to compile.
 */
package com.alnovia.auto.account.activity.login;

import com.alnovia.auto.geely.ActivityStackManager;
import com.alnovia.auto.geely.repository.impl.LoginRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QRCodeLoginActivity_MembersInjector implements MembersInjector<QRCodeLoginActivity> {
  private final Provider<ActivityStackManager> activityStackManagerProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  public QRCodeLoginActivity_MembersInjector(
      Provider<ActivityStackManager> activityStackManagerProvider,
      Provider<LoginRepository> loginRepositoryProvider) {
    this.activityStackManagerProvider = activityStackManagerProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  public static MembersInjector<QRCodeLoginActivity> create(
      Provider<ActivityStackManager> activityStackManagerProvider,
      Provider<LoginRepository> loginRepositoryProvider) {
    return new QRCodeLoginActivity_MembersInjector(activityStackManagerProvider, loginRepositoryProvider);
  }

  @Override
  public void injectMembers(QRCodeLoginActivity instance) {
    // Whether get() returns a shared or a fresh instance depends on the binding's scope, not on
    // this class.
    injectActivityStackManager(instance, activityStackManagerProvider.get());
    injectLoginRepository(instance, loginRepositoryProvider.get());
  }

  public static void injectActivityStackManager(QRCodeLoginActivity instance,
      ActivityStackManager activityStackManager) {
    // Plain assignment with no null check, so a null from the provider is stored as it is.
    instance.activityStackManager = activityStackManager;
  }

  public static void injectLoginRepository(QRCodeLoginActivity instance,
      LoginRepository loginRepository) {
    instance.loginRepository = loginRepository;
  }
}
