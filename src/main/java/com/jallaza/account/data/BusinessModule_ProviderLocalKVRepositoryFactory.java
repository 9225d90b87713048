/*
 * Provider of ILocalKVRepository built on BusinessModule.providerLocalKVRepository: get() obtains
 * a LocalKVRepositoryImpl from repositoryProvider and passes it, with the module, to the static
 * method that calls the module and null-checks what it returns.
 */
package com.jallaza.account.data;

import com.jallaza.account.data.local.ILocalKVRepository;
import com.jallaza.account.data.local.LocalKVRepositoryImpl;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BusinessModule_ProviderLocalKVRepositoryFactory implements Provider<ILocalKVRepository> {
  private final BusinessModule module;

  /**
   * Source of the LocalKVRepositoryImpl passed in on every get().
   */
  private final Provider<LocalKVRepositoryImpl> repositoryProvider;

  public BusinessModule_ProviderLocalKVRepositoryFactory(BusinessModule module, Provider<LocalKVRepositoryImpl> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ILocalKVRepository get() {
    return providerLocalKVRepository(module, repositoryProvider.get());
  }

  public static BusinessModule_ProviderLocalKVRepositoryFactory create(BusinessModule module,
      Provider<LocalKVRepositoryImpl> repositoryProvider) {
    return new BusinessModule_ProviderLocalKVRepositoryFactory(module, repositoryProvider);
  }

  public static ILocalKVRepository providerLocalKVRepository(BusinessModule instance, LocalKVRepositoryImpl repository) {
    ILocalKVRepository result = instance.providerLocalKVRepository(repository);
    // A null from the module's provider method becomes a NullPointerException here instead of
    // reaching the injection site.
    Preconditions.checkNotNullFromProvides(result);
    return result;
  }
}
