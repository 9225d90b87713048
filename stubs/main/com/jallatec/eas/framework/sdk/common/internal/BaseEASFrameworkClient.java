/*
 * Stand-in for the vendor EAS framework SDK: base of a client of one framework service. A
 * subclass names the service's start action, turns its binder into the service interface and
 * registers its callback with it; binding events go to the listener given at construction.
 * Nothing in this app creates such a client, so no binding is made here: getService() gives the
 * service interface once one is set.
 */
package com.jallatec.eas.framework.sdk.common.internal;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;

import com.jallatec.eas.framework.sdk.common.wrappers.PackageManagerWrapper;

public abstract class BaseEASFrameworkClient<T extends IInterface> {
    protected final EASFrameworkApiClient.IServiceConnectNotifity mNotifity;
    protected T mService;

    public BaseEASFrameworkClient(Context context, PackageManagerWrapper wrapper,
            EASFrameworkApiClient.IServiceConnectNotifity notifity) {
        mNotifity = notifity;
    }

    public T getService() {
        return mService;
    }

    public abstract void addRemoteCallback();

    public abstract T createServiceInterface(IBinder service);

    public abstract ClientType getClientType();

    public abstract String getServiceDescriptor();

    public abstract String getStartServiceAction();

    public abstract void onBindingDied();

    public abstract void onServiceConnected();

    public abstract void onServiceDisconnected();
}
