/*
 * AIDL-form interface of the user service process (interface, Stub, Proxy), written the way the
 * AIDL tool writes it, with only the methods this app calls or implements.
 */
package com.alnovia.auto.user;

/**
 * Binder contract with one call, getBinder, that maps an int code to an IBinder; a server extends
 * Stub and a client wraps the server's binder with Stub.asInterface.
 */
public interface IUserCorePool extends android.os.IInterface {
    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends android.os.Binder implements com.alnovia.auto.user.IUserCorePool {
        /**
         * Interface token: Proxy.getBinder writes it first and onTransact checks it with
         * enforceInterface, so both processes need the identical string.
         */
        private static final java.lang.String DESCRIPTOR = "com.alnovia.auto.user.IUserCorePool";

        public Stub() {
            // Makes queryLocalInterface on this object return it, letting asInterface skip the
            // Proxy inside the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /** Casts an IBinder object into an IUserCorePool interface, generating a proxy if needed. */
        public static com.alnovia.auto.user.IUserCorePool asInterface(android.os.IBinder obj) {
            if (obj == null) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof com.alnovia.auto.user.IUserCorePool) {
                return (com.alnovia.auto.user.IUserCorePool) iin;
            }
            return new com.alnovia.auto.user.IUserCorePool.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags)
                throws android.os.RemoteException {
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            switch (code) {
                case TRANSACTION_getBinder: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    // The code is passed through unchanged to getBinder; the returned binder, or
                    // null, is written after the no-exception marker.
                    android.os.IBinder _result = this.getBinder(_arg0);
                    reply.writeNoException();
                    reply.writeStrongBinder(_result);
                    return true;
                }
                default:
                    // Codes other than getBinder's fall through to Binder.onTransact.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements com.alnovia.auto.user.IUserCorePool {
            private final android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            @Override
            public android.os.IBinder getBinder(int binderCode) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                android.os.IBinder _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(binderCode);
                    // Flags 0: the caller blocks until the server has run getBinder and replied.
                    mRemote.transact(Stub.TRANSACTION_getBinder, _data, _reply, 0);
                    // Consumes the marker and rethrows any server-side exception before the binder
                    // is read, since the binder follows the marker in the reply.
                    _reply.readException();
                    // Read before the finally block recycles _reply; a null binder written by the
                    // server comes back as null.
                    _result = _reply.readStrongBinder();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }

        /**
         * Both sides must agree on this code.
         */
        static final int TRANSACTION_getBinder = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    }

    public android.os.IBinder getBinder(int binderCode) throws android.os.RemoteException;
}
