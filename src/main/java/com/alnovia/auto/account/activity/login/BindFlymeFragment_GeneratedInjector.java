/*
 * Declares the one method that BaseAccountFragment.inject calls after casting the fragment
 * component to this interface, passing the fragment so its injected members get set.
 */
package com.alnovia.auto.account.activity.login;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point in FragmentComponent through which Hilt injects a BindFlymeFragment.
 */
@OriginatingElement(
    topLevelClass = BindFlymeFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface BindFlymeFragment_GeneratedInjector {
  void injectBindFlymeFragment(BindFlymeFragment bindFlymeFragment);
}
