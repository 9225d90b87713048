/*
 * AIDL-form interface of the user service process (interface, Stub, Proxy), written the way the
 * AIDL tool writes it, with only the methods this app calls or implements.
 */
package com.alnovia.auto.user;

/**
 * Contract of the user service with eighteen calls; a server extends Stub and implements them,
 * while a client wraps the service binder with Stub.asInterface and calls the same methods. On the
 * client, each method becomes one synchronous transaction whose arguments and result are parceled
 * in a fixed order.
 */
public interface IUserManager extends android.os.IInterface {
    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends android.os.Binder implements com.alnovia.auto.user.IUserManager {
        /**
         * Interface token: every Proxy method writes it first and every case in onTransact checks
         * it with enforceInterface before reading arguments, so a client built with a different
         * string has each call rejected with a SecurityException.
         */
        private static final java.lang.String DESCRIPTOR = "com.alnovia.auto.user.IUserManager";

        public Stub() {
            // Registering under DESCRIPTOR makes queryLocalInterface return this object, which is
            // how asInterface recognizes a server living in the caller's own process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /** Casts an IBinder object into an IUserManager interface, generating a proxy if needed. */
        public static com.alnovia.auto.user.IUserManager asInterface(android.os.IBinder obj) {
            if (obj == null) {
                return null;
            }
            // Returns the local implementation when the binder belongs to this process, so its
            // methods run as plain calls with no parceling; any other binder is wrapped in a new
            // Proxy on each call of asInterface.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof com.alnovia.auto.user.IUserManager) {
                return (com.alnovia.auto.user.IUserManager) iin;
            }
            return new com.alnovia.auto.user.IUserManager.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            // The Stub is itself the binder, while Proxy.asBinder returns the remote binder it
            // wraps.
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags)
                throws android.os.RemoteException {
            // The framework's descriptor query is answered before the switch and needs no
            // interface token.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // Every case follows the same steps: check the token, read arguments in exactly the
            // order the matching Proxy method wrote them, call the implementation, write the
            // no-exception marker, then write the result. Changing the order on one side alone
            // misaligns every later read in that parcel, so the Stub case and the Proxy method
            // have to change together.
            switch (code) {
                case TRANSACTION_getAllUserInfoList: {
                    data.enforceInterface(DESCRIPTOR);
                    java.util.List<java.lang.String> _result = this.getAllUserInfoList();
                    reply.writeNoException();
                    // Sent as a string list; Proxy.getAllUserInfoList rebuilds it with
                    // createStringArrayList, so the client gets its own list, and a null list
                    // arrives as null.
                    reply.writeStringList(_result);
                    return true;
                }
                case TRANSACTION_getCallingUserId: {
                    data.enforceInterface(DESCRIPTOR);
                    // The two id getters read no arguments; the reply is the marker followed by a
                    // single int.
                    int _result = this.getCallingUserId();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getForegroundUserId: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getForegroundUserId();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getUserHandle: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    android.os.UserHandle _result = this.getUserHandle(_arg0);
                    reply.writeNoException();
                    // Nullable parcelable return: an int 1 followed by the UserHandle, or a lone
                    // int 0 for null; Proxy.getUserHandle reads the same flag before deciding
                    // whether to unparcel.
                    if (_result != null) {
                        reply.writeInt(1);
                        // PARCELABLE_WRITE_RETURN_VALUE tells writeToParcel that the object is a
                        // method result rather than an argument.
                        _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getUserIcon: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    android.graphics.Bitmap _result = this.getUserIcon(_arg0);
                    reply.writeNoException();
                    // Same presence-flag layout as getUserHandle, with the Bitmap data following
                    // the int 1.
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getUserInfo: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    java.lang.String _result = this.getUserInfo(_arg0);
                    reply.writeNoException();
                    // A null string from the implementation is written as null and read back as
                    // null by the Proxy's readString.
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getUserName: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    java.lang.String _result = this.getUserName(_arg0);
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_isAdminUser: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    boolean _result = this.isAdminUser(_arg0);
                    reply.writeNoException();
                    // Booleans return as an int, 1 for true and 0 for false; the Proxy treats any
                    // nonzero int as true.
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_isAdminUserByAccountId: {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _arg0;
                    // This check takes a string account id, read with readString, rather than the
                    // int user id used by isAdminUser.
                    _arg0 = data.readString();
                    boolean _result = this.isAdminUserByAccountId(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_isEphemeralUser: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    boolean _result = this.isEphemeralUser(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_isGuestUser: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    boolean _result = this.isGuestUser(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_loginUser: {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    java.lang.String _arg1;
                    _arg1 = data.readString();
                    // The listener arrives as a binder and is wrapped by
                    // ILoginListener.Stub.asInterface, so calls the implementation makes on it go
                    // back to the process that passed it.
                    com.alnovia.auto.user.ILoginListener _arg2 = com.alnovia.auto.user.ILoginListener.Stub.asInterface(data.readStrongBinder());
                    // Optional icon: an int 0 means none was sent and null is passed on; otherwise
                    // Bitmap.CREATOR reads the bitmap from the following bytes of the same parcel.
                    // The flag must be read first, and accountInfo can only be read after the
                    // bitmap bytes.
                    android.graphics.Bitmap _arg3 = (0 != data.readInt()) ? android.graphics.Bitmap.CREATOR.createFromParcel(data) : null;
                    java.lang.String _arg4;
                    _arg4 = data.readString();
                    // loginUser returns nothing, so only the no-exception marker goes back to the
                    // caller.
                    this.loginUser(_arg0, _arg1, _arg2, _arg3, _arg4);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_loginUserAsAccount: {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    // loginUserAsAccount and removeUser both take one string and answer with one
                    // string after the marker.
                    java.lang.String _result = this.loginUserAsAccount(_arg0);
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_logoutUser: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0;
                    // Read order is the boolean flag, the int reason and then the listener binder,
                    // matching Proxy.logoutUser.
                    _arg0 = (0 != data.readInt());
                    int _arg1;
                    _arg1 = data.readInt();
                    // The logout listener is wrapped the same way as the login listener.
                    com.alnovia.auto.user.ILogoutListener _arg2 = com.alnovia.auto.user.ILogoutListener.Stub.asInterface(data.readStrongBinder());
                    this.logoutUser(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_removeUser: {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    // removeUser takes its id as a string, unlike the int ids of the getters
                    // above.
                    java.lang.String _result = this.removeUser(_arg0);
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_setQrCodeAtyStatus: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0;
                    // A nonzero int becomes true; the call returns void, so only the marker is
                    // written back.
                    _arg0 = (0 != data.readInt());
                    this.setQrCodeAtyStatus(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setUserIcon: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    // Same optional-Bitmap layout as loginUser: presence int, then bitmap data if
                    // the int is nonzero.
                    android.graphics.Bitmap _arg1 = (0 != data.readInt()) ? android.graphics.Bitmap.CREATOR.createFromParcel(data) : null;
                    boolean _result = this.setUserIcon(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_setUserName: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    // The int id is read before the name string, matching Proxy.setUserName's
                    // write order.
                    _arg0 = data.readInt();
                    java.lang.String _arg1;
                    _arg1 = data.readString();
                    boolean _result = this.setUserName(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                default:
                    // Codes not listed above go to Binder.onTransact.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements com.alnovia.auto.user.IUserManager {
            /**
             * The service's binder; every Proxy method is one transaction on it, and a
             * RemoteException from transact reaches the caller unchanged.
             */
            private final android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            @Override
            public java.util.List<java.lang.String> getAllUserInfoList() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                java.util.List<java.lang.String> _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Flags 0 make every Proxy call synchronous: the calling thread waits until
                    // the server's onTransact has written its reply.
                    mRemote.transact(Stub.TRANSACTION_getAllUserInfoList, _data, _reply, 0);
                    // Reads the marker at the start of the reply and rethrows any exception the
                    // server reported, so it has to run before the result is read.
                    _reply.readException();
                    _result = _reply.createStringArrayList();
                } finally {
                    // The result is read out before recycling; recycling in finally returns both
                    // parcels to the pool even when transact or readException throws.
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getCallingUserId() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // No argument follows the token; the reply holds the marker and the int id.
                    mRemote.transact(Stub.TRANSACTION_getCallingUserId, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getForegroundUserId() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getForegroundUserId, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public android.os.UserHandle getUserHandle(int userId) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                android.os.UserHandle _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The id is the only argument; the server's getUserHandle case reads it back
                    // with readInt.
                    _data.writeInt(userId);
                    mRemote.transact(Stub.TRANSACTION_getUserHandle, _data, _reply, 0);
                    _reply.readException();
                    // Example: a reply beginning with 0 gives null without touching
                    // UserHandle.CREATOR; a 1 means the UserHandle follows and is unparceled.
                    _result = (0 != _reply.readInt()) ? android.os.UserHandle.CREATOR.createFromParcel(_reply) : null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public android.graphics.Bitmap getUserIcon(int userId) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                android.graphics.Bitmap _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(userId);
                    mRemote.transact(Stub.TRANSACTION_getUserIcon, _data, _reply, 0);
                    _reply.readException();
                    // Same presence-flag read as getUserHandle, using Bitmap.CREATOR.
                    _result = (0 != _reply.readInt()) ? android.graphics.Bitmap.CREATOR.createFromParcel(_reply) : null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public java.lang.String getUserInfo(int userId) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                java.lang.String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(userId);
                    mRemote.transact(Stub.TRANSACTION_getUserInfo, _data, _reply, 0);
                    _reply.readException();
                    // readString returns null when the server wrote null.
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public java.lang.String getUserName(int userId) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                java.lang.String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(userId);
                    mRemote.transact(Stub.TRANSACTION_getUserName, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean isAdminUser(int userId) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(userId);
                    mRemote.transact(Stub.TRANSACTION_isAdminUser, _data, _reply, 0);
                    _reply.readException();
                    // Example: a reply int of 1 yields true and 0 yields false; any other nonzero
                    // value also yields true.
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean isAdminUserByAccountId(java.lang.String accountId) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The account id goes out as a string; the reply carries the boolean as an
                    // int.
                    _data.writeString(accountId);
                    mRemote.transact(Stub.TRANSACTION_isAdminUserByAccountId, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean isEphemeralUser(int userId) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(userId);
                    mRemote.transact(Stub.TRANSACTION_isEphemeralUser, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean isGuestUser(int userId) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(userId);
                    mRemote.transact(Stub.TRANSACTION_isGuestUser, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void loginUser(java.lang.String userType, java.lang.String userName, com.alnovia.auto.user.ILoginListener loginListener, android.graphics.Bitmap userIcon, java.lang.String accountInfo) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Write order must match the reads in onTransact's loginUser case: userType,
                    // userName, listener binder, icon presence flag with bitmap data, accountInfo.
                    _data.writeString(userType);
                    _data.writeString(userName);
                    // Only the listener's binder crosses the process boundary; the server wraps it
                    // again with ILoginListener.Stub.asInterface.
                    _data.writeStrongInterface(loginListener);
                    if (userIcon != null) {
                        _data.writeInt(1);
                        // Arguments use flags 0, while the server writes its Bitmap results with
                        // PARCELABLE_WRITE_RETURN_VALUE.
                        userIcon.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // accountInfo goes last, after the icon bytes, so the server reaches it only
                    // once the icon has been read.
                    _data.writeString(accountInfo);
                    mRemote.transact(Stub.TRANSACTION_loginUser, _data, _reply, 0);
                    // Only the marker is read; loginUser has no result to unparcel.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public java.lang.String loginUserAsAccount(java.lang.String accountId) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                java.lang.String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(accountId);
                    mRemote.transact(Stub.TRANSACTION_loginUserAsAccount, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void logoutUser(boolean removeUser, int logoutReason, com.alnovia.auto.user.ILogoutListener logoutListener) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The boolean goes out as 1 or 0 ahead of the int reason; onTransact reads
                    // them in this order.
                    _data.writeInt(removeUser ? 1 : 0);
                    _data.writeInt(logoutReason);
                    // The logout listener goes last, as a binder.
                    _data.writeStrongInterface(logoutListener);
                    mRemote.transact(Stub.TRANSACTION_logoutUser, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public java.lang.String removeUser(java.lang.String userId) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                java.lang.String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The id goes out as a string, the form onTransact's removeUser case reads.
                    _data.writeString(userId);
                    mRemote.transact(Stub.TRANSACTION_removeUser, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void setQrCodeAtyStatus(boolean isForeground) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Sent as 1 or 0; no result follows the marker in the reply.
                    _data.writeInt(isForeground ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_setQrCodeAtyStatus, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean setUserIcon(int userId, android.graphics.Bitmap icon) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(userId);
                    // A null icon is sent as a lone int 0, which the server turns back into null
                    // before calling setUserIcon.
                    if (icon != null) {
                        _data.writeInt(1);
                        icon.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_setUserIcon, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean setUserName(int userId, java.lang.String name) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(userId);
                    // The int id precedes the name string, the order onTransact reads them.
                    _data.writeString(name);
                    mRemote.transact(Stub.TRANSACTION_setUserName, _data, _reply, 0);
                    _reply.readException();
                    // The server writes 1 or 0 after the marker; nonzero reads as true.
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }

        /**
         * Codes are FIRST_CALL_TRANSACTION plus the method's position in name order, 0 through 17.
         * Client and server must share this numbering, so inserting a method anywhere but the end
         * shifts every later code and sends calls to the wrong case.
         */
        static final int TRANSACTION_getAllUserInfoList = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_getCallingUserId = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_getForegroundUserId = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_getUserHandle = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_getUserIcon = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_getUserInfo = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
        static final int TRANSACTION_getUserName = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
        static final int TRANSACTION_isAdminUser = (android.os.IBinder.FIRST_CALL_TRANSACTION + 7);
        static final int TRANSACTION_isAdminUserByAccountId = (android.os.IBinder.FIRST_CALL_TRANSACTION + 8);
        static final int TRANSACTION_isEphemeralUser = (android.os.IBinder.FIRST_CALL_TRANSACTION + 9);
        static final int TRANSACTION_isGuestUser = (android.os.IBinder.FIRST_CALL_TRANSACTION + 10);
        static final int TRANSACTION_loginUser = (android.os.IBinder.FIRST_CALL_TRANSACTION + 11);
        static final int TRANSACTION_loginUserAsAccount = (android.os.IBinder.FIRST_CALL_TRANSACTION + 12);
        static final int TRANSACTION_logoutUser = (android.os.IBinder.FIRST_CALL_TRANSACTION + 13);
        static final int TRANSACTION_removeUser = (android.os.IBinder.FIRST_CALL_TRANSACTION + 14);
        static final int TRANSACTION_setQrCodeAtyStatus = (android.os.IBinder.FIRST_CALL_TRANSACTION + 15);
        static final int TRANSACTION_setUserIcon = (android.os.IBinder.FIRST_CALL_TRANSACTION + 16);
        static final int TRANSACTION_setUserName = (android.os.IBinder.FIRST_CALL_TRANSACTION + 17);
    }

    /**
     * Null arrives as null; otherwise the Proxy returns a new list built from the reply.
     */
    public java.util.List<java.lang.String> getAllUserInfoList() throws android.os.RemoteException;

    public int getCallingUserId() throws android.os.RemoteException;

    public int getForegroundUserId() throws android.os.RemoteException;

    /**
     * May return null; the wire carries that as the presence flag 0.
     */
    public android.os.UserHandle getUserHandle(int userId) throws android.os.RemoteException;

    public android.graphics.Bitmap getUserIcon(int userId) throws android.os.RemoteException;

    public java.lang.String getUserInfo(int userId) throws android.os.RemoteException;

    public java.lang.String getUserName(int userId) throws android.os.RemoteException;

    /**
     * Takes the int user id; the boolean comes back encoded as an int.
     */
    public boolean isAdminUser(int userId) throws android.os.RemoteException;

    public boolean isAdminUserByAccountId(java.lang.String accountId) throws android.os.RemoteException;

    public boolean isEphemeralUser(int userId) throws android.os.RemoteException;

    public boolean isGuestUser(int userId) throws android.os.RemoteException;

    /**
     * No result comes back, so the Proxy reports a failure to the caller only as an exception
     * rethrown from the reply.
     */
    public void loginUser(java.lang.String userType, java.lang.String userName, com.alnovia.auto.user.ILoginListener loginListener, android.graphics.Bitmap userIcon, java.lang.String accountInfo) throws android.os.RemoteException;

    public java.lang.String loginUserAsAccount(java.lang.String accountId) throws android.os.RemoteException;

    /**
     * Also void; the listener is sent as a binder after the flag and reason.
     */
    public void logoutUser(boolean removeUser, int logoutReason, com.alnovia.auto.user.ILogoutListener logoutListener) throws android.os.RemoteException;

    /**
     * Takes and returns strings; the id here is a string, not the int used by the lookup methods.
     */
    public java.lang.String removeUser(java.lang.String userId) throws android.os.RemoteException;

    public void setQrCodeAtyStatus(boolean isForeground) throws android.os.RemoteException;

    /**
     * The icon may be null; the Proxy sends a presence flag so null survives the call.
     */
    public boolean setUserIcon(int userId, android.graphics.Bitmap icon) throws android.os.RemoteException;

    /**
     * Sends the int id then the name; the boolean result returns as 1 or 0.
     */
    public boolean setUserName(int userId, java.lang.String name) throws android.os.RemoteException;
}
