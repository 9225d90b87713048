/*
 * Produces IFlymeAccountRepository for injection. The held provider supplies a
 * FlymeAccountRepository on every get. The static provideFlymeAccountRepository passes it to
 * BusinessProviderModule.INSTANCE and verifies the returned value is not null before handing it
 * back.
 */
package com.alnovia.auto.geely.di;

import dagger.internal.Preconditions;

import com.alnovia.auto.geely.repository.IFlymeAccountRepository;
import com.alnovia.auto.geely.repository.impl.FlymeAccountRepository;

import javax.inject.Provider;

public final class BusinessProviderModule_ProvideFlymeAccountRepositoryFactory implements Provider<IFlymeAccountRepository> {
  private final Provider<FlymeAccountRepository> repositoryProvider;

  public BusinessProviderModule_ProvideFlymeAccountRepositoryFactory(
      Provider<FlymeAccountRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IFlymeAccountRepository get() {
    // Both steps run again on each call: the provider lookup and the module mapping. Nothing from
    // an earlier call is reused here.
    return provideFlymeAccountRepository(repositoryProvider.get());
  }

  public static BusinessProviderModule_ProvideFlymeAccountRepositoryFactory create(
      Provider<FlymeAccountRepository> repositoryProvider) {
    return new BusinessProviderModule_ProvideFlymeAccountRepositoryFactory(repositoryProvider);
  }

  public static IFlymeAccountRepository provideFlymeAccountRepository(FlymeAccountRepository repository) {
    // The module chooses what IFlymeAccountRepository to expose, and the result goes through the null check
    // before it is handed out.
    IFlymeAccountRepository result = BusinessProviderModule.INSTANCE.provideFlymeAccountRepository(repository);
    // A null from the module produces a NullPointerException at this point, so the failure shows
    // up where the binding is resolved.
    Preconditions.checkNotNullFromProvides(result);
    return result;
  }
}
