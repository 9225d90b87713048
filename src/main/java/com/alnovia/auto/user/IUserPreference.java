/*
 * AIDL-form interface of the user service process (interface, Stub, Proxy), written the way the
 * AIDL tool writes it, with only the methods this app calls or implements.
 */
package com.alnovia.auto.user;

public interface IUserPreference extends android.os.IInterface {
    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends android.os.Binder implements com.alnovia.auto.user.IUserPreference {
        /**
         * Interface token written at the start of every Proxy call and checked by enforceInterface
         * in onTransact. Both processes must use this exact string, or each call is rejected. It
         * is also the key that queryLocalInterface matches in asInterface.
         */
        private static final java.lang.String DESCRIPTOR = "com.alnovia.auto.user.IUserPreference";

        public Stub() {
            // Registering this object under DESCRIPTOR lets queryLocalInterface hand it back in
            // asInterface, so callers in the same process get the Stub itself and their calls skip
            // parceling entirely.
            this.attachInterface(this, DESCRIPTOR);
        }

        /** Casts an IBinder object into an IUserPreference interface, generating a proxy if needed. */
        public static com.alnovia.auto.user.IUserPreference asInterface(android.os.IBinder obj) {
            // A null binder, such as one from a service that is not connected, gives a null
            // interface rather than a Proxy, so callers must check the result for null.
            if (obj == null) {
                return null;
            }
            // Finds the object attached by the Stub constructor when the binder lives in this
            // process. For a binder from another process it finds nothing, and the check below
            // fails.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof com.alnovia.auto.user.IUserPreference) {
                return (com.alnovia.auto.user.IUserPreference) iin;
            }
            // Remote binder: from here on, each method call is marshalled through a new Proxy that
            // wraps it.
            return new com.alnovia.auto.user.IUserPreference.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags)
                throws android.os.RemoteException {
            // Answers the framework's query for the interface name with the descriptor alone,
            // before any per-method dispatch, and reads no arguments.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            switch (code) {
                case TRANSACTION_getCurrentPreference: {
                    // Throws SecurityException if the caller's leading token is not DESCRIPTOR. It
                    // also moves the read position past that token, so the argument reads that
                    // follow line up with what the Proxy wrote.
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getCurrentPreference();
                    // The no-exception marker must come before the result, because the Proxy calls
                    // readException before it reads the int.
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getDefaultPreference: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getDefaultPreference();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_isDisablePreference: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.isDisablePreference();
                    reply.writeNoException();
                    // Booleans travel as ints: 1 for true and 0 for false. The Proxy side treats
                    // any nonzero value as true.
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_registerPreferenceListener: {
                    data.enforceInterface(DESCRIPTOR);
                    // The listener arrives as a raw binder and is wrapped by the listener
                    // interface's own asInterface. The implementation therefore receives either a
                    // local object or a proxy that calls back into the client's process.
                    com.alnovia.auto.user.IPreferenceListener _arg0 = com.alnovia.auto.user.IPreferenceListener.Stub.asInterface(data.readStrongBinder());
                    this.registerPreferenceListener(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_unregisterPreferenceListener: {
                    data.enforceInterface(DESCRIPTOR);
                    com.alnovia.auto.user.IPreferenceListener _arg0 = com.alnovia.auto.user.IPreferenceListener.Stub.asInterface(data.readStrongBinder());
                    this.unregisterPreferenceListener(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_resetPreference: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    // A single int, the position, read right after the token, in the order the
                    // Proxy wrote it.
                    _arg0 = data.readInt();
                    this.resetPreference(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_saveAs: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    this.saveAs(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_saveDefaultPreference: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    this.saveDefaultPreference(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_switchPreference: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    boolean _arg1;
                    // Reads the position first and the seat flag second, matching the write order
                    // in Proxy.switchPreference. Reordering either side would swap the two values
                    // on arrival.
                    _arg1 = (0 != data.readInt());
                    this.switchPreference(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                default:
                    // Codes this interface does not define go to Binder's own handling, which
                    // returns false for any code it does not recognise.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Client-side implementation. It packs each call's token and arguments into a Parcel,
         * sends it to the remote binder and unpacks the reply. Its only state is that binder.
         */
        private static class Proxy implements com.alnovia.auto.user.IUserPreference {
            private final android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                // Returns the remote binder, not this wrapper, so identity checks and death
                // notifications apply to the real remote object.
                return mRemote;
            }

            @Override
            public int getCurrentPreference() throws android.os.RemoteException {
                // Both parcels come from a shared pool. The finally block returns them with
                // recycle even when transact or readException throws.
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Flag 0 makes this a blocking two-way call: the thread waits until the
                    // service has run the method and filled _reply.
                    mRemote.transact(Stub.TRANSACTION_getCurrentPreference, _data, _reply, 0);
                    // Rethrows any exception the service recorded in the reply. The result int is
                    // read only when the call succeeded.
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getDefaultPreference() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getDefaultPreference, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean isDisablePreference() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_isDisablePreference, _data, _reply, 0);
                    _reply.readException();
                    // Example: a reply int of 1, or any other nonzero value, gives true; 0 gives
                    // false.
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void registerPreferenceListener(com.alnovia.auto.user.IPreferenceListener listener) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Writes the listener's binder so the service can call back into this process.
                    // Passing the same listener object to unregisterPreferenceListener sends the
                    // same binder again.
                    _data.writeStrongInterface(listener);
                    mRemote.transact(Stub.TRANSACTION_registerPreferenceListener, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void unregisterPreferenceListener(com.alnovia.auto.user.IPreferenceListener listener) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongInterface(listener);
                    mRemote.transact(Stub.TRANSACTION_unregisterPreferenceListener, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void resetPreference(int position) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The position follows the token, matching the single readInt in onTransact.
                    _data.writeInt(position);
                    mRemote.transact(Stub.TRANSACTION_resetPreference, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void saveAs(int position) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(position);
                    mRemote.transact(Stub.TRANSACTION_saveAs, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void saveDefaultPreference(int position) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(position);
                    mRemote.transact(Stub.TRANSACTION_saveDefaultPreference, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void switchPreference(int position, boolean isLeftSeat) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(position);
                    // The seat flag goes in as 1 or 0 after the position, the order in which
                    // onTransact reads them.
                    _data.writeInt(isLeftSeat ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_switchPreference, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * Codes are offsets from FIRST_CALL_TRANSACTION, 0 through 8 in declaration order. The
         * service process must use the same numbering. Inserting or reordering a method shifts
         * every later code and sends calls to the wrong method.
         */
        static final int TRANSACTION_getCurrentPreference = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_getDefaultPreference = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_isDisablePreference = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_registerPreferenceListener = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_unregisterPreferenceListener = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_resetPreference = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
        static final int TRANSACTION_saveAs = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
        static final int TRANSACTION_saveDefaultPreference = (android.os.IBinder.FIRST_CALL_TRANSACTION + 7);
        static final int TRANSACTION_switchPreference = (android.os.IBinder.FIRST_CALL_TRANSACTION + 8);
    }

    /**
     * The int is passed through exactly as the service wrote it into the reply. Neither Stub nor
     * Proxy checks its range.
     */
    public int getCurrentPreference() throws android.os.RemoteException;

    public int getDefaultPreference() throws android.os.RemoteException;

    public boolean isDisablePreference() throws android.os.RemoteException;

    /**
     * The client's callback is sent as a binder so the service can call it from its own process.
     */
    public void registerPreferenceListener(com.alnovia.auto.user.IPreferenceListener listener) throws android.os.RemoteException;

    public void unregisterPreferenceListener(com.alnovia.auto.user.IPreferenceListener listener) throws android.os.RemoteException;

    /**
     * Neither Stub nor Proxy checks the position; it is sent as a plain int.
     */
    public void resetPreference(int position) throws android.os.RemoteException;

    public void saveAs(int position) throws android.os.RemoteException;

    public void saveDefaultPreference(int position) throws android.os.RemoteException;

    /**
     * Carries two values, the position and then the seat flag, which is encoded as 1 or 0.
     */
    public void switchPreference(int position, boolean isLeftSeat) throws android.os.RemoteException;
}
