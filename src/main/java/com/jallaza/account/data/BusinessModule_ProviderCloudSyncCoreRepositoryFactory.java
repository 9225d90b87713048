/*
 * Wraps BusinessModule.providerCloudSyncCoreRepository as a Provider of ICloudSyncCoreRepository:
 * get() resolves a CloudSyncCoreRepository through repositoryProvider, then the static helper runs
 * the module method on it and rejects a null result.
 */
package com.jallaza.account.data;

import com.jallaza.account.data.cloudsync.CloudSyncCoreRepository;
import com.jallaza.account.data.cloudsync.ICloudSyncCoreRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BusinessModule_ProviderCloudSyncCoreRepositoryFactory implements Provider<ICloudSyncCoreRepository> {
  private final BusinessModule module;

  private final Provider<CloudSyncCoreRepository> repositoryProvider;

  public BusinessModule_ProviderCloudSyncCoreRepositoryFactory(BusinessModule module, Provider<CloudSyncCoreRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ICloudSyncCoreRepository get() {
    // Runs the whole chain anew per call; the returned object is whatever the module method gives
    // back for the freshly resolved repository.
    return providerCloudSyncCoreRepository(module, repositoryProvider.get());
  }

  public static BusinessModule_ProviderCloudSyncCoreRepositoryFactory create(BusinessModule module,
      Provider<CloudSyncCoreRepository> repositoryProvider) {
    return new BusinessModule_ProviderCloudSyncCoreRepositoryFactory(module, repositoryProvider);
  }

  public static ICloudSyncCoreRepository providerCloudSyncCoreRepository(BusinessModule instance, CloudSyncCoreRepository repository) {
    ICloudSyncCoreRepository result = instance.providerCloudSyncCoreRepository(repository);
    // Fails with NullPointerException when the module returns null.
    Preconditions.checkNotNullFromProvides(result);
    return result;
  }
}
