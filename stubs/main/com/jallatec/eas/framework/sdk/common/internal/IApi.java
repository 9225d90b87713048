/*
 * Stand-in for the vendor EAS framework SDK: base of an API that talks to the framework through a
 * service binder handed to it by init.
 */
package com.jallatec.eas.framework.sdk.common.internal;

import android.os.IInterface;

public abstract class IApi<T extends IInterface> {
    protected T mService;

    public void init(T service) {
        mService = service;
    }

    /**
     * True while no service is set or its binder has died.
     */
    public boolean isNotAlive() {
        return mService == null || !mService.asBinder().isBinderAlive();
    }
}
