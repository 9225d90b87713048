/*
 * Turns an UrlRepository into IUrlRepository via UrlProviderModule.INSTANCE. Each get pulls the
 * concrete repository from the held provider. The static provideUrlRepository adapts it and
 * refuses a null value before returning.
 */
package com.alnovia.auto.geely.di;

import dagger.internal.Preconditions;

import com.alnovia.auto.geely.repository.IUrlRepository;
import com.alnovia.auto.geely.repository.impl.UrlRepository;

import javax.inject.Provider;

public final class UrlProviderModule_ProvideUrlRepositoryFactory implements Provider<IUrlRepository> {
  private final Provider<UrlRepository> urlRepositoryProvider;

  public UrlProviderModule_ProvideUrlRepositoryFactory(
      Provider<UrlRepository> urlRepositoryProvider) {
    this.urlRepositoryProvider = urlRepositoryProvider;
  }

  @Override
  public IUrlRepository get() {
    // Lookup is repeated per call, so any sharing of UrlRepository instances comes from the
    // provider, not from here.
    return provideUrlRepository(urlRepositoryProvider.get());
  }

  public static UrlProviderModule_ProvideUrlRepositoryFactory create(
      Provider<UrlRepository> urlRepositoryProvider) {
    return new UrlProviderModule_ProvideUrlRepositoryFactory(urlRepositoryProvider);
  }

  public static IUrlRepository provideUrlRepository(UrlRepository urlRepository) {
    // UrlProviderModule's INSTANCE picks the IUrlRepository exposed; the null check receives it before the
    // caller does.
    IUrlRepository result = UrlProviderModule.INSTANCE.provideUrlRepository(urlRepository);
    // Raises NullPointerException if UrlProviderModule returned null, so no null repository gets
    // injected.
    Preconditions.checkNotNullFromProvides(result);
    return result;
  }
}
