/*
 * Stand-in for the vendor EAS framework SDK: the framework service's binder interface (AIDL
 * form). Each call hands one EASFrameworkMessage to a support service and returns its answer;
 * the second form also hands over a callback binder.
 */
package com.jallatec.eas.framework.sdk.common.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.jallatec.sdk.openapi.msg.EASFrameworkMessage;
import com.jallatec.sdk.openapi.msg.SupportServiceRetMessage;

public interface IEASFrameworkService extends IInterface {
    SupportServiceRetMessage sendMessage(EASFrameworkMessage msg) throws RemoteException;

    SupportServiceRetMessage sendMessageAndBinder(EASFrameworkMessage msg, IBinder binder) throws RemoteException;

    abstract class Stub extends Binder implements IEASFrameworkService {
        private static final String DESCRIPTOR = "com.jallatec.eas.framework.sdk.common.internal.IEASFrameworkService";
        static final int TRANSACTION_sendMessage = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_sendMessageAndBinder = IBinder.FIRST_CALL_TRANSACTION + 1;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IEASFrameworkService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IEASFrameworkService) {
                return (IEASFrameworkService) iin;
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
                case TRANSACTION_sendMessage: {
                    data.enforceInterface(DESCRIPTOR);
                    EASFrameworkMessage msg = data.readInt() != 0 ? EASFrameworkMessage.CREATOR.createFromParcel(data) : null;
                    writeResult(reply, sendMessage(msg));
                    return true;
                }
                case TRANSACTION_sendMessageAndBinder: {
                    data.enforceInterface(DESCRIPTOR);
                    EASFrameworkMessage msg = data.readInt() != 0 ? EASFrameworkMessage.CREATOR.createFromParcel(data) : null;
                    writeResult(reply, sendMessageAndBinder(msg, data.readStrongBinder()));
                    return true;
                }
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static void writeResult(Parcel reply, SupportServiceRetMessage result) {
            reply.writeNoException();
            if (result != null) {
                reply.writeInt(1);
                result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
            } else {
                reply.writeInt(0);
            }
        }

        private static class Proxy implements IEASFrameworkService {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public SupportServiceRetMessage sendMessage(EASFrameworkMessage msg) throws RemoteException {
                return send(TRANSACTION_sendMessage, msg, null, false);
            }

            @Override
            public SupportServiceRetMessage sendMessageAndBinder(EASFrameworkMessage msg, IBinder binder) throws RemoteException {
                return send(TRANSACTION_sendMessageAndBinder, msg, binder, true);
            }

            private SupportServiceRetMessage send(int code, EASFrameworkMessage msg, IBinder binder, boolean withBinder)
                    throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (msg != null) {
                        data.writeInt(1);
                        msg.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (withBinder) {
                        data.writeStrongBinder(binder);
                    }
                    mRemote.transact(code, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0 ? SupportServiceRetMessage.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
