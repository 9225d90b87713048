/*
 * Hilt entry point installed in FragmentComponent. Its method lets the fragment component inject
 * the fields of a RequestMobileNumberFragment.
 */
package com.alnovia.auto.account.activity.login;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RequestMobileNumberFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface RequestMobileNumberFragment_GeneratedInjector {
  void injectRequestMobileNumberFragment(RequestMobileNumberFragment requestMobileNumberFragment);
}
