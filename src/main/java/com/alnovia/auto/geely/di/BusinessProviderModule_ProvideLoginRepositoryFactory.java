/*
 * Maps a LoginRepository to ILoginRepository. get draws the concrete object from its provider and
 * hands it to the static provideLoginRepository. That method delegates to
 * BusinessProviderModule.INSTANCE and enforces a non-null result.
 */
package com.alnovia.auto.geely.di;

import dagger.internal.Preconditions;

import com.alnovia.auto.geely.repository.ILoginRepository;
import com.alnovia.auto.geely.repository.impl.LoginRepository;

import javax.inject.Provider;

public final class BusinessProviderModule_ProvideLoginRepositoryFactory implements Provider<ILoginRepository> {
  private final Provider<LoginRepository> repositoryProvider;

  public BusinessProviderModule_ProvideLoginRepositoryFactory(
      Provider<LoginRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ILoginRepository get() {
    // Each call consults the provider afresh, so any sharing of LoginRepository is decided by that
    // provider, not by this class.
    return provideLoginRepository(repositoryProvider.get());
  }

  public static BusinessProviderModule_ProvideLoginRepositoryFactory create(
      Provider<LoginRepository> repositoryProvider) {
    return new BusinessProviderModule_ProvideLoginRepositoryFactory(repositoryProvider);
  }

  public static ILoginRepository provideLoginRepository(LoginRepository repository) {
    // The module's INSTANCE maps the concrete repository to the interface; the null check receives the
    // result before return.
    ILoginRepository result = BusinessProviderModule.INSTANCE.provideLoginRepository(repository);
    // Throws NullPointerException if the module produced null, before the value can be injected
    // anywhere.
    Preconditions.checkNotNullFromProvides(result);
    return result;
  }
}
