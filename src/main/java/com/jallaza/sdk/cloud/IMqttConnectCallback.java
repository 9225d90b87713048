/*
 * A binder interface in the AIDL pattern by which the MQTT service reports connection complete,
 * connection lost and a new session token. Stub is the receiving end: onTransact checks the
 * interface token for each known code, reads any argument and calls the method the receiver
 * implements. Proxy is the sending end: it writes the token, plus the token string for
 * onMqttSessionTokenUpdate, then transacts synchronously and rethrows any exception returned in
 * the reply, while asInterface chooses between the local Stub and a Proxy.
 */
package com.jallaza.sdk.cloud;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** The MQTT service calls this back when its connection changes (AIDL form). */
public interface IMqttConnectCallback extends IInterface {
    void onConnectComplete() throws RemoteException;

    void onConnectLost() throws RemoteException;

    void onMqttSessionTokenUpdate(String token) throws RemoteException;

    abstract class Stub extends Binder implements IMqttConnectCallback {
        /**
         * Must equal the descriptor used by the peer process; enforceInterface rejects parcels
         * carrying another one.
         */
        private static final String DESCRIPTOR = "com.jallaza.sdk.cloud.IMqttConnectCallback";
        /**
         * Method codes start at FIRST_CALL_TRANSACTION; both ends must number the three methods
         * the same way.
         */
        static final int TRANSACTION_onConnectComplete = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_onConnectLost = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_onMqttSessionTokenUpdate = IBinder.FIRST_CALL_TRANSACTION + 2;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, the Stub itself when the binder belongs to this process,
         * or else a Proxy that parcels every call.
         */
        public static IMqttConnectCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IMqttConnectCallback) {
                return (IMqttConnectCallback) iin;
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
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_onConnectComplete:
                    data.enforceInterface(DESCRIPTOR);
                    // No arguments: after the token the parcel holds nothing more to read.
                    onConnectComplete();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onConnectLost:
                    data.enforceInterface(DESCRIPTOR);
                    onConnectLost();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onMqttSessionTokenUpdate:
                    data.enforceInterface(DESCRIPTOR);
                    onMqttSessionTokenUpdate(data.readString());
                    reply.writeNoException();
                    return true;
                default:
                    // Unknown codes fall back to Binder.onTransact.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements IMqttConnectCallback {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void onConnectComplete() throws RemoteException {
                // Pooled parcels, released in finally whether the transaction succeeds or throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Blocks until the receiver has run onConnectComplete, because flag 0 asks for
                    // a reply.
                    mRemote.transact(TRANSACTION_onConnectComplete, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onConnectLost() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_onConnectLost, _data, _reply, 0);
                    // Rethrows an exception the receiver wrote into the reply.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onMqttSessionTokenUpdate(String token) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(token);
                    // A null token is written as a null string and read back as null by
                    // readString.
                    mRemote.transact(TRANSACTION_onMqttSessionTokenUpdate, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
