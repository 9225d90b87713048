/*
 * Defines a Binder IPC contract for account queries along with both of its ends. Stub runs in the
 * serving process: onTransact matches each transaction code, checks the interface token, calls the
 * abstract method and writes the reply. Proxy runs in the client: each method writes the token,
 * sends the matching code through transact, then reads the exception header and the result in the
 * same order Stub wrote them. A static default implementation held in Proxy answers when transact
 * returns false, and Default offers a no-op implementation.
 */
package com.alnovia.auto.account.manager;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IAccountManagerInterface extends IInterface {

    abstract class Stub extends Binder implements IAccountManagerInterface {
        /**
         * Must be identical in client and server: Proxy writes it as the interface token,
         * enforceInterface rejects parcels without it, and asInterface uses it to look up a local
         * object.
         */
        private static final String DESCRIPTOR = "com.alnovia.auto.account.manager.IAccountManagerInterface";

        public Stub() {
            // Registers this object under DESCRIPTOR so that queryLocalInterface in the same
            // process returns it, letting asInterface skip marshalling.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * 将 IBinder 转换成 IAccountManagerInterface：本地对象直接返回，否则返回 Proxy
         **/
        public static IAccountManagerInterface asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);

            // The instanceof check stops a local object registered under the same descriptor but
            // of another type from being cast; such a binder, like a remote one, gets a Proxy.
            if (((iin != null)) && (iin instanceof IAccountManagerInterface)) {
                return ((IAccountManagerInterface) iin);
            }
            return new Stub.Proxy(obj);
        }

        public static IAccountManagerInterface getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * A null impl returns false and leaves the slot empty, so a later call can still install
         * one; once the slot is set, even passing the same impl again throws.
         */
        public static boolean setDefaultImpl(IAccountManagerInterface impl) {
            // Only one user of this interface can use this function at a time.
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        /**
         * 返回当前的 Binder 对象
         **/
        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Codes start at FIRST_CALL_TRANSACTION and follow method order; Proxy and Stub must share
         * this numbering, or a call lands on the wrong method.
         */
        static final int TRANSACTION_getAccountInfo = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_isLoggedIn = (IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_checkSkipFaceLogin = (IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_getAllUser = (IBinder.FIRST_CALL_TRANSACTION + 3);

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // INTERFACE_TRANSACTION is the framework's descriptor query and is answered
                // without a token check.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_getAccountInfo:
                    data.enforceInterface(DESCRIPTOR);
                    String authToken = this.getAccountInfo();
                    // The no-exception header must come before the result, because every Proxy
                    // method calls readException before reading its value.
                    reply.writeNoException();
                    reply.writeString(authToken);
                    return true;
                case TRANSACTION_isLoggedIn:
                    data.enforceInterface(DESCRIPTOR);
                    boolean isLoggedInRet = this.isLoggedIn();
                    reply.writeNoException();
                    // Booleans travel as ints, 1 for true and 0 for false; the proxy treats any
                    // non-zero value as true.
                    reply.writeInt(isLoggedInRet ? 1 : 0);
                    return true;
                case TRANSACTION_checkSkipFaceLogin:
                    data.enforceInterface(DESCRIPTOR);
                    boolean checkSkipFaceLoginRet = this.checkSkipFaceLogin();
                    reply.writeNoException();
                    reply.writeInt(checkSkipFaceLoginRet ? 1 : 0);
                    return true;
                case TRANSACTION_getAllUser:
                    data.enforceInterface(DESCRIPTOR);
                    String[] allUser = this.getAllUser();
                    reply.writeNoException();
                    // Parcel encodes a null array as length -1, which createStringArray on the
                    // client turns back into null.
                    reply.writeStringArray(allUser);
                    return true;
            }
            // Codes not listed above fall through to Binder's own handling.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Proxy 类代理客户端的请求
         **/
        public static class Proxy implements IAccountManagerInterface {
            /**
             * The remote binder that every call is sent through; asBinder returns it rather than
             * this proxy.
             */
            private IBinder mRemote;

            public Proxy(IBinder remote) {
                mRemote = remote;
            }

            /* 返回当前 Binder 对象 */
            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            /* 返回当前服务类的 DESCRIPTOR */
            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public String getAccountInfo() throws RemoteException {
                // Parcels come from a pool and are recycled in the finally block, so they are
                // returned even when transact or readException throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A false result from transact means the call was not handled; when a default
                    // implementation is installed, it answers locally and the reply is not read.
                    if (!mRemote.transact(Stub.TRANSACTION_getAccountInfo, _data, _reply, 0) &&
                            Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getAccountInfo();
                    }
                    // Rethrows an exception that the stub side recorded in the reply; a reply that
                    // began with writeNoException passes through.
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean isLoggedIn() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (!mRemote.transact(Stub.TRANSACTION_isLoggedIn, _data, _reply, 0) &&
                            Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().isLoggedIn();
                    }
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean checkSkipFaceLogin() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (!mRemote.transact(Stub.TRANSACTION_checkSkipFaceLogin, _data, _reply, 0) &&
                            Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().checkSkipFaceLogin();
                    }
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public String[] getAllUser() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String[] _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (!mRemote.transact(Stub.TRANSACTION_getAllUser, _data, _reply, 0) &&
                            Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getAllUser();
                    }
                    _reply.readException();
                    _result = _reply.createStringArray();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Shared by all Proxy instances and read by Stub.getDefaultImpl; normally set once
             * through Stub.setDefaultImpl, but because it is public it can also be assigned
             * directly.
             */
            public static IAccountManagerInterface sDefaultImpl;
        }
    }


    /**
     * No-op implementation with no binder, null strings and arrays and false flags, usable as the
     * fallback passed to setDefaultImpl.
     */
    public static class Default implements IAccountManagerInterface {

        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public String getAccountInfo() throws RemoteException {
            return null;
        }

        @Override
        public boolean isLoggedIn() throws RemoteException {
            return false;
        }

        @Override
        public boolean checkSkipFaceLogin() throws RemoteException {
            return false;
        }

        @Override
        public String[] getAllUser() throws RemoteException {
            return null;
        }
    }

    /**
     * Interface methods, each bound to the transaction code at the same position in Stub.
     */
    String getAccountInfo() throws RemoteException;

    boolean isLoggedIn() throws RemoteException;

    boolean checkSkipFaceLogin() throws RemoteException;

    String[] getAllUser() throws RemoteException;
}
