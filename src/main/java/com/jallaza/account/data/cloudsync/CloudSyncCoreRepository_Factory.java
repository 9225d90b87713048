/*
 * Builds CloudSyncCoreRepository in two stages. The constructor receives only the Context, and the
 * four collaborators (adapt repository, car-settings repository, Gson and the local key-value
 * store) are then written into the instance's fields through the static helpers of
 * CloudSyncCoreRepository_MembersInjector. Each of the five providers is queried once per get(),
 * so every call yields a new repository with freshly requested dependencies.
 */
package com.jallaza.account.data.cloudsync;

import android.content.Context;

import com.jallaza.account.data.local.ILocalKVRepository;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class CloudSyncCoreRepository_Factory implements Provider<CloudSyncCoreRepository> {
  private final Provider<Context> contextProvider;

  /**
   * Feeds the cloudDataSourceRepository field, whose type is ICloudSyncAdaptRepository.
   */
  private final Provider<ICloudSyncAdaptRepository> cloudDataSourceRepositoryProvider;

  private final Provider<ICloudSyncCarSettingsRepository> cloudSyncCarSettingsRepositoryProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<ILocalKVRepository> iLocalKVRepositoryProvider;

  public CloudSyncCoreRepository_Factory(Provider<Context> contextProvider,
      Provider<ICloudSyncAdaptRepository> cloudDataSourceRepositoryProvider,
      Provider<ICloudSyncCarSettingsRepository> cloudSyncCarSettingsRepositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<ILocalKVRepository> iLocalKVRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.cloudDataSourceRepositoryProvider = cloudDataSourceRepositoryProvider;
    this.cloudSyncCarSettingsRepositoryProvider = cloudSyncCarSettingsRepositoryProvider;
    this.gsonProvider = gsonProvider;
    this.iLocalKVRepositoryProvider = iLocalKVRepositoryProvider;
  }

  @Override
  public CloudSyncCoreRepository get() {
    // The four fields are assigned only after this constructor returns, so the constructor cannot
    // rely on them being set by this factory.
    CloudSyncCoreRepository instance = newInstance(contextProvider.get());
    // Injection runs in a fixed order: adapt repository, car-settings repository, Gson, then the
    // key-value store. Each provider's get() is called here once per repository built.
    CloudSyncCoreRepository_MembersInjector.injectCloudDataSourceRepository(instance, cloudDataSourceRepositoryProvider.get());
    CloudSyncCoreRepository_MembersInjector.injectCloudSyncCarSettingsRepository(instance, cloudSyncCarSettingsRepositoryProvider.get());
    CloudSyncCoreRepository_MembersInjector.injectGson(instance, gsonProvider.get());
    CloudSyncCoreRepository_MembersInjector.injectILocalKVRepository(instance, iLocalKVRepositoryProvider.get());
    return instance;
  }

  public static CloudSyncCoreRepository_Factory create(Provider<Context> contextProvider,
      Provider<ICloudSyncAdaptRepository> cloudDataSourceRepositoryProvider,
      Provider<ICloudSyncCarSettingsRepository> cloudSyncCarSettingsRepositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<ILocalKVRepository> iLocalKVRepositoryProvider) {
    return new CloudSyncCoreRepository_Factory(contextProvider, cloudDataSourceRepositoryProvider, cloudSyncCarSettingsRepositoryProvider, gsonProvider, iLocalKVRepositoryProvider);
  }

  /**
   * Sets only the Context. A caller using this path directly must fill the four fields itself, for
   * example with the MembersInjector helpers.
   */
  public static CloudSyncCoreRepository newInstance(Context context) {
    return new CloudSyncCoreRepository(context);
  }
}
