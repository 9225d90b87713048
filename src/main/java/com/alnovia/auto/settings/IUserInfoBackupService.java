/*
 * AIDL-form interface of the settings backup service process (interface, Stub, Proxy), written the way the
 * AIDL tool writes it, with only the methods this app calls or implements.
 */
package com.alnovia.auto.settings;

/**
 * Binder interface to the settings backup service: read the user info string, register or
 * unregister a listener, and send a user manager string. A client gets it by passing the service's
 * binder to Stub.asInterface and then calls these methods through the returned Proxy.
 */
public interface IUserInfoBackupService extends android.os.IInterface {
    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends android.os.Binder implements com.alnovia.auto.settings.IUserInfoBackupService {
        /**
         * Must match the descriptor the service's own Stub uses; the proxy stamps it on every
         * request and onTransact checks it before reading arguments.
         */
        private static final java.lang.String DESCRIPTOR = "com.alnovia.auto.settings.IUserInfoBackupService";

        public Stub() {
            // attachInterface lets queryLocalInterface find this object, which is how asInterface
            // avoids parcelling for in-process callers.
            this.attachInterface(this, DESCRIPTOR);
        }

        /** Casts an IBinder object into an IUserInfoBackupService interface, generating a proxy if needed. */
        public static com.alnovia.auto.settings.IUserInfoBackupService asInterface(android.os.IBinder obj) {
            // A null binder gives a null interface rather than a proxy, so callers must check the
            // result.
            if (obj == null) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof com.alnovia.auto.settings.IUserInfoBackupService) {
                return (com.alnovia.auto.settings.IUserInfoBackupService) iin;
            }
            // A new Proxy is made per call, so two lookups of the same remote binder give
            // different objects that forward to the same remote.
            return new com.alnovia.auto.settings.IUserInfoBackupService.Stub.Proxy(obj);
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
                case TRANSACTION_getUserInfoString: {
                    data.enforceInterface(DESCRIPTOR);
                    // The return value is written after the no-exception header, matching the
                    // proxy's reading order: readException first, then readString.
                    java.lang.String _result = this.getUserInfoString();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_registerUserInfoBackupCallback: {
                    data.enforceInterface(DESCRIPTOR);
                    // The listener arrives as a binder and is wrapped by the listener's
                    // asInterface, so a listener from another process becomes a Proxy whose calls
                    // go back across processes, and a null binder becomes null.
                    com.alnovia.auto.settings.IUserInfoBackupListener _arg0 = com.alnovia.auto.settings.IUserInfoBackupListener.Stub.asInterface(data.readStrongBinder());
                    this.registerUserInfoBackupCallback(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_unregisterUserInfoBackupCallback: {
                    data.enforceInterface(DESCRIPTOR);
                    // The wrapper made here is a new object, distinct from the one built when the
                    // same listener was registered; only asBinder links the two.
                    com.alnovia.auto.settings.IUserInfoBackupListener _arg0 = com.alnovia.auto.settings.IUserInfoBackupListener.Stub.asInterface(data.readStrongBinder());
                    this.unregisterUserInfoBackupCallback(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_receiveUserManagerString: {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    this.receiveUserManagerString(_arg0);
                    reply.writeNoException();
                    return true;
                }
                default:
                    // Unknown codes fall through to Binder's default handling, which returns false
                    // for codes it does not recognize.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements com.alnovia.auto.settings.IUserInfoBackupService {
            private final android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            @Override
            public java.lang.String getUserInfoString() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                // Declared outside try so it can be returned after the finally block has recycled
                // both parcels.
                java.lang.String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getUserInfoString, _data, _reply, 0);
                    // Must run before readString, because the reply starts with the exception
                    // header written on the service side.
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void registerUserInfoBackupCallback(com.alnovia.auto.settings.IUserInfoBackupListener listener) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // writeStrongInterface sends the listener's binder, or null for a null
                    // listener, and keeps the callback object reachable from the service process
                    // while it holds a reference.
                    _data.writeStrongInterface(listener);
                    // Blocks until the service's registerUserInfoBackupCallback returns; a dead
                    // service surfaces as DeadObjectException, which is a RemoteException.
                    mRemote.transact(Stub.TRANSACTION_registerUserInfoBackupCallback, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void unregisterUserInfoBackupCallback(com.alnovia.auto.settings.IUserInfoBackupListener listener) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongInterface(listener);
                    mRemote.transact(Stub.TRANSACTION_unregisterUserInfoBackupCallback, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void receiveUserManagerString(java.lang.String userManagerString) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The string may be null; writeString records null distinctly and readString
                    // on the other side returns null.
                    _data.writeString(userManagerString);
                    mRemote.transact(Stub.TRANSACTION_receiveUserManagerString, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * Codes follow declaration order from FIRST_CALL_TRANSACTION, so receiveUserManagerString
         * is FIRST_CALL_TRANSACTION + 3; the service side must number its methods the same way or
         * calls reach the wrong method.
         */
        static final int TRANSACTION_getUserInfoString = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_registerUserInfoBackupCallback = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_unregisterUserInfoBackupCallback = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_receiveUserManagerString = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
    }

    /**
     * Through the Proxy this blocks the calling thread until the service replies, so on the main
     * thread a slow service stalls the UI.
     */
    public java.lang.String getUserInfoString() throws android.os.RemoteException;

    public void registerUserInfoBackupCallback(com.alnovia.auto.settings.IUserInfoBackupListener listener) throws android.os.RemoteException;

    public void unregisterUserInfoBackupCallback(com.alnovia.auto.settings.IUserInfoBackupListener listener) throws android.os.RemoteException;

    public void receiveUserManagerString(java.lang.String userManagerString) throws android.os.RemoteException;
}
