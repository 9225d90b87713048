/*
 * Supplies ITtsRepository from a TtsRepository that lives in a separate tts package. On each get,
 * the held provider yields the concrete repository. BusinessProviderModule.INSTANCE adapts it, and
 * a null result is refused before it is returned.
 */
package com.alnovia.auto.geely.di;

import dagger.internal.Preconditions;

import com.alnovia.auto.geely.repository.ITtsRepository;
import com.alnovia.auto.tts.TtsRepository;

import javax.inject.Provider;

public final class BusinessProviderModule_ProvideTtsRepositoryFactory implements Provider<ITtsRepository> {
  private final Provider<TtsRepository> repositoryProvider;

  public BusinessProviderModule_ProvideTtsRepositoryFactory(
      Provider<TtsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ITtsRepository get() {
    // Nothing is cached between calls, so repeated get calls repeat both the provider lookup and
    // the module mapping.
    return provideTtsRepository(repositoryProvider.get());
  }

  public static BusinessProviderModule_ProvideTtsRepositoryFactory create(
      Provider<TtsRepository> repositoryProvider) {
    return new BusinessProviderModule_ProvideTtsRepositoryFactory(repositoryProvider);
  }

  public static ITtsRepository provideTtsRepository(TtsRepository repository) {
    // The module adapts it to ITtsRepository, and the result passes through Preconditions.checkNotNullFromProvides before it is
    // returned.
    ITtsRepository result = BusinessProviderModule.INSTANCE.provideTtsRepository(repository);
    // A null from the module ends in a NullPointerException here instead of an unusable injection.
    Preconditions.checkNotNullFromProvides(result);
    return result;
  }
}
