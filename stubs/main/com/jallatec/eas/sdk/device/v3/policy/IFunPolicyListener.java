/*
 * Stand-in for the vendor device SDK: a listener (AIDL form) registered with IFunPolicy for one feature.
 * It carries no calls of its own in this app; only its binder is passed.
 */
package com.jallatec.eas.sdk.device.v3.policy;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IFunPolicyListener extends IInterface {

    abstract class Stub extends Binder implements IFunPolicyListener {
        private static final String DESCRIPTOR = "jallatec.xsf.gkuiservice.policy.IFunPolicyListener";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IFunPolicyListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IFunPolicyListener) {
                return (IFunPolicyListener) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IFunPolicyListener {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }
        }
    }
}
