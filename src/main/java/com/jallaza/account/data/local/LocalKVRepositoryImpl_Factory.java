/*
 * Supplies LocalKVRepositoryImpl instances. get() reads a Context from the wrapped provider and
 * constructs a new repository through newInstance on every call, so any sharing of one store must
 * be arranged outside this factory.
 */
package com.jallaza.account.data.local;

import android.content.Context;

import javax.inject.Provider;

public final class LocalKVRepositoryImpl_Factory implements Provider<LocalKVRepositoryImpl> {
  private final Provider<Context> contextProvider;

  public LocalKVRepositoryImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocalKVRepositoryImpl get() {
    return newInstance(contextProvider.get());
  }

  public static LocalKVRepositoryImpl_Factory create(Provider<Context> contextProvider) {
    return new LocalKVRepositoryImpl_Factory(contextProvider);
  }

  public static LocalKVRepositoryImpl newInstance(Context context) {
    return new LocalKVRepositoryImpl(context);
  }
}
