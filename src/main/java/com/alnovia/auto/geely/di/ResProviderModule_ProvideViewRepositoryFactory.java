/*
 * Provides IViewRepository by passing a ViewRepository from the held provider through
 * ResProviderModule.INSTANCE. The static provideViewRepository carries the mapping and the null
 * check, so get and direct callers take the same path.
 */
package com.alnovia.auto.geely.di;

import dagger.internal.Preconditions;

import com.alnovia.auto.geely.repository.IViewRepository;
import com.alnovia.auto.geely.repository.impl.ViewRepository;

import javax.inject.Provider;

public final class ResProviderModule_ProvideViewRepositoryFactory implements Provider<IViewRepository> {
  private final Provider<ViewRepository> repositoryProvider;

  public ResProviderModule_ProvideViewRepositoryFactory(
          Provider<ViewRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IViewRepository get() {
    // Runs the provider and the module mapping again on each call, with no result kept in this
    // factory.
    return provideViewRepository(repositoryProvider.get());
  }

  public static ResProviderModule_ProvideViewRepositoryFactory create(
          Provider<ViewRepository> repositoryProvider) {
    return new ResProviderModule_ProvideViewRepositoryFactory(repositoryProvider);
  }

  public static IViewRepository provideViewRepository(ViewRepository repository) {
    // The mapping to IViewRepository belongs to ResProviderModule; its result passes through the null check
    // before being returned.
    IViewRepository result = ResProviderModule.INSTANCE.provideViewRepository(repository);
    // A null from the module causes a NullPointerException here instead of a missing view
    // repository further on.
    Preconditions.checkNotNullFromProvides(result);
    return result;
  }
}
