/*
 * Fills BindFlymeFragment's loginRepository from a provider. The provider is stored at creation
 * and read on every injectMembers call. The static injectLoginRepository does the assignment and
 * can also be called directly with a chosen value.
 */
package com.alnovia.auto.account.activity.login;

import com.alnovia.auto.geely.repository.impl.LoginRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets BindFlymeFragment's injected loginRepository by assigning its package-visible field directly.
 */
public final class BindFlymeFragment_MembersInjector implements MembersInjector<BindFlymeFragment> {
  private final Provider<LoginRepository> loginRepositoryProvider;

  public BindFlymeFragment_MembersInjector(Provider<LoginRepository> loginRepositoryProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  public static MembersInjector<BindFlymeFragment> create(Provider<LoginRepository> loginRepositoryProvider) {
    return new BindFlymeFragment_MembersInjector(loginRepositoryProvider);
  }

  @Override
  public void injectMembers(BindFlymeFragment instance) {
    injectLoginRepository(instance, loginRepositoryProvider.get());
  }

  public static void injectLoginRepository(BindFlymeFragment instance, LoginRepository loginRepository) {
    // Replaces any earlier value, and a null argument is stored unchanged.
    instance.loginRepository = loginRepository;
  }
}
