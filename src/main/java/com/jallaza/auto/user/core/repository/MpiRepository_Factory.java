/*
 * Builds MpiRepository objects for Dagger. get() makes a new repository on every call. create()
 * always returns the one factory kept by InstanceHolder, whose static field is set when that
 * holder class is first used.
 */
package com.jallaza.auto.user.core.repository;

import javax.inject.Provider;

public final class MpiRepository_Factory implements Provider {
  @Override
  public MpiRepository get() {
    return newInstance();
  }

  public static MpiRepository_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static MpiRepository newInstance() {
    return new MpiRepository();
  }

  public static final class InstanceHolder {
    private static final MpiRepository_Factory INSTANCE = new MpiRepository_Factory();

    private InstanceHolder() {}

    public static MpiRepository_Factory getInstance() {
      return INSTANCE;
    }
  }
}
