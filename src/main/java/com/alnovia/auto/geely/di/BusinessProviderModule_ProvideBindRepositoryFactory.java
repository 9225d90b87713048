/*
 * Hands out IBindRepository by taking a BindRepository from the held provider and routing it
 * through BusinessProviderModule.INSTANCE. The static provideBindRepository does the mapping and
 * the null check, so get and any direct caller follow the same path.
 */
package com.alnovia.auto.geely.di;

import dagger.internal.Preconditions;

import com.alnovia.auto.geely.repository.IBindRepository;
import com.alnovia.auto.geely.repository.impl.BindRepository;

import javax.inject.Provider;

public final class BusinessProviderModule_ProvideBindRepositoryFactory implements Provider<IBindRepository> {
  private final Provider<BindRepository> repositoryProvider;

  public BusinessProviderModule_ProvideBindRepositoryFactory(
      Provider<BindRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IBindRepository get() {
    // No instance is kept here, so each get depends on the provider for both the BindRepository
    // and whether it is shared.
    return provideBindRepository(repositoryProvider.get());
  }

  public static BusinessProviderModule_ProvideBindRepositoryFactory create(
      Provider<BindRepository> repositoryProvider) {
    return new BusinessProviderModule_ProvideBindRepositoryFactory(repositoryProvider);
  }

  public static IBindRepository provideBindRepository(BindRepository repository) {
    // The mapping to IBindRepository is left to the module, and its result goes through the null check
    // before callers see it.
    IBindRepository result = BusinessProviderModule.INSTANCE.provideBindRepository(repository);
    // A null returned by the module stops here with a NullPointerException rather than being
    // injected.
    Preconditions.checkNotNullFromProvides(result);
    return result;
  }
}
