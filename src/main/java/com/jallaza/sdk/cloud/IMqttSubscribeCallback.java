/*
 * Defines a Binder callback through which another process reports subscription outcomes and topic
 * messages. Stub is the receiving side: it registers itself under DESCRIPTOR, and onTransact
 * checks the interface token, reads the arguments in the order they were written and calls the
 * matching abstract method. Proxy is the sending side: each method writes the token and arguments
 * into a pooled Parcel, makes a blocking transact call and rethrows any exception carried back in
 * the reply. asInterface chooses between them, returning the Stub itself when it lives in this
 * process and a Proxy around the binder otherwise.
 */
package com.jallaza.sdk.cloud;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** The MQTT service calls this back with subscribe results and the messages of subscribed topics (AIDL form). */
public interface IMqttSubscribeCallback extends IInterface {
    void onMessageArrived(String topic, byte[] message) throws RemoteException;

    void onSubscribeFailure(String topic, String exceptionMsg) throws RemoteException;

    void onSubscribeSuccess(String topic) throws RemoteException;

    abstract class Stub extends Binder implements IMqttSubscribeCallback {
        /**
         * Both ends must use the same descriptor, because enforceInterface on the receiving side
         * rejects a parcel whose token differs.
         */
        private static final String DESCRIPTOR = "com.jallaza.sdk.cloud.IMqttSubscribeCallback";
        /**
         * The codes are offsets from FIRST_CALL_TRANSACTION: onMessageArrived is +0,
         * onSubscribeFailure +1 and onSubscribeSuccess +2. Proxy and Stub must agree on every
         * code, so reordering or inserting one changes the protocol on both sides.
         */
        static final int TRANSACTION_onMessageArrived = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_onSubscribeFailure = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_onSubscribeSuccess = IBinder.FIRST_CALL_TRANSACTION + 2;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IMqttSubscribeCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // queryLocalInterface yields the Stub only when the binder belongs to this process,
            // and then calls go straight to it with no parceling.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IMqttSubscribeCallback) {
                return (IMqttSubscribeCallback) iin;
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
                // The framework sends INTERFACE_TRANSACTION to ask for the descriptor, and the
                // descriptor is the whole reply.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_onMessageArrived:
                    data.enforceInterface(DESCRIPTOR);
                    // The arguments are read in the order Proxy wrote them: the topic string
                    // first, then the byte array.
                    onMessageArrived(data.readString(), data.createByteArray());
                    // This success marker is what Proxy's readException reads on the calling side.
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onSubscribeFailure:
                    data.enforceInterface(DESCRIPTOR);
                    onSubscribeFailure(data.readString(), data.readString());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onSubscribeSuccess:
                    data.enforceInterface(DESCRIPTOR);
                    onSubscribeSuccess(data.readString());
                    reply.writeNoException();
                    return true;
                default:
                    // Codes not listed above go to Binder, which handles its own framework codes
                    // and returns false for any others.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements IMqttSubscribeCallback {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void onMessageArrived(String topic, byte[] message) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(topic);
                    _data.writeByteArray(message);
                    // Flags 0 make the call blocking: the caller waits until the Stub has run
                    // onMessageArrived and written the reply.
                    mRemote.transact(TRANSACTION_onMessageArrived, _data, _reply, 0);
                    // readException rethrows an exception the remote side wrote into the reply,
                    // and returns quietly after writeNoException.
                    _reply.readException();
                } finally {
                    // Both parcels go back to the pool in finally, even when transact or
                    // readException throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onSubscribeFailure(String topic, String exceptionMsg) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(topic);
                    _data.writeString(exceptionMsg);
                    mRemote.transact(TRANSACTION_onSubscribeFailure, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onSubscribeSuccess(String topic) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(topic);
                    mRemote.transact(TRANSACTION_onSubscribeSuccess, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
