/*
 * Factory that produces the IMultiPlatformFuncViewer binding by passing a provided
 * MultiPlatformFuncViewer through AutoModule. Each get() asks the wrapped provider for a viewer,
 * then calls the static provides method, which rejects a null module result.
 */
package com.alnovia.auto.account.di.module;

import dagger.internal.Preconditions;

import com.alnovia.auto.account.activity.personal.views.IMultiPlatformFuncViewer;
import com.alnovia.auto.geely.view.impl.MultiPlatformFuncViewer;

import javax.inject.Provider;

public final class AutoModule_ProvidesIMultiPlatformFuncViewerFactory implements Provider {
  private final Provider<MultiPlatformFuncViewer> multiPlatformFuncViewerProvider;

  public AutoModule_ProvidesIMultiPlatformFuncViewerFactory(
      Provider<MultiPlatformFuncViewer> multiPlatformFuncViewerProvider) {
    this.multiPlatformFuncViewerProvider = multiPlatformFuncViewerProvider;
  }

  /**
   * Static creation path, equivalent to calling the constructor with the same provider.
   */
  public static AutoModule_ProvidesIMultiPlatformFuncViewerFactory create(
      Provider<MultiPlatformFuncViewer> multiPlatformFuncViewerProvider) {
    return new AutoModule_ProvidesIMultiPlatformFuncViewerFactory(multiPlatformFuncViewerProvider);
  }

  /**
   * Callable without a factory instance. It goes through AutoModule, then passes the result to
   * Preconditions.checkNotNullFromProvides before returning it.
   */
  public static IMultiPlatformFuncViewer providesIMultiPlatformFuncViewer(
      MultiPlatformFuncViewer multiPlatformFuncViewer) {
    IMultiPlatformFuncViewer viewer = AutoModule.INSTANCE.providesIMultiPlatformFuncViewer(multiPlatformFuncViewer);
    // Throws NullPointerException if the module returned null, so consumers of this binding do not
    // receive null.
    Preconditions.checkNotNullFromProvides(viewer);
    return viewer;
  }

  @Override
  public IMultiPlatformFuncViewer get() {
    // This factory caches nothing, so whether repeated get() calls share one viewer depends on the
    // wrapped provider.
    return providesIMultiPlatformFuncViewer(multiPlatformFuncViewerProvider.get());
  }
}
