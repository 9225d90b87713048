/*
 * Supplies AccountRepository instances for dependency injection. get() builds a new instance with
 * the no-argument constructor, then fills it through AccountRepository_MembersInjector, asking the
 * provider again on each call.
 */
package com.alnovia.auto.geely.repository.impl;

import com.alnovia.auto.geely.repository.IUrlRepository;

import javax.inject.Provider;

/**
 * Builds an AccountRepository and sets its URL repository from the provider on every get().
 */
public final class AccountRepository_Factory implements Provider<AccountRepository> {
  private final Provider<IUrlRepository> urlRepositoryProvider;

  public AccountRepository_Factory(Provider<IUrlRepository> urlRepositoryProvider) {
    this.urlRepositoryProvider = urlRepositoryProvider;
  }

  @Override
  public AccountRepository get() {
    AccountRepository instance = newInstance();
    // Field injection runs only after construction, so the constructor cannot see urlRepository;
    // it is set here, before the instance is returned.
    AccountRepository_MembersInjector.injectUrlRepository(instance, urlRepositoryProvider.get());
    return instance;
  }

  public static AccountRepository_Factory create(Provider<IUrlRepository> urlRepositoryProvider) {
    return new AccountRepository_Factory(urlRepositoryProvider);
  }

  public static AccountRepository newInstance() {
    return new AccountRepository();
  }
}
