/*
 * A binder interface in the AIDL pattern for callbacks carrying API responses, session scope and
 * session token. The receiving process subclasses Stub and implements the three methods; the
 * sender calls them through what asInterface returns, a Proxy when the binder lives in another
 * process. The Proxy writes the interface token and string arguments into a Parcel and transacts
 * with the method's code; Stub.onTransact checks the token, reads the strings back in the same
 * order and calls the method, so descriptor, codes and argument order must match on both sides.
 */
package com.jallaza.sdk.cloud;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** The cloud service calls this back with API request responses and session changes (AIDL form). */
public interface ICloudCallback extends IInterface {
    void onApiRequestResponse(String packageName, String requestId, String baseUrl, String path, String responseJson) throws RemoteException;

    void onSessionScopeChanged(String scope) throws RemoteException;

    void onSessionTokenChanged(String token) throws RemoteException;

    abstract class Stub extends Binder implements ICloudCallback {
        /**
         * Token written first in every call and checked by enforceInterface, which throws
         * SecurityException when the caller's token differs.
         */
        private static final String DESCRIPTOR = "com.jallaza.sdk.cloud.ICloudCallback";
        /**
         * Codes count up from FIRST_CALL_TRANSACTION in method order; a peer built with other
         * numbers would dispatch calls to the wrong method.
         */
        static final int TRANSACTION_onApiRequestResponse = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_onSessionScopeChanged = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_onSessionTokenChanged = IBinder.FIRST_CALL_TRANSACTION + 2;

        public Stub() {
            // Registers this object under DESCRIPTOR so that queryLocalInterface in asInterface
            // finds it within the same process.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null; a binder from this process gives back its own Stub, called
         * directly without parceling; any other binder is wrapped in a Proxy.
         */
        public static ICloudCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof ICloudCallback) {
                return (ICloudCallback) iin;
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
                // Answers the binder framework's descriptor query.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_onApiRequestResponse:
                    data.enforceInterface(DESCRIPTOR);
                    // Java evaluates arguments left to right, so the five reads take packageName,
                    // requestId, baseUrl, path and responseJson in the order the Proxy writes
                    // them.
                    onApiRequestResponse(data.readString(), data.readString(), data.readString(), data.readString(), data.readString());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onSessionScopeChanged:
                    data.enforceInterface(DESCRIPTOR);
                    onSessionScopeChanged(data.readString());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onSessionTokenChanged:
                    data.enforceInterface(DESCRIPTOR);
                    onSessionTokenChanged(data.readString());
                    reply.writeNoException();
                    return true;
                default:
                    // Codes not listed here go to Binder, which handles its own system codes and
                    // returns false for the rest.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements ICloudCallback {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void onApiRequestResponse(String packageName, String requestId, String baseUrl, String path, String responseJson) throws RemoteException {
                // Both parcels come from a pool and go back to it in finally, even when transact
                // or readException throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(packageName);
                    _data.writeString(requestId);
                    _data.writeString(baseUrl);
                    _data.writeString(path);
                    _data.writeString(responseJson);
                    // Flag 0 makes the call synchronous: it waits until the receiver's onTransact
                    // returns.
                    mRemote.transact(TRANSACTION_onApiRequestResponse, _data, _reply, 0);
                    // Rethrows an exception the receiving side recorded in the reply; after
                    // writeNoException it returns quietly.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onSessionScopeChanged(String scope) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(scope);
                    mRemote.transact(TRANSACTION_onSessionScopeChanged, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onSessionTokenChanged(String token) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(token);
                    mRemote.transact(TRANSACTION_onSessionTokenChanged, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
