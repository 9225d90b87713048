/*
 * A one-method binder interface in the AIDL pattern that delivers an MQTT push message as a topic
 * and its payload string. Stub receives: onTransact checks the token and reads topic then data
 * before calling onMessageArrived; Proxy sends: it writes the token, topic and data in that order
 * and transacts synchronously. asInterface picks the local Stub or a Proxy.
 */
package com.jallaza.sdk.cloud;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** The MQTT service calls this back with push messages (AIDL form). */
public interface IMqttPushMessageCallback extends IInterface {
    void onMessageArrived(String topic, String data) throws RemoteException;

    abstract class Stub extends Binder implements IMqttPushMessageCallback {
        private static final String DESCRIPTOR = "com.jallaza.sdk.cloud.IMqttPushMessageCallback";
        /**
         * The only method code, FIRST_CALL_TRANSACTION itself.
         */
        static final int TRANSACTION_onMessageArrived = IBinder.FIRST_CALL_TRANSACTION + 0;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Null in, null out; a same-process binder yields its own Stub, called without parceling.
         */
        public static IMqttPushMessageCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IMqttPushMessageCallback) {
                return (IMqttPushMessageCallback) iin;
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
                case TRANSACTION_onMessageArrived:
                    data.enforceInterface(DESCRIPTOR);
                    // Left-to-right argument evaluation reads topic first and data second,
                    // matching the Proxy's write order.
                    onMessageArrived(data.readString(), data.readString());
                    reply.writeNoException();
                    return true;
                default:
                    // Codes other than the one above go to Binder.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements IMqttPushMessageCallback {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void onMessageArrived(String topic, String data) throws RemoteException {
                // Both parcels return to the pool in finally, including when transact throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(topic);
                    _data.writeString(data);
                    mRemote.transact(TRANSACTION_onMessageArrived, _data, _reply, 0);
                    // Rethrows an exception the receiving side wrote into the reply.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
