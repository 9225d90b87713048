/*
 * Arrow-key movement method that reports arbitrary selection as unsupported, handed out as one
 * shared instance created on first use.
 */
package com.alnovia.auto.design.widget;

import android.text.method.ArrowKeyMovementMethod;
import android.text.method.MovementMethod;

public class DisableSelectionMovementMethod extends ArrowKeyMovementMethod {

    private static ArrowKeyMovementMethod sInstance;

    public DisableSelectionMovementMethod() {
        super();
    }

    public static MovementMethod getInstance() {
        // Created on the first request and returned again for every later call.
        if (sInstance == null) {
            sInstance = new DisableSelectionMovementMethod();
        }
        return sInstance;
    }

    @Override
    public boolean canSelectArbitrarily() {
        return false;
    }
}
