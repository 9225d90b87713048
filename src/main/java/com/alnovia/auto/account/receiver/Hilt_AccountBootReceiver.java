/*
 * Base class for AccountBootReceiver that handles each incoming broadcast in two steps. It first
 * reports the receipt through PushAutoTrackHelper, then fills the receiver's fields from the
 * singleton component found through the given context, doing so at most once per instance.
 */
package com.alnovia.auto.account.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_AccountBootReceiver extends BroadcastReceiver {
  private volatile boolean injected = false;

  private final Object injectedLock = new Object();

  private final boolean onReceiveBytecodeInjectionMarker;

  public Hilt_AccountBootReceiver() {
    onReceiveBytecodeInjectionMarker = false;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    // The tracking call comes first, so it still runs if the component lookup below throws.
    PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
    // The receiver's fields stay unset until this runs, so subclass code must not use them before
    // this super call returns.
    inject(context);
  }

  public void inject(Context context) {
    if (!injected) {
      // The check is repeated inside the lock so that two threads which both saw false cannot
      // inject twice; the volatile flag lets later calls skip the lock entirely.
      synchronized (injectedLock) {
        if (!injected) {
          ((AccountBootReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectAccountBootReceiver((AccountBootReceiver) UnsafeCasts.unsafeCast(this));
          injected = true;
        }
      }
    }
  }
}
