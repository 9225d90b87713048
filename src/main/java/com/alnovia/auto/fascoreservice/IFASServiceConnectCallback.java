/*
 * A Binder interface for three connection events about a named service: connected, connect failed
 * and disconnected. Each event carries only the service name as a string. Stub dispatches incoming
 * codes to the three methods. Proxy sends each event through one shared send helper, so all three
 * use the same wire layout: the interface token, then the name.
 */
package com.alnovia.auto.fascoreservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 支持服务连接结果回调（AIDL）
 */
public interface IFASServiceConnectCallback extends IInterface {
    void onServiceConnected(String serviceName) throws RemoteException;

    void onServiceConnectFailed(String serviceName) throws RemoteException;

    void onServiceDisconnected(String serviceName) throws RemoteException;

    abstract class Stub extends Binder implements IFASServiceConnectCallback {
        /**
         * The proxy writes this first, and enforceInterface checks it for every event.
         */
        private static final String DESCRIPTOR = "com.alnovia.auto.fascoreservice.IFASServiceConnectCallback";
        /**
         * The codes follow the declaration order of the three methods, starting at
         * FIRST_CALL_TRANSACTION. Both sides must agree on them.
         */
        static final int TRANSACTION_onServiceConnected = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_onServiceConnectFailed = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_onServiceDisconnected = IBinder.FIRST_CALL_TRANSACTION + 2;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * A binder from the same process comes back as the local Stub, any other binder is wrapped
         * in a Proxy, and null gives null.
         */
        public static IFASServiceConnectCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IFASServiceConnectCallback) {
                return (IFASServiceConnectCallback) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Answers the interface query with the descriptor.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_onServiceConnected:
                    // Each case checks the token before reading the name, because the name follows
                    // the token in the parcel.
                    data.enforceInterface(DESCRIPTOR);
                    onServiceConnected(data.readString());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onServiceConnectFailed:
                    data.enforceInterface(DESCRIPTOR);
                    onServiceConnectFailed(data.readString());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onServiceDisconnected:
                    data.enforceInterface(DESCRIPTOR);
                    onServiceDisconnected(data.readString());
                    reply.writeNoException();
                    return true;
                // Unknown codes fall through to Binder's own handling.
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements IFASServiceConnectCallback {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void onServiceConnected(String serviceName) throws RemoteException {
                send(TRANSACTION_onServiceConnected, serviceName);
            }

            @Override
            public void onServiceConnectFailed(String serviceName) throws RemoteException {
                send(TRANSACTION_onServiceConnectFailed, serviceName);
            }

            @Override
            public void onServiceDisconnected(String serviceName) throws RemoteException {
                send(TRANSACTION_onServiceDisconnected, serviceName);
            }

            /**
             * Only the code differs between the three events. The helper writes the token and the
             * name, waits for the reply under flag 0, and uses readException to rethrow any error
             * the receiver reported.
             */
            private void send(int code, String serviceName) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(serviceName);
                    mRemote.transact(code, data, reply, 0);
                    reply.readException();
                } finally {
                    // Recycling in finally returns both parcels to the pool even if the
                    // transaction throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
