/*
 * AIDL-form interface of the settings backup service process (interface, Stub, Proxy), written the way the
 * AIDL tool writes it, with only the methods this app calls or implements.
 */
package com.alnovia.auto.settings;

/**
 * Implemented by extending Stub and passed to
 * IUserInfoBackupService.registerUserInfoBackupCallback, whose Stub turns the received binder back
 * into this type.
 */
public interface IUserInfoBackupListener extends android.os.IInterface {
    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends android.os.Binder implements com.alnovia.auto.settings.IUserInfoBackupListener {
        /**
         * Interface token written by the proxy and checked by onTransact; both ends must use
         * exactly this string or enforceInterface throws SecurityException.
         */
        private static final java.lang.String DESCRIPTOR = "com.alnovia.auto.settings.IUserInfoBackupListener";

        public Stub() {
            // Registers this object under DESCRIPTOR so queryLocalInterface on its own binder
            // returns it directly.
            this.attachInterface(this, DESCRIPTOR);
        }

        /** Casts an IBinder object into an IUserInfoBackupListener interface, generating a proxy if needed. */
        public static com.alnovia.auto.settings.IUserInfoBackupListener asInterface(android.os.IBinder obj) {
            if (obj == null) {
                return null;
            }
            // Within the same process the binder is the Stub itself and is returned without a
            // proxy; across processes a Proxy marshals each call.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof com.alnovia.auto.settings.IUserInfoBackupListener) {
                return (com.alnovia.auto.settings.IUserInfoBackupListener) iin;
            }
            return new com.alnovia.auto.settings.IUserInfoBackupListener.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags)
                throws android.os.RemoteException {
            // Answers the framework's interface query with the descriptor before real calls are
            // dispatched.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            switch (code) {
                case TRANSACTION_onBackupServerPush: {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    this.onBackupServerPush(_arg0);
                    // Marks the reply as successful so the caller's readException returns
                    // normally.
                    reply.writeNoException();
                    return true;
                }
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements com.alnovia.auto.settings.IUserInfoBackupListener {
            private final android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void onBackupServerPush(java.lang.String pushMsg) throws android.os.RemoteException {
                // Parcels come from a pool and are recycled in finally even when transact or
                // readException throws.
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(pushMsg);
                    // Flags 0 makes this a blocking two-way call, so the sender waits for the
                    // listener to finish.
                    mRemote.transact(Stub.TRANSACTION_onBackupServerPush, _data, _reply, 0);
                    // Rethrows on this side any exception the remote side wrote into the reply.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * Transaction codes start at FIRST_CALL_TRANSACTION; the sending and receiving sides must
         * agree on them.
         */
        static final int TRANSACTION_onBackupServerPush = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    }

    public void onBackupServerPush(java.lang.String pushMsg) throws android.os.RemoteException;
}
