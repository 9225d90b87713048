/*
 * Builds a new CloudSyncAdaptRepository on every get() call. It pulls a Context from the wrapped
 * provider and passes it to the constructor through newInstance, so no repository instance is
 * reused by this factory.
 */
package com.jallaza.account.data.cloudsync;

import android.content.Context;

import javax.inject.Provider;

public final class CloudSyncAdaptRepository_Factory implements Provider<CloudSyncAdaptRepository> {
  private final Provider<Context> contextProvider;

  public CloudSyncAdaptRepository_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CloudSyncAdaptRepository get() {
    // The Context provider is queried again on each call, not once at construction.
    return newInstance(contextProvider.get());
  }

  public static CloudSyncAdaptRepository_Factory create(Provider<Context> contextProvider) {
    return new CloudSyncAdaptRepository_Factory(contextProvider);
  }

  public static CloudSyncAdaptRepository newInstance(Context context) {
    return new CloudSyncAdaptRepository(context);
  }
}
