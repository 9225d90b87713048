/*
 * AIDL-form interface of the user service process (interface, Stub, Proxy), written the way the
 * AIDL tool writes it, with only the methods this app calls or implements.
 */
package com.alnovia.auto.user;

public interface IVerification extends android.os.IInterface {
    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends android.os.Binder implements com.alnovia.auto.user.IVerification {
        /**
         * Token checked on every call. It must match the service's string, and it differs from the
         * IUserPreference token, so a binder for one interface is not accepted as the other.
         */
        private static final java.lang.String DESCRIPTOR = "com.alnovia.auto.user.IVerification";

        public Stub() {
            // Attaching under DESCRIPTOR lets asInterface return this same object to callers in
            // the same process, without a Proxy.
            this.attachInterface(this, DESCRIPTOR);
        }

        /** Casts an IBinder object into an IVerification interface, generating a proxy if needed. */
        public static com.alnovia.auto.user.IVerification asInterface(android.os.IBinder obj) {
            // A null binder gives null rather than a Proxy, so callers must check the result for
            // null.
            if (obj == null) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof com.alnovia.auto.user.IVerification) {
                return (com.alnovia.auto.user.IVerification) iin;
            }
            // The binder belongs to another process, so calls go through a Proxy that parcels
            // them.
            return new com.alnovia.auto.user.IVerification.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags)
                throws android.os.RemoteException {
            // Answers the framework's name query with the descriptor before dispatching by method.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            switch (code) {
                case TRANSACTION_getVerificationSwitch: {
                    // Throws SecurityException unless the caller wrote DESCRIPTOR as its leading
                    // token.
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.getVerificationSwitch();
                    reply.writeNoException();
                    // The boolean is sent as 1 or 0, and the Proxy treats any nonzero value as
                    // true.
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_saveVerificationSwitch: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0;
                    // Example: an incoming 1 gives true and 0 gives false; any other nonzero value
                    // also gives true.
                    _arg0 = (0 != data.readInt());
                    this.saveVerificationSwitch(_arg0);
                    reply.writeNoException();
                    return true;
                }
                default:
                    // Unknown codes fall through to Binder, which returns false for codes it does
                    // not handle.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Client-side implementation that holds only the remote binder and marshals each call
         * through pooled parcels.
         */
        private static class Proxy implements com.alnovia.auto.user.IVerification {
            private final android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            @Override
            public boolean getVerificationSwitch() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Flag 0 blocks the calling thread until the service has replied.
                    mRemote.transact(Stub.TRANSACTION_getVerificationSwitch, _data, _reply, 0);
                    // Rethrows any exception the service recorded, before the result is read. The
                    // parcels are recycled in finally either way.
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void saveVerificationSwitch(boolean verificationSwitch) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The flag is sent as 1 or 0 after the token, the order in which onTransact
                    // reads it.
                    _data.writeInt(verificationSwitch ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_saveVerificationSwitch, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * Codes 0 and 1 in declaration order. The service must number the methods the same way, or
         * calls reach the wrong method.
         */
        static final int TRANSACTION_getVerificationSwitch = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_saveVerificationSwitch = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    }

    public boolean getVerificationSwitch() throws android.os.RemoteException;

    public void saveVerificationSwitch(boolean verificationSwitch) throws android.os.RemoteException;
}
