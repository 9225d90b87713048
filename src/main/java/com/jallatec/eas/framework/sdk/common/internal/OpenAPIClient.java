/*
 * Adapts the base framework client to the OpenAPI service: it supplies the client type, descriptor
 * and start action, and turns the bound IBinder into an IServicePool through
 * ServicePoolImpl.asInterface. addRemoteCallback registers a callback on that service, which
 * forwards per-service connect and disconnect events, keyed by the cardio string, to the notifier
 * given to the constructor. The no-argument hooks pass the binding's own connect, disconnect and
 * death events to that same notifier.
 */
package com.jallatec.eas.framework.sdk.common.internal;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;

import com.jallatec.eas.framework.sdk.common.wrappers.PackageManagerWrapper;

class OpenAPIClient extends BaseEASFrameworkClient<IServicePool> {

    /**
     * Events arriving while the notifier is null are dropped, not queued.
     */
    private ConnectionCallback mCallback = new ConnectionCallback() {
        @Override
        public void onConnected(String cardio, IBinder iBinder) throws RemoteException {
            if (mNotifity == null) {
                return;
            }
            mNotifity.onServiceConnected(cardio);
        }

        @Override
        public void onDisconnected(String cardio, int errCode) throws RemoteException {
            if (mNotifity == null) {
                return;
            }
            mNotifity.onServiceDisconnected(cardio, errCode);
        }
    };

    public OpenAPIClient(Context context, PackageManagerWrapper wrapper, EASFrameworkApiClient.IServiceConnectNotifity notifity) {
        super(context, wrapper, notifity);
    }

    @Override
    public void addRemoteCallback() {
        try {
            // Any failure, remote or not, is only printed, so the caller cannot tell that no
            // callback was registered.
            getService().addRemoteServiceCallback(mCallback);
        } catch (RemoteException e) {
            e.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public IServicePool createServiceInterface(IBinder service) {
        return ServicePoolImpl.asInterface(service);
    }

    @Override
    public ClientType getClientType() {
        return ClientType.OpenAPI;
    }

    @Override
    public String getServiceDescriptor() {
        return "open api service.";
    }

    @Override
    public String getStartServiceAction() {
        return "jallatec.intent.action.OpenAPIService";
    }

    @Override
    public void onBindingDied() {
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
