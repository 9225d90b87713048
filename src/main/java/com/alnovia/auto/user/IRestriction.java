/*
 * AIDL-form interface of the user service process (interface, Stub, Proxy), written the way the
 * AIDL tool writes it, with only the methods this app calls or implements.
 */
package com.alnovia.auto.user;

public interface IRestriction extends android.os.IInterface {
    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends android.os.Binder implements com.alnovia.auto.user.IRestriction {
        /**
         * Token for this service interface. It heads every request and is enforced in onTransact,
         * and it lets asInterface return a local implementation.
         */
        private static final java.lang.String DESCRIPTOR = "com.alnovia.auto.user.IRestriction";

        public Stub() {
            // After this, a client in the service's own process gets the stub from asInterface and
            // calls its methods directly.
            this.attachInterface(this, DESCRIPTOR);
        }

        /** Casts an IBinder object into an IRestriction interface, generating a proxy if needed. */
        public static com.alnovia.auto.user.IRestriction asInterface(android.os.IBinder obj) {
            // A null binder, for example one not yet received, gives a null IRestriction.
            if (obj == null) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // Same-process service: queries and registrations become direct calls with no
            // parceling.
            if (iin instanceof com.alnovia.auto.user.IRestriction) {
                return (com.alnovia.auto.user.IRestriction) iin;
            }
            // Remote service: a new Proxy turns each method into a transact with its own code.
            return new com.alnovia.auto.user.IRestriction.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags)
                throws android.os.RemoteException {
            // Framework descriptor query, answered with the token.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            switch (code) {
                // The seven queries carry only the token. The reply is the no-exception header and
                // then one int, the same order in which the proxy reads them back.
                case TRANSACTION_isActiveCarMode: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.isActiveCarMode();
                    reply.writeNoException();
                    // true is sent as 1 and false as 0; the proxy treats any nonzero int as true.
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                // Same query shape as isActiveCarMode, for isActiveUsageMode.
                case TRANSACTION_isActiveUsageMode: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.isActiveUsageMode();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                // Query with no arguments; the result goes after the success header.
                case TRANSACTION_isDoorClose: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.isDoorClose();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                // Query for isIgnition; a throw from the implementation replaces the header and
                // result with an exception in the reply.
                case TRANSACTION_isIgnition: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.isIgnition();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                // isParkGear answer, encoded as 1 or 0.
                case TRANSACTION_isParkGear: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.isParkGear();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                // isProfileAvailable answer, encoded the same way.
                case TRANSACTION_isProfileAvailable: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.isProfileAvailable();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                // isVehicleSpeedLimitation answer, the last of the seven queries.
                case TRANSACTION_isVehicleSpeedLimitation: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.isVehicleSpeedLimitation();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                // Registration calls carry one binder and send back only the success header.
                case TRANSACTION_registerCarModeListener: {
                    data.enforceInterface(DESCRIPTOR);
                    // readStrongBinder yields the caller's listener binder. asInterface turns it
                    // into the listener itself if it lives in this process, a new proxy if not,
                    // and null if the caller sent null.
                    com.alnovia.auto.user.ICarModeListener _arg0 = com.alnovia.auto.user.ICarModeListener.Stub.asInterface(data.readStrongBinder());
                    this.registerCarModeListener(_arg0);
                    reply.writeNoException();
                    return true;
                }
                // Unregister for car-mode listeners, with the same parcel layout as register.
                case TRANSACTION_unregisterCarModeListener: {
                    data.enforceInterface(DESCRIPTOR);
                    // A remote listener arrives in a fresh Proxy on each call, so this object is
                    // not the same Java object that was passed at registration. Only its
                    // asBinder() value matches the earlier one.
                    com.alnovia.auto.user.ICarModeListener _arg0 = com.alnovia.auto.user.ICarModeListener.Stub.asInterface(data.readStrongBinder());
                    this.unregisterCarModeListener(_arg0);
                    reply.writeNoException();
                    return true;
                }
                // Register for door listeners: one binder in, header out.
                case TRANSACTION_registerDriverDoorListener: {
                    data.enforceInterface(DESCRIPTOR);
                    // Converted with IDriverDoorListener's asInterface, so a null binder reaches
                    // registerDriverDoorListener as null.
                    com.alnovia.auto.user.IDriverDoorListener _arg0 = com.alnovia.auto.user.IDriverDoorListener.Stub.asInterface(data.readStrongBinder());
                    this.registerDriverDoorListener(_arg0);
                    reply.writeNoException();
                    return true;
                }
                // Door-listener removal; compare listeners by asBinder() for the same fresh-proxy
                // reason as above.
                case TRANSACTION_unregisterDriverDoorListener: {
                    data.enforceInterface(DESCRIPTOR);
                    com.alnovia.auto.user.IDriverDoorListener _arg0 = com.alnovia.auto.user.IDriverDoorListener.Stub.asInterface(data.readStrongBinder());
                    this.unregisterDriverDoorListener(_arg0);
                    reply.writeNoException();
                    return true;
                }
                // Register for gear listeners.
                case TRANSACTION_registerGearListener: {
                    data.enforceInterface(DESCRIPTOR);
                    // IGearListener's asInterface picks the local object, a proxy, or null.
                    com.alnovia.auto.user.IGearListener _arg0 = com.alnovia.auto.user.IGearListener.Stub.asInterface(data.readStrongBinder());
                    this.registerGearListener(_arg0);
                    reply.writeNoException();
                    return true;
                }
                // Gear-listener removal, matched by binder rather than by proxy object.
                case TRANSACTION_unregisterGearListener: {
                    data.enforceInterface(DESCRIPTOR);
                    com.alnovia.auto.user.IGearListener _arg0 = com.alnovia.auto.user.IGearListener.Stub.asInterface(data.readStrongBinder());
                    this.unregisterGearListener(_arg0);
                    reply.writeNoException();
                    return true;
                }
                // Register for usage-mode listeners.
                case TRANSACTION_registerUsageModeListener: {
                    data.enforceInterface(DESCRIPTOR);
                    // Converted through IUsageModeListener's asInterface, the same way as the
                    // other listener types.
                    com.alnovia.auto.user.IUsageModeListener _arg0 = com.alnovia.auto.user.IUsageModeListener.Stub.asInterface(data.readStrongBinder());
                    this.registerUsageModeListener(_arg0);
                    reply.writeNoException();
                    return true;
                }
                // Usage-mode listener removal, the last code handled here.
                case TRANSACTION_unregisterUsageModeListener: {
                    data.enforceInterface(DESCRIPTOR);
                    com.alnovia.auto.user.IUsageModeListener _arg0 = com.alnovia.auto.user.IUsageModeListener.Stub.asInterface(data.readStrongBinder());
                    this.unregisterUsageModeListener(_arg0);
                    reply.writeNoException();
                    return true;
                }
                default:
                    // Codes outside the fifteen above, including framework codes, go to the base
                    // Binder.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Client-side view of a service in another process. Every method writes the token,
         * transacts with its own code and blocks until the reply arrives.
         */
        private static class Proxy implements com.alnovia.auto.user.IRestriction {
            private final android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            /**
             * Sends only the token and gets back one int.
             */
            @Override
            public boolean isActiveCarMode() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_isActiveCarMode, _data, _reply, 0);
                    _reply.readException();
                    // Read after readException: on a remote failure readException throws and the
                    // int is never read. A reply of success plus 1 gives true.
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                // _result is assigned only on the path without an exception, so this return never
                // sees an unset value.
                return _result;
            }

            /**
             * Same round trip as isActiveCarMode, using code TRANSACTION_isActiveUsageMode.
             */
            @Override
            public boolean isActiveUsageMode() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_isActiveUsageMode, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Door query; 0 in the reply means false.
             */
            @Override
            public boolean isDoorClose() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_isDoorClose, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Ignition query; the call blocks until the service answers.
             */
            @Override
            public boolean isIgnition() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_isIgnition, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Park-gear query, decoded by the same nonzero rule.
             */
            @Override
            public boolean isParkGear() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_isParkGear, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Profile-availability query, with one int in the reply.
             */
            @Override
            public boolean isProfileAvailable() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_isProfileAvailable, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Speed-limitation query, the last of the seven getters.
             */
            @Override
            public boolean isVehicleSpeedLimitation() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_isVehicleSpeedLimitation, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Passes the listener as a binder, so the service process can call back into this
             * process through it.
             */
            @Override
            public void registerCarModeListener(com.alnovia.auto.user.ICarModeListener listener) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // writeStrongInterface writes listener.asBinder(), or a null binder if
                    // listener is null; the stub then hands a null listener to
                    // registerCarModeListener.
                    _data.writeStrongInterface(listener);
                    // Blocks until the service has finished registering the listener.
                    mRemote.transact(Stub.TRANSACTION_registerCarModeListener, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Sends the same binder as registration, which is what lets the service match the two
             * calls.
             */
            @Override
            public void unregisterCarModeListener(com.alnovia.auto.user.ICarModeListener listener) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongInterface(listener);
                    mRemote.transact(Stub.TRANSACTION_unregisterCarModeListener, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Door-listener registration, with the same layout as the car-mode one.
             */
            @Override
            public void registerDriverDoorListener(com.alnovia.auto.user.IDriverDoorListener listener) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongInterface(listener);
                    mRemote.transact(Stub.TRANSACTION_registerDriverDoorListener, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Door-listener removal; the binder identity must match the one registered.
             */
            @Override
            public void unregisterDriverDoorListener(com.alnovia.auto.user.IDriverDoorListener listener) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongInterface(listener);
                    mRemote.transact(Stub.TRANSACTION_unregisterDriverDoorListener, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Gear-listener registration.
             */
            @Override
            public void registerGearListener(com.alnovia.auto.user.IGearListener listener) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongInterface(listener);
                    mRemote.transact(Stub.TRANSACTION_registerGearListener, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Gear-listener removal.
             */
            @Override
            public void unregisterGearListener(com.alnovia.auto.user.IGearListener listener) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongInterface(listener);
                    mRemote.transact(Stub.TRANSACTION_unregisterGearListener, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Usage-mode listener registration.
             */
            @Override
            public void registerUsageModeListener(com.alnovia.auto.user.IUsageModeListener listener) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongInterface(listener);
                    mRemote.transact(Stub.TRANSACTION_registerUsageModeListener, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Usage-mode listener removal, the last method the proxy forwards.
             */
            @Override
            public void unregisterUsageModeListener(com.alnovia.auto.user.IUsageModeListener listener) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongInterface(listener);
                    mRemote.transact(Stub.TRANSACTION_unregisterUsageModeListener, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * Codes are FIRST_CALL_TRANSACTION plus a position from 0 to 14. Since
         * FIRST_CALL_TRANSACTION is 1, isActiveCarMode is 1 and unregisterUsageModeListener is 15.
         * Both processes must number them the same, or a call reaches another method and its
         * arguments are misread.
         */
        static final int TRANSACTION_isActiveCarMode = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_isActiveUsageMode = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_isDoorClose = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_isIgnition = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_isParkGear = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_isProfileAvailable = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
        static final int TRANSACTION_isVehicleSpeedLimitation = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
        /**
         * Positions 7 to 14 pair up as register then unregister for each of the four listener
         * types.
         */
        static final int TRANSACTION_registerCarModeListener = (android.os.IBinder.FIRST_CALL_TRANSACTION + 7);
        static final int TRANSACTION_unregisterCarModeListener = (android.os.IBinder.FIRST_CALL_TRANSACTION + 8);
        static final int TRANSACTION_registerDriverDoorListener = (android.os.IBinder.FIRST_CALL_TRANSACTION + 9);
        static final int TRANSACTION_unregisterDriverDoorListener = (android.os.IBinder.FIRST_CALL_TRANSACTION + 10);
        static final int TRANSACTION_registerGearListener = (android.os.IBinder.FIRST_CALL_TRANSACTION + 11);
        static final int TRANSACTION_unregisterGearListener = (android.os.IBinder.FIRST_CALL_TRANSACTION + 12);
        static final int TRANSACTION_registerUsageModeListener = (android.os.IBinder.FIRST_CALL_TRANSACTION + 13);
        static final int TRANSACTION_unregisterUsageModeListener = (android.os.IBinder.FIRST_CALL_TRANSACTION + 14);
    }

    /**
     * Through a Proxy, each of these seven queries is a blocking cross-process round trip that can
     * throw RemoteException.
     */
    public boolean isActiveCarMode() throws android.os.RemoteException;

    public boolean isActiveUsageMode() throws android.os.RemoteException;

    public boolean isDoorClose() throws android.os.RemoteException;

    public boolean isIgnition() throws android.os.RemoteException;

    public boolean isParkGear() throws android.os.RemoteException;

    public boolean isProfileAvailable() throws android.os.RemoteException;

    public boolean isVehicleSpeedLimitation() throws android.os.RemoteException;

    /**
     * The listener passed to each register or unregister method travels as a binder, so the
     * receiving process can call it.
     */
    public void registerCarModeListener(com.alnovia.auto.user.ICarModeListener listener) throws android.os.RemoteException;

    public void unregisterCarModeListener(com.alnovia.auto.user.ICarModeListener listener) throws android.os.RemoteException;

    public void registerDriverDoorListener(com.alnovia.auto.user.IDriverDoorListener listener) throws android.os.RemoteException;

    public void unregisterDriverDoorListener(com.alnovia.auto.user.IDriverDoorListener listener) throws android.os.RemoteException;

    public void registerGearListener(com.alnovia.auto.user.IGearListener listener) throws android.os.RemoteException;

    public void unregisterGearListener(com.alnovia.auto.user.IGearListener listener) throws android.os.RemoteException;

    public void registerUsageModeListener(com.alnovia.auto.user.IUsageModeListener listener) throws android.os.RemoteException;

    public void unregisterUsageModeListener(com.alnovia.auto.user.IUsageModeListener listener) throws android.os.RemoteException;
}
