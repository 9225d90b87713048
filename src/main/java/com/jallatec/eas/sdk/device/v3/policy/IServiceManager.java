/*
 * Binder interface through which a client asks a service manager for another service's binder by
 * integer code. Stub.asInterface returns the local Stub in the same process or wraps the binder in
 * ServiceManagerProxy, which sends queryBinder as transaction 1. Stub.onTransact checks the
 * interface token, calls the subclass's queryBinder and writes the binder back unchanged. The
 * result is a raw IBinder, so a caller must convert it with the matching interface's
 * Stub.asInterface before making typed calls.
 */
package com.jallatec.eas.sdk.device.v3.policy;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Service Manager
 * <p>
 *     Functions:
 *     - Query policy service
 * </p>
 */
public interface IServiceManager extends IInterface {
    /**
     * Function to query the service specified by id.
     */
    IBinder queryBinder(int code) throws RemoteException;

    abstract class Stub extends Binder implements IServiceManager {
        private static final String DESCRIPTOR = "jallatec.xsf.gkuiservice.IServiceManager";
        static final int TRANSACTION_queryBinder = 1;

        public Stub() {
            attachInterface(this, "jallatec.xsf.gkuiservice.IServiceManager");
        }

        /**
         * Used in the client to convert the generated parceled object into usable object
         */
        public static IServiceManager asInterface(IBinder obj) {
            // A null binder yields null rather than a proxy.
            if (obj == null) {
                return null;
            } else {
                // A binder in this process resolves to the Stub registered by attachInterface;
                // otherwise calls go through ServiceManagerProxy.
                IInterface iin = obj.queryLocalInterface("jallatec.xsf.gkuiservice.IServiceManager");
                return (iin != null && iin instanceof IServiceManager) ? (IServiceManager)iin : new IServiceManager.Stub.ServiceManagerProxy(obj);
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
                    data.enforceInterface("jallatec.xsf.gkuiservice.IServiceManager");
                    IBinder _result = this.queryBinder(data.readInt());
                    reply.writeNoException();
                    // The binder is written as-is and may be null; no asBinder conversion is
                    // needed because queryBinder already returns an IBinder.
                    reply.writeStrongBinder(_result);
                    return true;
                }

                // Binder interface-query code (IBinder.INTERFACE_TRANSACTION), answered with this
                // interface's descriptor.
                case 1598968902:
                    reply.writeString("jallatec.xsf.gkuiservice.IServiceManager");
                    return true;

                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public static final class ServiceManagerProxy
                implements IServiceManager {
            private IBinder remote;

            public ServiceManagerProxy(IBinder remote) {
                this.remote = remote;
            }

            public final IBinder asBinder() {
                return this.remote;
            }

            public final IBinder queryBinder(int code) throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();

                IBinder _result;
                try {
                    _data.writeInterfaceToken("jallatec.xsf.gkuiservice.IServiceManager");
                    _data.writeInt(code);
                    // This interface has no default-implementation hook, so the boolean from
                    // transact is not consulted and the reply is read directly.
                    this.remote.transact(1, _data, _reply, 0);
                    // Rethrows any exception the service recorded before the binder, so the binder
                    // is read only on success.
                    _reply.readException();
                    _result = _reply.readStrongBinder();
                } finally {
                    // Pooled parcels are returned on every path, including when readException
                    // throws.
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }
        }
    }
}
