/*
 * Makes an IMpiRepository from an MpiRepository that comes from another package. get takes the
 * concrete repository from the held provider and passes it through the static
 * providesMpiRepository. That method delegates to BusinessProviderModule.INSTANCE and rejects
 * null.
 */
package com.alnovia.auto.geely.di;

import dagger.internal.Preconditions;

import com.alnovia.auto.geely.repository.IMpiRepository;
import com.jallaza.auto.user.core.repository.MpiRepository;

import javax.inject.Provider;

public final class BusinessProviderModule_ProvidesMpiRepositoryFactory implements Provider<IMpiRepository> {
  private final Provider<MpiRepository> repositoryProvider;

  public BusinessProviderModule_ProvidesMpiRepositoryFactory(
      Provider<MpiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IMpiRepository get() {
    // The provider is queried on every call, so instance sharing is entirely up to it.
    return providesMpiRepository(repositoryProvider.get());
  }

  public static BusinessProviderModule_ProvidesMpiRepositoryFactory create(
      Provider<MpiRepository> repositoryProvider) {
    return new BusinessProviderModule_ProvidesMpiRepositoryFactory(repositoryProvider);
  }

  public static IMpiRepository providesMpiRepository(MpiRepository repository) {
    // The module's INSTANCE chooses the IMpiRepository exposed, and the null check is applied to it first.
    IMpiRepository result = BusinessProviderModule.INSTANCE.providesMpiRepository(repository);
    // Should the module return null, a NullPointerException is raised here and the value never
    // reaches its consumer.
    Preconditions.checkNotNullFromProvides(result);
    return result;
  }
}
