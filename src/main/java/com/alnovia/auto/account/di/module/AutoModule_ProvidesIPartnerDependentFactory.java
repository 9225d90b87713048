package com.alnovia.auto.account.di.module;

import androidx.appcompat.widget.h_2;

import com.alnovia.auto.account.core.IPartnerDependent;
import com.alnovia.auto.geely.dependent.OpenApiDependentImpl;

import javax.inject.Provider;

/**
 * Each get() asks the provider again and wraps the result through AutoModule. Nothing is cached
 * here.
 */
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
   * The module result is passed to h_2.b before being handed out.
   */
  public static IPartnerDependent providesIPartnerDependent(
      OpenApiDependentImpl iPartnerDependent) {
    IPartnerDependent dependent = AutoModule.INSTANCE.providesIPartnerDependent(iPartnerDependent);
    h_2.b(dependent);
    return dependent;
  }

  @Override
  public IPartnerDependent get() {
    return providesIPartnerDependent(iPartnerDependentProvider.get());
  }
}
