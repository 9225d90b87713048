/*
 * Performs field injection into AccountRepository. injectMembers takes a repository from its
 * provider and passes it to the static injectUrlRepository, which AccountRepository_Factory also
 * calls directly with its own provider's value.
 */
package com.alnovia.auto.geely.repository.impl;

import com.alnovia.auto.geely.repository.IUrlRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets AccountRepository's injected URL repository by assigning its field directly.
 */
public final class AccountRepository_MembersInjector implements MembersInjector<AccountRepository> {
  private final Provider<IUrlRepository> urlRepositoryProvider;

  public AccountRepository_MembersInjector(Provider<IUrlRepository> urlRepositoryProvider) {
    this.urlRepositoryProvider = urlRepositoryProvider;
  }

  public static MembersInjector<AccountRepository> create(
      Provider<IUrlRepository> urlRepositoryProvider) {
    return new AccountRepository_MembersInjector(urlRepositoryProvider);
  }

  @Override
  public void injectMembers(AccountRepository instance) {
    injectUrlRepository(instance, urlRepositoryProvider.get());
  }

  public static void injectUrlRepository(AccountRepository instance, IUrlRepository urlRepository) {
    // Direct assignment needs urlRepository to be visible from this package, and each call
    // overwrites any value set earlier.
    instance.urlRepository = urlRepository;
  }
}
