/*
 * A binder interface in the AIDL pattern carrying the outcome of an MQTT publish, identified by
 * the userContext string. The receiver subclasses Stub, whose onTransact verifies the interface
 * token, reads the one string and calls onFailure or onSuccess by transaction code; the sender
 * calls through the Proxy that asInterface returns for a binder from another process, which
 * parcels the token and string and transacts synchronously.
 */
package com.jallaza.sdk.cloud;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** The MQTT service calls this back with the result of a publish (AIDL form). */
public interface IMqttPublishCallback extends IInterface {
    void onFailure(String userContext) throws RemoteException;

    void onSuccess(String userContext) throws RemoteException;

    abstract class Stub extends Binder implements IMqttPublishCallback {
        private static final String DESCRIPTOR = "com.jallaza.sdk.cloud.IMqttPublishCallback";
        /**
         * onFailure takes the first code and onSuccess the second; swapping them on one side would
         * report each result as its opposite.
         */
        static final int TRANSACTION_onFailure = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_onSuccess = IBinder.FIRST_CALL_TRANSACTION + 1;

        public Stub() {
            // Lets asInterface hand back this object directly when caller and receiver share a
            // process.
            attachInterface(this, DESCRIPTOR);
        }

        public static IMqttPublishCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IMqttPublishCallback) {
                return (IMqttPublishCallback) iin;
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
                    // Descriptor query from the binder framework.
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_onFailure:
                    data.enforceInterface(DESCRIPTOR);
                    // The userContext read here is the one string the Proxy wrote after the token.
                    onFailure(data.readString());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onSuccess:
                    data.enforceInterface(DESCRIPTOR);
                    onSuccess(data.readString());
                    reply.writeNoException();
                    return true;
                default:
                    // Other codes are left to Binder.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements IMqttPublishCallback {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void onFailure(String userContext) throws RemoteException {
                // Parcels are pooled and recycled in finally on every path.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(userContext);
                    mRemote.transact(TRANSACTION_onFailure, _data, _reply, 0);
                    // Rethrows an exception the receiver recorded; a clean reply returns normally.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onSuccess(String userContext) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(userContext);
                    // Synchronous: waits for the receiver's onSuccess to finish.
                    mRemote.transact(TRANSACTION_onSuccess, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
