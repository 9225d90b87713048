/*
 * Base class for UploadSettingsAndLogoutReceiver with the same two-step broadcast handling as its
 * sibling base class. Each broadcast is first passed to PushAutoTrackHelper, and the receiver's
 * settings use cases are then filled from the singleton component, once per instance.
 */
package com.alnovia.auto.account.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_UploadSettingsAndLogoutReceiver extends BroadcastReceiver {
  private volatile boolean injected = false;

  private final Object injectedLock = new Object();

  private final boolean onReceiveBytecodeInjectionMarker;

  public Hilt_UploadSettingsAndLogoutReceiver() {
    onReceiveBytecodeInjectionMarker = false;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
    // Subclass overrides of onReceive see their injected use cases only after this super call
    // returns.
    inject(context);
  }

  public void inject(Context context) {
    if (!injected) {
      // Double-checked locking: the outer check avoids the lock once injected, and the inner check
      // stops a second concurrent injection.
      synchronized (injectedLock) {
        if (!injected) {
          ((UploadSettingsAndLogoutReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectUploadSettingsAndLogoutReceiver((UploadSettingsAndLogoutReceiver) UnsafeCasts.unsafeCast(this));
          injected = true;
        }
      }
    }
  }
}
