/*
 * Exposes an AccountRepository as IAccountRepository. get obtains the concrete repository from its
 * provider and passes it to the static provideAccountRepository, which delegates to
 * BusinessProviderModule.INSTANCE and rejects a null result. The static method can also be called
 * directly when a provider is not needed.
 */
package com.alnovia.auto.geely.di;

import dagger.internal.Preconditions;

import com.alnovia.auto.geely.repository.IAccountRepository;
import com.alnovia.auto.geely.repository.impl.AccountRepository;

import javax.inject.Provider;

public final class BusinessProviderModule_ProvideAccountRepositoryFactory implements Provider<IAccountRepository> {
  private final Provider<AccountRepository> repositoryProvider;

  public BusinessProviderModule_ProvideAccountRepositoryFactory(
      Provider<AccountRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IAccountRepository get() {
    // The provider is asked on every call, so whether callers share one AccountRepository depends
    // only on how that provider was built.
    return provideAccountRepository(repositoryProvider.get());
  }

  public static BusinessProviderModule_ProvideAccountRepositoryFactory create(
      Provider<AccountRepository> repositoryProvider) {
    return new BusinessProviderModule_ProvideAccountRepositoryFactory(repositoryProvider);
  }

  public static IAccountRepository provideAccountRepository(AccountRepository repository) {
    // The module's INSTANCE decides which IAccountRepository is exposed; the result passes through
    // the null check before it is returned.
    IAccountRepository result = BusinessProviderModule.INSTANCE.provideAccountRepository(repository);
    // If the module returns null, a NullPointerException is thrown here instead of an empty
    // dependency reaching the class that receives it.
    Preconditions.checkNotNullFromProvides(result);
    return result;
  }
}
