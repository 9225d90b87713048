/*
 * Declares the single method through which Hilt's generated ActivityComponent sets
 * QRCodeLoginActivity's injected fields. An activity's Hilt base casts its component to this
 * interface to call it.
 */
package com.alnovia.auto.account.activity.login;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point in ActivityComponent through which Hilt injects a QRCodeLoginActivity.
 */
@OriginatingElement(
    topLevelClass = QRCodeLoginActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface QRCodeLoginActivity_GeneratedInjector {
  void injectQRCodeLoginActivity(QRCodeLoginActivity qRCodeLoginActivity);
}
