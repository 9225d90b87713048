/*
 * Supplies the IPartnerDependent binding by taking an OpenApiDependentImpl from the wrapped
 * provider and passing it to AutoModule.INSTANCE.providesIPartnerDependent. It holds only that
 * provider, so each get() repeats the lookup.
 */
package com.alnovia.auto.account.di.module;

import dagger.internal.Preconditions;

import com.alnovia.auto.account.core.IPartnerDependent;
import com.alnovia.auto.geely.dependent.OpenApiDependentImpl;

import javax.inject.Provider;

public final class AutoModule_ProvidesIPartnerDependentFactory implements Provider {
  private final Provider<OpenApiDependentImpl> iPartnerDependentProvider;

  public AutoModule_ProvidesIPartnerDependentFactory(
      Provider<OpenApiDependentImpl> iPartnerDependentProvider) {
    this.iPartnerDependentProvider = iPartnerDependentProvider;
  }

  public static AutoModule_ProvidesIPartnerDependentFactory create(
      Provider<OpenApiDependentImpl> iPartnerDependentProvider) {
    return new AutoModule_ProvidesIPartnerDependentFactory(iPartnerDependentProvider);
  }

  /**
   * The module result is passed to Preconditions.checkNotNullFromProvides before being handed out.
   */
  public static IPartnerDependent providesIPartnerDependent(
      OpenApiDependentImpl iPartnerDependent) {
    IPartnerDependent dependent = AutoModule.INSTANCE.providesIPartnerDependent(iPartnerDependent);
    // Throws NullPointerException when the module hands back null, so callers receive a non-null
    // dependent.
    Preconditions.checkNotNullFromProvides(dependent);
    return dependent;
  }

  @Override
  public IPartnerDependent get() {
    // Any reuse of one instance across calls comes only from how the wrapped provider is scoped.
    return providesIPartnerDependent(iPartnerDependentProvider.get());
  }
}
