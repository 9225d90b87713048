/*
 * Connects to the remote EAS Framework service through a binder and relays its connection events
 * to a listener. The constructor hands the context, package manager wrapper and listener to
 * BaseEASFrameworkClient. createServiceInterface wraps the binder as the service proxy.
 * addRemoteCallback then registers mCallback with that service, and the callback forwards each
 * uuid and disconnect reason to mNotifity. The binding-level events (binding died, connected,
 * disconnected) are passed to mNotifity without a uuid.
 */
package com.jallatec.eas.framework.sdk.common.internal.remote;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;

import com.jallatec.eas.framework.sdk.common.internal.BaseEASFrameworkClient;
import com.jallatec.eas.framework.sdk.common.internal.ClientType;
import com.jallatec.eas.framework.sdk.common.internal.EASFrameworkApiClient;
import com.jallatec.eas.framework.sdk.common.wrappers.PackageManagerWrapper;

final class EASFrameworkRemoteClient extends
        BaseEASFrameworkClient<IEASFrameworkRemoteService> {

    /**
     * Service-side events that arrive while mNotifity is null are dropped without error.
     */
    private IConnectCallbackRemote mCallback = new ConnectRemoteCallback() {

        @Override
        public void onConnected(String uuid) throws RemoteException {
            if (mNotifity == null) {
                return;
            }
            mNotifity.onServiceConnected(uuid);
        }

        @Override
        public void onDisconnected(String uuid, int reason) throws RemoteException {
            if (mNotifity == null) {
                return;
            }
            mNotifity.onServiceDisconnected(uuid, reason);
        }
    };

    public EASFrameworkRemoteClient(Context context,
            PackageManagerWrapper packageManagerWrapper,
            EASFrameworkApiClient.IServiceConnectNotifity listener) {
        super(context, packageManagerWrapper, listener);
    }

    @Override
    public IEASFrameworkRemoteService createServiceInterface(IBinder iBinder) {
        return EASFrameworkRemoteServiceImpl.asInterface(iBinder);
    }

    @Override
    public void addRemoteCallback() {
        try {
            // Requires getService() to already hold a connected proxy; any failure is printed and
            // swallowed, leaving the callback unregistered.
            getService().addRemoteServiceCallback(mCallback);
        } catch (RemoteException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public ClientType getClientType() {
        return ClientType.EASFramework;
    }

    @Override
    public String getServiceDescriptor() {
        return "EAS Framework Remote Service";
    }

    @Override
    public String getStartServiceAction() {
        return "com.jallatec.easframework.intent.action.EASFRAMEWORKREMOTE";
    }

    @Override
    public void onBindingDied() {
        // These three forwarders call mNotifity directly, without the null check used in
        // mCallback.
        mNotifity.onBindingDied();
    }

    @Override
    public void onServiceConnected() {
        mNotifity.onServiceConnected();
    }

    @Override
    public void onServiceDisconnected() {
        mNotifity.onServiceDisconnected();
    }

}
