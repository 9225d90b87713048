/*
 * Stand-in for the vendor EAS framework SDK: the callback (AIDL stub form) through which the
 * service pool reports a support service that connects, with its binder, or drops, with a reason.
 */
package com.jallatec.eas.framework.sdk.common.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class ConnectionCallback extends Binder implements IInterface {
    private static final String DESCRIPTOR = "com.jallatec.eas.framework.sdk.common.internal.ConnectionCallback";
    static final int TRANSACTION_onConnected = IBinder.FIRST_CALL_TRANSACTION;
    static final int TRANSACTION_onDisconnected = IBinder.FIRST_CALL_TRANSACTION + 1;

    public ConnectionCallback() {
        attachInterface(this, DESCRIPTOR);
    }

    public abstract void onConnected(String name, IBinder binder) throws RemoteException;

    public abstract void onDisconnected(String name, int errCode) throws RemoteException;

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
                onConnected(data.readString(), data.readStrongBinder());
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
