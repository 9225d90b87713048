/*
 * Binder interface for querying a per-feature policy state and subscribing to its changes across
 * processes. Stub.asInterface turns an IBinder into either the local Stub or a FunPolicyProxy.
 * Each proxy method writes the interface token and its arguments into a pooled Parcel, sends a
 * numbered transaction (1 state, 2 register, 3 unregister) and reads the reply, while
 * Stub.onTransact unpacks the same fields in the same order and calls the subclass. Registration
 * returns an IFunPolicyClientToken binder that the client later passes back to unRegisterListener,
 * so the token, not the listener, names a registration. A once-settable defaultImpl shared by all
 * proxies answers transactions the remote does not handle.
 */
package com.jallatec.eas.sdk.device.v3.policy;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Service for function policy query
 * <p>
 *     Functions:
 *     - state query
 *     - listener register/unregister
 * </p>
 */
public interface IFunPolicy extends IInterface {
    /**
     * Function for query the current state of certain feature
     *
     * @return the state of the specified feature
     *
     * @throws RemoteException
     */
    int getFunPolicyState(int featureId) throws RemoteException;

    /**
     * Register a state change listener for certain feature
     *
     * @param featureId is the feature id that the listener wants to receive notifications for
     * @param listener the listener object
     * @return a token of the listener for client side to manage registration status
     *
     * @throws RemoteException
     */
    IFunPolicyClientToken registerListener(int featureId, IFunPolicyListener listener) throws RemoteException;

    /**
     * Unregister a listener that previous registered by using 'registerListener' method
     *
     * @param token IFunPolicyClientToken object returned from method 'registerListener' 
     *
     * @throws RemoteException
     */
    void unRegisterListener(IFunPolicyClientToken token) throws RemoteException;

    /**
     * Service-side base whose subclass implements the three policy methods; the transaction
     * numbers here must match both the codes the proxy sends and the literal cases onTransact
     * switches on.
     */
    abstract class Stub extends Binder implements IFunPolicy {
        private static final String DESCRIPTOR = "jallatec.xsf.gkuiservice.policy.IFunPolicy";
        static final int TRANSACTION_getFunPolicyState = 1;
        static final int TRANSACTION_registerListener = 2;
        static final int TRANSACTION_unRegisterListener = 3;

        public Stub() {
            attachInterface(this, "jallatec.xsf.gkuiservice.policy.IFunPolicy");
        }

        /**
         * Used in the client to convert the generated parceled object into usable object
         */
        public static IFunPolicy asInterface(IBinder obj) {
            // A null binder yields null rather than a proxy, so callers must check the result.
            if (obj == null) {
                return null;
            } else {
                // A binder from this process resolves to the Stub itself and is called directly;
                // any other binder gets a FunPolicyProxy that marshals each call.
                IInterface iin = obj.queryLocalInterface("jallatec.xsf.gkuiservice.policy.IFunPolicy");
                return (iin != null && iin instanceof IFunPolicy) ? (IFunPolicy)iin : new IFunPolicy.Stub.FunPolicyProxy(obj);
            }
        }

        public static IFunPolicy getDefaultImpl() {
            return IFunPolicy.Stub.FunPolicyProxy.defaultImpl;
        }

        /**
         * Only the first non-null implementation is stored; later calls, and any call with null,
         * return false without changing it.
         */
        public static boolean setDefaultImpl(IFunPolicy impl) {
            if (IFunPolicy.Stub.FunPolicyProxy.defaultImpl == null && impl != null) {
                IFunPolicy.Stub.FunPolicyProxy.defaultImpl = impl;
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
                    // Each case first checks the caller's interface token; enforceInterface throws
                    // SecurityException on a mismatch, so no policy method runs for a caller of
                    // another interface.
                    data.enforceInterface("jallatec.xsf.gkuiservice.policy.IFunPolicy");
                    // The feature id is the only argument and is read as one int, mirroring the
                    // single writeInt in the proxy.
                    int _result = this.getFunPolicyState(data.readInt());
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                case 2: {
                    data.enforceInterface("jallatec.xsf.gkuiservice.policy.IFunPolicy");
                    // Arguments are read in the order the proxy wrote them: feature id first, then
                    // the listener binder, which asInterface converts to an object for calling
                    // back into the client, or to null if a null binder was sent.
                    IFunPolicyClientToken _result2 = this.registerListener(data.readInt(),
                            com.jallatec.eas.sdk.device.v3.policy.IFunPolicyListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    // The token goes back as a binder so the client holds a live reference it can
                    // later pass to unRegisterListener; a null token is written as a null binder.
                    reply.writeStrongBinder(_result2 != null ? _result2.asBinder() : null);
                    return true;
                }

                case 3: {
                    data.enforceInterface("jallatec.xsf.gkuiservice.policy.IFunPolicy");
                    // The token binder handed out earlier by registerListener comes back here; if
                    // the token was created as a Stub in this process, asInterface yields that
                    // same object rather than a proxy.
                    this.unRegisterListener(com.jallatec.eas.sdk.device.v3.policy.IFunPolicyClientToken.Stub.asInterface(
                            data.readStrongBinder()));
                    // No result follows, but writeNoException is still needed so the proxy's
                    // readException sees success.
                    reply.writeNoException();
                    return true;
                }

                // Binder interface-query code (IBinder.INTERFACE_TRANSACTION); the reply is the
                // descriptor string.
                case 1598968902:
                    reply.writeString("jallatec.xsf.gkuiservice.policy.IFunPolicy");
                    return true;

                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public static final class FunPolicyProxy implements IFunPolicy {
            /**
             * One fallback shared by all proxies in the process, set only through setDefaultImpl.
             */
            public static IFunPolicy defaultImpl;
            private IBinder remote;

            public FunPolicyProxy(IBinder remote) {
                this.remote = remote;
            }

            public final IBinder asBinder() {
                return this.remote;
            }

            public final int getFunPolicyState(int funId) throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();

                int _result;
                try {
                    _data.writeInterfaceToken("jallatec.xsf.gkuiservice.policy.IFunPolicy");
                    _data.writeInt(funId);
                    // Code 1 must match case 1 in onTransact; a false return means the remote did
                    // not handle it, and a registered fallback then answers with the same feature
                    // id.
                    boolean _status = this.remote.transact(1, _data, _reply, 0);
                    if (!_status && IFunPolicy.Stub.getDefaultImpl() != null) {
                        _result = IFunPolicy.Stub.getDefaultImpl().getFunPolicyState(funId);
                        return _result;
                    }
                    _reply.readException();
                    // The service wrote the no-exception header and then the int, so the int is
                    // read after readException; for example, a service returning 2 writes header
                    // then 2, and 2 is returned here.
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            public final IFunPolicyClientToken registerListener(int funId, IFunPolicyListener listener) throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();

                IFunPolicyClientToken _result;
                try {
                    _data.writeInterfaceToken("jallatec.xsf.gkuiservice.policy.IFunPolicy");
                    _data.writeInt(funId);
                    // A null listener is sent as a null binder, and the service then receives null
                    // from asInterface.
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    boolean _status = this.remote.transact(2, _data, _reply, 0);
                    if (!_status && IFunPolicy.Stub.getDefaultImpl() != null) {
                        _result = IFunPolicy.Stub.getDefaultImpl().registerListener(funId, listener);
                        return _result;
                    }
                    _reply.readException();
                    // The returned binder is wrapped as a token object; the caller must keep it,
                    // since it is the only argument unRegisterListener accepts.
                    _result = com.jallatec.eas.sdk.device.v3.policy.IFunPolicyClientToken.Stub.asInterface(_reply.readStrongBinder());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            public final void unRegisterListener(IFunPolicyClientToken token) throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();

                try {
                    _data.writeInterfaceToken("jallatec.xsf.gkuiservice.policy.IFunPolicy");
                    _data.writeStrongBinder(token != null ? token.asBinder() : null);
                    boolean _status = this.remote.transact(3, _data, _reply, 0);
                    // The fallback check is written inverted here: when the remote handled the
                    // call or no fallback exists, only the exception header is read; otherwise the
                    // fallback receives the same token.
                    if (_status || IFunPolicy.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }

                    IFunPolicy.Stub.getDefaultImpl().unRegisterListener(token);
                } finally {
                    // Pooled parcels are recycled on every path, including the fallback branch and
                    // thrown exceptions.
                    _reply.recycle();
                    _data.recycle();
                }

            }
        }
    }

    /**
     * Reports state 0 for every feature, returns no token and ignores unregistration; it can be
     * registered through setDefaultImpl.
     */
    class Default implements IFunPolicy {
        public Default() {
        }

        public int getFunPolicyState(int funId) throws RemoteException {
            return 0;
        }

        public IFunPolicyClientToken registerListener(int funId,
                IFunPolicyListener listener) throws RemoteException {
            return null;
        }

        public void unRegisterListener(IFunPolicyClientToken token) throws RemoteException {
        }

        public IBinder asBinder() {
            return null;
        }
    }
}
