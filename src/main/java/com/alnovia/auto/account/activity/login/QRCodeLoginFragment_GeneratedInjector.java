/*
 * Hilt entry point installed in FragmentComponent. Its single method lets that component inject
 * the fields of a QRCodeLoginFragment.
 */
package com.alnovia.auto.account.activity.login;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = QRCodeLoginFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface QRCodeLoginFragment_GeneratedInjector {
  void injectQRCodeLoginFragment(QRCodeLoginFragment qRCodeLoginFragment);
}
