/*
 * Shows a toast after cancelling the one passed to the previous call, keeping both the last toast
 * and its callback behind weak references. On API 30 and up, each toast gets a callback that
 * removes itself and cancels the toast once hidden. The previous toast's callback is detached
 * before that toast is cancelled.
 */
package com.alnovia.auto.design.utils;

import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import java.lang.ref.WeakReference;

public class ToastUtil {

    private static WeakReference<Toast> sWeakReference;

    /**
     * Callback registered on the last toast shown, held as Object since Toast.Callback exists
     * only from API 30 (R).
     */
    private static WeakReference<Object> sCallbackReference;

    public static void showImmediately(final Toast toast) {
        Toast.Callback callback = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            callback = new Toast.Callback() {
                @Override
                public void onToastShown() {
                    super.onToastShown();
                }

                @Override
                public void onToastHidden() {
                    Log.d("ToastUtil", "onToastHidden");
                    // The callback detaches itself, so the hidden toast keeps no reference to it.
                    toast.removeCallback(this);
                    toast.cancel();
                    super.onToastHidden();
                }
            };
        }
        if (sWeakReference != null && sWeakReference.get() != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                Object previous = sCallbackReference != null ? sCallbackReference.get() : null;
                if (previous != null) {
                    // The old callback is removed first, so the replaced toast no longer calls
                    // back into it.
                    sWeakReference.get().removeCallback((Toast.Callback) previous);
                }
            }
            sWeakReference.get().cancel();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            toast.addCallback(callback);
        }
        toast.show();
        sWeakReference = new WeakReference<>(toast);
        // Below API 30 this wraps null, so the next call's lookup finds no previous callback.
        sCallbackReference = new WeakReference<>(callback);
    }

}
