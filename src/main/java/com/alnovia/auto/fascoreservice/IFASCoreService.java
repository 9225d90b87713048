/*
 * A Binder interface to a core service. Through it a caller can connect to a named service with a
 * callback for the outcome, ask whether a service is connected, list the available ones, and send
 * a FASMessage either synchronously or with a callback given as an IFASApiCallback or as a raw
 * IBinder. Stub decodes transactions into the six abstract methods, and Proxy encodes calls into
 * them. Both share writeTyped and the null-flag convention for parcelables. The transaction codes
 * follow declaration order from FIRST_CALL_TRANSACTION, and the dispatch in onTransact relies on
 * that order.
 */
package com.alnovia.auto.fascoreservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.alnovia.auto.fascoreservice.entity.FASMessage;
import com.alnovia.auto.fascoreservice.entity.FASMessageRetWrapper;

/**
 * FAS Core 服务接口（AIDL）：连接支持服务，同步、异步调用其API
 */
public interface IFASCoreService extends IInterface {
    void connectService(String serviceName, IFASServiceConnectCallback callback) throws RemoteException;

    boolean isServiceConnected(String serviceName) throws RemoteException;

    String[] getAvailableServices() throws RemoteException;

    FASMessageRetWrapper call(FASMessage msg) throws RemoteException;

    FASMessageRetWrapper asyncCall(FASMessage msg, IFASApiCallback callback) throws RemoteException;

    FASMessageRetWrapper asyncBinderCall(FASMessage msg, IBinder callback) throws RemoteException;

    abstract class Stub extends Binder implements IFASCoreService {
        private static final String DESCRIPTOR = "com.alnovia.auto.fascoreservice.IFASCoreService";
        /**
         * The codes are consecutive from FIRST_CALL_TRANSACTION. onTransact's range check treats
         * every code from connectService's to asyncBinderCall's as one of these six, so
         * renumbering changes the wire contract for both sides.
         */
        static final int TRANSACTION_connectService = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_isServiceConnected = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_getAvailableServices = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_call = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_asyncCall = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_asyncBinderCall = IBinder.FIRST_CALL_TRANSACTION + 5;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * A binder from the same process comes back as the local Stub, a remote one is wrapped in
         * a Proxy, and null stays null.
         */
        public static IFASCoreService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IFASCoreService) {
                return (IFASCoreService) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // Codes outside the six go to Binder's default handling before any interface check, so
            // only known calls enforce the token.
            if (code < TRANSACTION_connectService || code > TRANSACTION_asyncBinderCall) {
                return super.onTransact(code, data, reply, flags);
            }
            // Rejects any transaction whose interface token differs from DESCRIPTOR.
            data.enforceInterface(DESCRIPTOR);
            switch (code) {
                case TRANSACTION_connectService:
                    // The name is read before the binder because the proxy writes them in that
                    // order. A null binder gives a null callback.
                    connectService(data.readString(), IFASServiceConnectCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    break;
                case TRANSACTION_isServiceConnected: {
                    boolean result = isServiceConnected(data.readString());
                    reply.writeNoException();
                    // The boolean travels as an int, 1 for true, and the proxy turns it back with
                    // != 0.
                    reply.writeInt(result ? 1 : 0);
                    break;
                }
                case TRANSACTION_getAvailableServices: {
                    String[] result = getAvailableServices();
                    reply.writeNoException();
                    // A null array is written as such and comes back null from createStringArray.
                    reply.writeStringArray(result);
                    break;
                }
                case TRANSACTION_call: {
                    // call carries only the message, with no binder after it.
                    FASMessageRetWrapper result = call(readMessage(data));
                    reply.writeNoException();
                    writeTyped(reply, result);
                    break;
                }
                case TRANSACTION_asyncCall: {
                    FASMessage msg = readMessage(data);
                    // The binder follows the message and becomes an IFASApiCallback, either local
                    // or proxied.
                    FASMessageRetWrapper result = asyncCall(msg, IFASApiCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    writeTyped(reply, result);
                    break;
                }
                // Only asyncBinderCall reaches this branch, since it is the one code left after
                // the range check and the cases above. Its binder is passed on without conversion.
                default: {
                    FASMessage msg = readMessage(data);
                    FASMessageRetWrapper result = asyncBinderCall(msg, data.readStrongBinder());
                    reply.writeNoException();
                    writeTyped(reply, result);
                    break;
                }
            }
            return true;
        }

        /**
         * A leading 0 means a null message. Otherwise the message's fields follow.
         */
        private static FASMessage readMessage(Parcel data) {
            return data.readInt() != 0 ? FASMessage.CREATOR.createFromParcel(data) : null;
        }

        /**
         * Writes 1 and then the fields for a value, or 0 for null. It passes
         * PARCELABLE_WRITE_RETURN_VALUE whether it is writing the message in a request or the
         * result in a reply.
         */
        static void writeTyped(Parcel parcel, Parcelable value) {
            if (value != null) {
                parcel.writeInt(1);
                value.writeToParcel(parcel, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
            } else {
                parcel.writeInt(0);
            }
        }

        private static class Proxy implements IFASCoreService {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void connectService(String serviceName, IFASServiceConnectCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(serviceName);
                    // A null callback is sent as a null binder, which the stub turns back into
                    // null.
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(TRANSACTION_connectService, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean isServiceConnected(String serviceName) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(serviceName);
                    mRemote.transact(TRANSACTION_isServiceConnected, data, reply, 0);
                    reply.readException();
                    // readException must run before the result is read, because the reply starts
                    // with the error header.
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String[] getAvailableServices() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_getAvailableServices, data, reply, 0);
                    reply.readException();
                    return reply.createStringArray();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public FASMessageRetWrapper call(FASMessage msg) throws RemoteException {
                return transactMessage(TRANSACTION_call, msg, null);
            }

            @Override
            public FASMessageRetWrapper asyncCall(FASMessage msg, IFASApiCallback callback) throws RemoteException {
                // The callback travels as its binder, and the stub rebuilds an IFASApiCallback
                // from it.
                return transactMessage(TRANSACTION_asyncCall, msg, callback != null ? callback.asBinder() : null);
            }

            @Override
            public FASMessageRetWrapper asyncBinderCall(FASMessage msg, IBinder callback) throws RemoteException {
                return transactMessage(TRANSACTION_asyncBinderCall, msg, callback);
            }

            /**
             * Shared by the three message calls. It writes the token, the null flag and the
             * message, then a strong binder for asyncCall and asyncBinderCall, which matches what
             * onTransact reads for each code. For example, asyncBinderCall writes the token, 1,
             * the message fields and the binder, and reads back either 1 and the
             * FASMessageRetWrapper fields or 0 for null.
             */
            private FASMessageRetWrapper transactMessage(int code, FASMessage msg, IBinder binder) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    writeTyped(data, msg);
                    // call must not write a binder, because its stub case reads none.
                    if (code != TRANSACTION_call) {
                        data.writeStrongBinder(binder);
                    }
                    // Flag 0 makes the call wait for the service's reply.
                    mRemote.transact(code, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0 ? FASMessageRetWrapper.CREATOR.createFromParcel(reply) : null;
                } finally {
                    // Both parcels return to the pool whether the call succeeds or throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
