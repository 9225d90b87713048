/*
 * Binder plumbing that lets a client obtain an IFunPolicy handle from a drive policy service,
 * whether that service runs in the same process or another one. A client passes an IBinder to
 * Stub.asInterface, which returns the local object when the binder lives in this process and
 * otherwise wraps it in DrivePolicyProxy. The proxy sends getFunPolicy as transaction 1. On the
 * service side, Stub.onTransact checks the interface token, calls the subclass's getFunPolicy and
 * writes the returned binder back. A process-wide defaultImpl, which can be set once, answers
 * calls the remote side does not handle, and Default is a no-op implementation that returns null.
 */
package com.jallatec.eas.sdk.device.v3.policy;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * DrivePolicy Service
 * <p>
 *     Functions:
 *     - Policy Query
 * </p>
 */
public interface IDrivePolicy extends IInterface {
    /**
     * FunPolicy interface for querying
     *
     * @return IFunPolicy
     *
     * @throws RemoteException
     */
    IFunPolicy getFunPolicy() throws RemoteException;

    /**
     * Service-side base class whose subclass supplies getFunPolicy and is handed out as the
     * binder; the descriptor string given to attachInterface, enforceInterface and
     * writeInterfaceToken must be identical, or local lookup and token checks fail.
     */
    abstract class Stub extends Binder implements IDrivePolicy {
        private static final String DESCRIPTOR = "jallatec.xsf.gkuiservice.policy.IDrivePolicy";
        static final int TRANSACTION_getFunPolicy = 1;

        public Stub() {
            attachInterface(this, "jallatec.xsf.gkuiservice.policy.IDrivePolicy");
        }

        /**
         * Used in the client to convert the generated parceled object into usable object
         */
        public static IDrivePolicy asInterface(IBinder obj) {
            // A null binder yields null rather than a proxy, so callers must check the result
            // before use.
            if (obj == null) {
                return null;
            } else {
                // queryLocalInterface finds the Stub registered by attachInterface only when the
                // binder object lives in this process; the instanceof check rejects some other
                // type registered under the same descriptor, and any miss falls through to a proxy
                // that marshals calls.
                IInterface iin = obj.queryLocalInterface("jallatec.xsf.gkuiservice.policy.IDrivePolicy");
                return (iin != null && iin instanceof IDrivePolicy) ? (IDrivePolicy)iin : new IDrivePolicy.Stub.DrivePolicyProxy(obj);
            }
        }

        public static IDrivePolicy getDefaultImpl() {
            return IDrivePolicy.Stub.DrivePolicyProxy.defaultImpl;
        }

        /**
         * Only the first non-null implementation is kept; later calls, and any call with null,
         * return false and leave the stored fallback unchanged.
         */
        public static boolean setDefaultImpl(IDrivePolicy impl) {
            if (IDrivePolicy.Stub.DrivePolicyProxy.defaultImpl == null && impl != null) {
                IDrivePolicy.Stub.DrivePolicyProxy.defaultImpl = impl;
                return true;
            } else {
                return false;
            }
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * @param code Return a int, used for the client to recognized when parsing the incoming parcel data
         * @param data in parcel
         * @param reply out parcel
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case 1: {
                    // enforceInterface throws SecurityException if the caller's interface token
                    // differs, so a mismatched client never reaches getFunPolicy.
                    data.enforceInterface("jallatec.xsf.gkuiservice.policy.IDrivePolicy");
                    IFunPolicy _result = this.getFunPolicy();
                    reply.writeNoException();
                    // A null policy is sent as a null binder, which the proxy's
                    // IFunPolicy.Stub.asInterface turns back into null.
                    reply.writeStrongBinder(_result != null ? _result.asBinder() : null);
                    return true;
                }

                // 1598968902 is the Binder interface-query code (IBinder.INTERFACE_TRANSACTION);
                // replying with the descriptor lets a client ask which interface this binder
                // implements.
                case 1598968902:
                    reply.writeString("jallatec.xsf.gkuiservice.policy.IDrivePolicy");
                    return true;

                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public static final class DrivePolicyProxy implements IDrivePolicy {
            /**
             * Shared by every proxy of this interface in the process and written only through
             * setDefaultImpl.
             */
            public static IDrivePolicy defaultImpl;
            private IBinder remote;

            public DrivePolicyProxy(IBinder remote) {
                this.remote = remote;
            }

            public final IBinder asBinder() {
                return this.remote;
            }

            public final IFunPolicy getFunPolicy() throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();

                IFunPolicy _result;
                try {
                    _data.writeInterfaceToken("jallatec.xsf.gkuiservice.policy.IDrivePolicy");
                    // transact returns false when the remote side did not handle the code; in that
                    // case, if a fallback is registered, it answers the call locally and the reply
                    // parcel is never read.
                    boolean _status = this.remote.transact(1, _data, _reply, 0);
                    if (!_status && IDrivePolicy.Stub.getDefaultImpl() != null) {
                        _result = IDrivePolicy.Stub.getDefaultImpl().getFunPolicy();
                        return _result;
                    }
                    // readException rethrows any exception the service recorded ahead of the
                    // result, so the binder is read only on success.
                    _reply.readException();
                    _result = IFunPolicy.Stub.asInterface(_reply.readStrongBinder());
                } finally {
                    // Both parcels come from a pool via obtain and are returned here on every
                    // path, including the early fallback return and thrown exceptions.
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }
        }
    }

    /**
     * Returns null for both the policy and the binder, and can be registered through
     * setDefaultImpl as a do-nothing fallback.
     */
    class Default implements IDrivePolicy {
        public Default() {
        }

        public IFunPolicy getFunPolicy() throws RemoteException {
            return null;
        }

        public IBinder asBinder() {
            return null;
        }
    }
}
