/*
 * Adapts BusinessModule.providerCloudSyncAdaptRepository to the Provider interface. Each get()
 * pulls a CloudSyncAdaptRepository from repositoryProvider, hands it with the module to the static
 * providerCloudSyncAdaptRepository, and returns the module's answer typed as
 * ICloudSyncAdaptRepository after a null check.
 */
package com.jallaza.account.data;

import com.jallaza.account.data.cloudsync.CloudSyncAdaptRepository;
import com.jallaza.account.data.cloudsync.ICloudSyncAdaptRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BusinessModule_ProviderCloudSyncAdaptRepositoryFactory implements Provider<ICloudSyncAdaptRepository> {
  private final BusinessModule module;

  private final Provider<CloudSyncAdaptRepository> repositoryProvider;

  public BusinessModule_ProviderCloudSyncAdaptRepositoryFactory(BusinessModule module, Provider<CloudSyncAdaptRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ICloudSyncAdaptRepository get() {
    return providerCloudSyncAdaptRepository(module, repositoryProvider.get());
  }

  /**
   * Static builder that only stores its arguments; nothing is resolved until get() is called.
   */
  public static BusinessModule_ProviderCloudSyncAdaptRepositoryFactory create(BusinessModule module,
      Provider<CloudSyncAdaptRepository> repositoryProvider) {
    return new BusinessModule_ProviderCloudSyncAdaptRepositoryFactory(module, repositoryProvider);
  }

  /**
   * Callable without a factory instance, given the module and an already built repository; a null
   * result from the module ends in NullPointerException.
   */
  public static ICloudSyncAdaptRepository providerCloudSyncAdaptRepository(BusinessModule instance, CloudSyncAdaptRepository repository) {
    ICloudSyncAdaptRepository result = instance.providerCloudSyncAdaptRepository(repository);
    Preconditions.checkNotNullFromProvides(result);
    return result;
  }
}
