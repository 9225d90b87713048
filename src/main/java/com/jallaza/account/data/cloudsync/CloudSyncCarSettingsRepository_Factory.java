/*
 * Supplies CloudSyncCarSettingsRepository objects on demand. get() reads a Context from the stored
 * provider and constructs a fresh repository with it through newInstance.
 */
package com.jallaza.account.data.cloudsync;

import android.content.Context;

import javax.inject.Provider;

public final class CloudSyncCarSettingsRepository_Factory implements Provider<CloudSyncCarSettingsRepository> {
  private final Provider<Context> contextProvider;

  public CloudSyncCarSettingsRepository_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CloudSyncCarSettingsRepository get() {
    return newInstance(contextProvider.get());
  }

  public static CloudSyncCarSettingsRepository_Factory create(Provider<Context> contextProvider) {
    return new CloudSyncCarSettingsRepository_Factory(contextProvider);
  }

  /**
   * Static, so a caller already holding a Context can build the repository without creating a
   * factory or a provider.
   */
  public static CloudSyncCarSettingsRepository newInstance(Context context) {
    return new CloudSyncCarSettingsRepository(context);
  }
}
