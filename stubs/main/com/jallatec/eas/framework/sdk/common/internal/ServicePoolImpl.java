/*
 * Stand-in for the vendor EAS framework SDK: the client side (AIDL form) of IServicePool.
 */
package com.jallatec.eas.framework.sdk.common.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class ServicePoolImpl {
    static final String DESCRIPTOR = "com.jallatec.eas.framework.sdk.common.internal.IServicePool";
    static final int TRANSACTION_addRemoteServiceCallback = IBinder.FIRST_CALL_TRANSACTION;

    private ServicePoolImpl() {
    }

    public static IServicePool asInterface(IBinder obj) {
        if (obj == null) {
            return null;
        }
        IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
        if (iin instanceof IServicePool) {
            return (IServicePool) iin;
        }
        return new Proxy(obj);
    }

    private static class Proxy implements IServicePool {
        private final IBinder mRemote;

        Proxy(IBinder remote) {
            mRemote = remote;
        }

        @Override
        public IBinder asBinder() {
            return mRemote;
        }

        @Override
        public void addRemoteServiceCallback(ConnectionCallback callback) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                mRemote.transact(TRANSACTION_addRemoteServiceCallback, data, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                data.recycle();
            }
        }
    }
}
