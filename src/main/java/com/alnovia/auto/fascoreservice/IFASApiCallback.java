/*
 * A Binder interface for one callback that delivers a FASMessageRet. Stub is the receiving side: a
 * caller implements onFASApiCallResult, and onTransact unpacks incoming transactions into that
 * call. Proxy is the sending side: it packs the same call into a Parcel and blocks on transact
 * until the other side replies. Both sides must agree on the descriptor string, the transaction
 * code and the field order.
 */
package com.alnovia.auto.fascoreservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.alnovia.auto.fascoreservice.entity.FASMessageRet;

/**
 * 异步调用结果回调（AIDL）
 */
public interface IFASApiCallback extends IInterface {
    void onFASApiCallResult(FASMessageRet result) throws RemoteException;

    abstract class Stub extends Binder implements IFASApiCallback {
        /**
         * The proxy writes this as the interface token, and enforceInterface in onTransact checks
         * it, so both sides must use the same string.
         */
        private static final String DESCRIPTOR = "com.alnovia.auto.fascoreservice.IFASApiCallback";
        static final int TRANSACTION_onFASApiCallResult = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            // Registers this object under DESCRIPTOR so that queryLocalInterface in asInterface
            // can find it within the same process.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns the Stub object itself when the binder lives in this process, so calls skip
         * parceling. Otherwise it wraps the binder in a Proxy. A null binder gives null.
         */
        public static IFASApiCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IFASApiCallback) {
                return (IFASApiCallback) iin;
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
                // Answers the other side's question of which interface this binder implements.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_onFASApiCallResult:
                    data.enforceInterface(DESCRIPTOR);
                    // A leading int of 0 stands for a null result. Any other value means the
                    // parcelable's fields follow.
                    onFASApiCallResult(data.readInt() != 0 ? FASMessageRet.CREATOR.createFromParcel(data) : null);
                    // Writes the no-error header that the proxy's readException expects at the
                    // start of the reply.
                    reply.writeNoException();
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements IFASApiCallback {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void onFASApiCallResult(FASMessageRet result) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (result != null) {
                        data.writeInt(1);
                        result.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Flag 0 makes this a two-way call, so it waits until the receiver's
                    // onTransact has finished.
                    mRemote.transact(TRANSACTION_onFASApiCallResult, data, reply, 0);
                    // Rethrows any exception the receiving side wrote into the reply.
                    reply.readException();
                } finally {
                    // Both parcels come from a shared pool and go back to it in finally, even when
                    // transact or readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
