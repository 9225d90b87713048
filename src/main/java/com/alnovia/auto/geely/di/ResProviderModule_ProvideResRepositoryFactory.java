/*
 * Exposes a ResRepository as IResRepository. Unlike the business factories, it delegates to
 * ResProviderModule.INSTANCE. get fetches the concrete repository from its provider on each call,
 * and the static method maps it and insists on a non-null result.
 */
package com.alnovia.auto.geely.di;

import dagger.internal.Preconditions;

import com.alnovia.auto.geely.repository.IResRepository;
import com.alnovia.auto.geely.repository.impl.ResRepository;

import javax.inject.Provider;

public final class ResProviderModule_ProvideResRepositoryFactory implements Provider<IResRepository> {
  private final Provider<ResRepository> resRepositoryProvider;

  public ResProviderModule_ProvideResRepositoryFactory(
      Provider<ResRepository> resRepositoryProvider) {
    this.resRepositoryProvider = resRepositoryProvider;
  }

  @Override
  public IResRepository get() {
    // A new lookup happens for every get, so whether the same ResRepository comes back depends on
    // how the provider was built.
    return provideResRepository(resRepositoryProvider.get());
  }

  public static ResProviderModule_ProvideResRepositoryFactory create(
      Provider<ResRepository> resRepositoryProvider) {
    return new ResProviderModule_ProvideResRepositoryFactory(resRepositoryProvider);
  }

  public static IResRepository provideResRepository(ResRepository resRepository) {
    // ResProviderModule's INSTANCE chooses the IResRepository returned, and the value goes through
    // the null check before callers get it.
    IResRepository result = ResProviderModule.INSTANCE.provideResRepository(resRepository);
    // Throws NullPointerException when ResProviderModule returns null, so the problem surfaces
    // where the binding is resolved.
    Preconditions.checkNotNullFromProvides(result);
    return result;
  }
}
