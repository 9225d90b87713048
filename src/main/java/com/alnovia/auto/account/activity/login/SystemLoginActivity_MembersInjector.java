/*
 * Supplies a SystemLoginActivity with its IMultiPlatformFuncViewer. injectMembers pulls one value
 * from the provider per call and hands it to a static setter that assigns the activity's field
 * directly.
 */
package com.alnovia.auto.account.activity.login;

import com.alnovia.auto.account.activity.personal.views.IMultiPlatformFuncViewer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SystemLoginActivity_MembersInjector implements MembersInjector<SystemLoginActivity> {
  private final Provider<IMultiPlatformFuncViewer> multiPlatformFuncViewerProvider;

  public SystemLoginActivity_MembersInjector(
      Provider<IMultiPlatformFuncViewer> multiPlatformFuncViewerProvider) {
    this.multiPlatformFuncViewerProvider = multiPlatformFuncViewerProvider;
  }

  public static MembersInjector<SystemLoginActivity> create(
      Provider<IMultiPlatformFuncViewer> multiPlatformFuncViewerProvider) {
    return new SystemLoginActivity_MembersInjector(multiPlatformFuncViewerProvider);
  }

  @Override
  public void injectMembers(SystemLoginActivity instance) {
    // The provider is consulted on every call, so injecting twice replaces the field with whatever
    // the binding yields the second time.
    injectMultiPlatformFuncViewer(instance, multiPlatformFuncViewerProvider.get());
  }

  public static void injectMultiPlatformFuncViewer(SystemLoginActivity instance,
      IMultiPlatformFuncViewer multiPlatformFuncViewer) {
    // No null check: the field takes exactly what is passed, and the field must be visible to this
    // package.
    instance.multiPlatformFuncViewer = multiPlatformFuncViewer;
  }
}
