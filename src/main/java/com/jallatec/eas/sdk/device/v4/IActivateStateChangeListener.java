/*
 * Defines a Binder callback that carries a name and an int state between processes. A receiving
 * side subclasses Stub and implements onStateChange, and onTransact unpacks incoming calls onto
 * it. A sending side wraps a remote IBinder with asInterface, and the proxy packs the same
 * arguments. Both sides must write and read the interface token, then the string, then the int, in
 * that order. A default implementation can be installed once per process for calls the remote side
 * does not handle.
 */
package com.jallatec.eas.sdk.device.v4;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IActivateStateChangeListener extends IInterface {
   void onStateChange(String name, int state) throws RemoteException;

   public abstract static class Stub extends Binder implements IActivateStateChangeListener {
      private static final String DESCRIPTOR = "com.jallatec.sdk.openapi.IActivateStateChangeListener";
      static final int TRANSACTION_onStateChange = 1;

      public Stub() {
         this.attachInterface(this, "com.jallatec.sdk.openapi.IActivateStateChangeListener");
      }

      /**
       * Returns the object itself when the binder lives in this process, so calls skip
       * marshalling; otherwise it wraps the binder in a proxy. A null binder gives null.
       */
      public static IActivateStateChangeListener asInterface(IBinder binder) {
         if (binder == null) {
            return null;
         } else {
            IInterface localInterface = binder.queryLocalInterface("com.jallatec.sdk.openapi.IActivateStateChangeListener");
            return (IActivateStateChangeListener)(localInterface != null && localInterface instanceof IActivateStateChangeListener ? (IActivateStateChangeListener)localInterface : new Stub.ActivateStateChangeListenerProxy(binder));
         }
      }

      public static IActivateStateChangeListener getDefaultImpl() {
         return Stub.ActivateStateChangeListenerProxy.sDefaultImpl;
      }

      /**
       * Only the first non-null implementation is kept; later calls return false and change
       * nothing.
       */
      public static boolean setDefaultImpl(IActivateStateChangeListener impl) {
         if (Stub.ActivateStateChangeListenerProxy.sDefaultImpl == null && impl != null) {
            Stub.ActivateStateChangeListenerProxy.sDefaultImpl = impl;
            return true;
         } else {
            return false;
         }
      }

      public IBinder asBinder() {
         return this;
      }

      public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
         if (code != 1) {
            // INTERFACE_TRANSACTION
            if (code == 1598968902) {
               reply.writeString("com.jallatec.sdk.openapi.IActivateStateChangeListener");
               return true;
            } else {
               return super.onTransact(code, data, reply, flags);
            }
         } else {
            // Reads the string before the int, matching the order in which the proxy writes them.
            data.enforceInterface("com.jallatec.sdk.openapi.IActivateStateChangeListener");
            this.onStateChange(data.readString(), data.readInt());
            reply.writeNoException();
            return true;
         }
      }

      public static final class ActivateStateChangeListenerProxy implements IActivateStateChangeListener {
         public static IActivateStateChangeListener sDefaultImpl;
         private IBinder remote;

         public ActivateStateChangeListenerProxy(IBinder remote) {
            this.remote = remote;
         }

         public final IBinder asBinder() {
            return this.remote;
         }

         public final void onStateChange(String name, int state) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken("com.jallatec.sdk.openapi.IActivateStateChangeListener");
               data.writeString(name);
               data.writeInt(state);
               // When transact returns false and a default implementation is installed, the call
               // goes to that implementation locally; otherwise any exception the remote side
               // wrote into the reply is rethrown here.
               if (this.remote.transact(1, data, reply, 0) || Stub.getDefaultImpl() == null) {
                  reply.readException();
                  return;
               }

               Stub.getDefaultImpl().onStateChange(name, state);
            } finally {
               reply.recycle();
               data.recycle();
            }

         }
      }
   }

   /**
    * No-op listener whose asBinder returns null, for places that need a listener but should do
    * nothing.
    */
   public static class Default implements IActivateStateChangeListener {
      public IBinder asBinder() {
         return null;
      }

      public void onStateChange(String name, int state) throws RemoteException {
      }
   }
}
