/*
 * Fills LauncherActivity's injected field from a provider. create or the constructor stores the
 * provider. injectMembers reads it on each call and passes the value to the static
 * injectMultiPlatformFuncViewer, which callers can also use to set a value directly without a
 * provider.
 */
package com.alnovia.auto.account.activity;

import com.alnovia.auto.account.activity.personal.views.IMultiPlatformFuncViewer;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets LauncherActivity's injected multiPlatformFuncViewer by assigning its package-visible field directly.
 */
public final class LauncherActivity_MembersInjector implements MembersInjector<LauncherActivity> {
  private final Provider<IMultiPlatformFuncViewer> multiPlatformFuncViewerProvider;

  public LauncherActivity_MembersInjector(Provider<IMultiPlatformFuncViewer> multiPlatformFuncViewerProvider) {
    this.multiPlatformFuncViewerProvider = multiPlatformFuncViewerProvider;
  }

  public static MembersInjector<LauncherActivity> create(Provider<IMultiPlatformFuncViewer> multiPlatformFuncViewerProvider) {
    return new LauncherActivity_MembersInjector(multiPlatformFuncViewerProvider);
  }

  @Override
  public void injectMembers(LauncherActivity instance) {
    injectMultiPlatformFuncViewer(instance, multiPlatformFuncViewerProvider.get());
  }

  public static void injectMultiPlatformFuncViewer(LauncherActivity instance, IMultiPlatformFuncViewer multiPlatformFuncViewer) {
    // Overwrites any earlier value, and a null argument is stored as it is.
    instance.multiPlatformFuncViewer = multiPlatformFuncViewer;
  }
}
