/*
 * Fills the four dependency fields of an already constructed CloudSyncCoreRepository.
 * injectMembers asks each held provider for a value and hands it to the matching static setter.
 * CloudSyncCoreRepository_Factory also calls those setters directly right after construction.
 * Because the setters assign the fields directly, those fields must be reachable from this package
 * rather than private.
 */
package com.jallaza.account.data.cloudsync;

import com.jallaza.account.data.local.ILocalKVRepository;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class CloudSyncCoreRepository_MembersInjector implements MembersInjector<CloudSyncCoreRepository> {
  private final Provider<ICloudSyncAdaptRepository> cloudDataSourceRepositoryProvider;

  private final Provider<ICloudSyncCarSettingsRepository> cloudSyncCarSettingsRepositoryProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<ILocalKVRepository> iLocalKVRepositoryProvider;

  public CloudSyncCoreRepository_MembersInjector(
      Provider<ICloudSyncAdaptRepository> cloudDataSourceRepositoryProvider,
      Provider<ICloudSyncCarSettingsRepository> cloudSyncCarSettingsRepositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<ILocalKVRepository> iLocalKVRepositoryProvider) {
    this.cloudDataSourceRepositoryProvider = cloudDataSourceRepositoryProvider;
    this.cloudSyncCarSettingsRepositoryProvider = cloudSyncCarSettingsRepositoryProvider;
    this.gsonProvider = gsonProvider;
    this.iLocalKVRepositoryProvider = iLocalKVRepositoryProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface. The providers are only stored
   * here and are not queried until injectMembers runs.
   */
  public static MembersInjector<CloudSyncCoreRepository> create(
      Provider<ICloudSyncAdaptRepository> cloudDataSourceRepositoryProvider,
      Provider<ICloudSyncCarSettingsRepository> cloudSyncCarSettingsRepositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<ILocalKVRepository> iLocalKVRepositoryProvider) {
    return new CloudSyncCoreRepository_MembersInjector(cloudDataSourceRepositoryProvider, cloudSyncCarSettingsRepositoryProvider, gsonProvider, iLocalKVRepositoryProvider);
  }

  @Override
  public void injectMembers(CloudSyncCoreRepository instance) {
    // Providers are queried in this order on every call. Injecting the same instance twice
    // therefore replaces all four fields with whatever the providers return the second time.
    injectCloudDataSourceRepository(instance, cloudDataSourceRepositoryProvider.get());
    injectCloudSyncCarSettingsRepository(instance, cloudSyncCarSettingsRepositoryProvider.get());
    injectGson(instance, gsonProvider.get());
    injectILocalKVRepository(instance, iLocalKVRepositoryProvider.get());
  }

  /**
   * Plain field assignment with no null check, so a later call overwrites the earlier value.
   */
  public static void injectCloudDataSourceRepository(CloudSyncCoreRepository instance,
      ICloudSyncAdaptRepository cloudDataSourceRepository) {
    instance.cloudDataSourceRepository = cloudDataSourceRepository;
  }

  /**
   * Same pattern as the other setters: no check, and the last value written wins.
   */
  public static void injectCloudSyncCarSettingsRepository(CloudSyncCoreRepository instance,
      ICloudSyncCarSettingsRepository cloudSyncCarSettingsRepository) {
    instance.cloudSyncCarSettingsRepository = cloudSyncCarSettingsRepository;
  }

  /**
   * Whatever Gson value the caller passes, including null, replaces the current field value.
   */
  public static void injectGson(CloudSyncCoreRepository instance, Gson gson) {
    instance.gson = gson;
  }

  /**
   * Sets the key-value store field. Like the other setters, it needs no injector object and can be
   * called from the factory.
   */
  public static void injectILocalKVRepository(CloudSyncCoreRepository instance,
      ILocalKVRepository iLocalKVRepository) {
    instance.iLocalKVRepository = iLocalKVRepository;
  }
}
