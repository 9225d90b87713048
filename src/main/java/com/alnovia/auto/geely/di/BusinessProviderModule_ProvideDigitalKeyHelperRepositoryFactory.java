/*
 * Turns a DigitalKeyHelperRepository into the IDigitalKeyHelperRepository interface. Each get
 * fetches the concrete repository from the held provider, asks BusinessProviderModule.INSTANCE to
 * adapt it, and refuses a null outcome. create only wraps the given provider and does no other
 * work, so nothing is resolved until get is called.
 */
package com.alnovia.auto.geely.di;

import dagger.internal.Preconditions;

import com.alnovia.auto.geely.repository.IDigitalKeyHelperRepository;
import com.alnovia.auto.geely.repository.impl.DigitalKeyHelperRepository;

import javax.inject.Provider;

public final class BusinessProviderModule_ProvideDigitalKeyHelperRepositoryFactory implements Provider<IDigitalKeyHelperRepository> {
  private final Provider<DigitalKeyHelperRepository> repositoryProvider;

  public BusinessProviderModule_ProvideDigitalKeyHelperRepositoryFactory(
      Provider<DigitalKeyHelperRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IDigitalKeyHelperRepository get() {
    // Resolution happens lazily on each call. A provider that builds a new repository every time
    // therefore yields a new interface object every time.
    return provideDigitalKeyHelperRepository(repositoryProvider.get());
  }

  public static BusinessProviderModule_ProvideDigitalKeyHelperRepositoryFactory create(
      Provider<DigitalKeyHelperRepository> repositoryProvider) {
    return new BusinessProviderModule_ProvideDigitalKeyHelperRepositoryFactory(repositoryProvider);
  }

  /**
   * Static, so the repository can be adapted without a factory instance; the result still passes
   * through Preconditions.checkNotNullFromProvides before returning.
   */
  public static IDigitalKeyHelperRepository provideDigitalKeyHelperRepository(DigitalKeyHelperRepository repository) {
    IDigitalKeyHelperRepository result = BusinessProviderModule.INSTANCE.provideDigitalKeyHelperRepository(repository);
    // Throws NullPointerException when the module's method returned null, so no injected field is
    // left null.
    Preconditions.checkNotNullFromProvides(result);
    return result;
  }
}
