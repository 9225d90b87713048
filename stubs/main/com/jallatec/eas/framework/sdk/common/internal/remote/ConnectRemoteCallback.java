/*
 * Stand-in for the vendor EAS framework SDK: the stub (AIDL form) of IConnectCallbackRemote, which
 * the remote service calls when a client id connects or drops.
 */
package com.jallatec.eas.framework.sdk.common.internal.remote;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

abstract class ConnectRemoteCallback extends Binder implements IConnectCallbackRemote {
    private static final String DESCRIPTOR = "com.jallatec.eas.framework.sdk.common.internal.remote.IConnectCallbackRemote";
    static final int TRANSACTION_onConnected = IBinder.FIRST_CALL_TRANSACTION;
    static final int TRANSACTION_onDisconnected = IBinder.FIRST_CALL_TRANSACTION + 1;

    ConnectRemoteCallback() {
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case INTERFACE_TRANSACTION:
                reply.writeString(DESCRIPTOR);
                return true;
            case TRANSACTION_onConnected:
                data.enforceInterface(DESCRIPTOR);
                onConnected(data.readString());
                reply.writeNoException();
                return true;
            case TRANSACTION_onDisconnected:
                data.enforceInterface(DESCRIPTOR);
                onDisconnected(data.readString(), data.readInt());
                reply.writeNoException();
                return true;
            default:
                return super.onTransact(code, data, reply, flags);
        }
    }
}
