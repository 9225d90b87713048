/*
 * Defines a watcher through which one process tells another that a value changed, passing the
 * value as a String together with an int type. JallatecIdWatcherProxy sends onChanged as a
 * blocking two-way transaction and then reads back any exception the receiver raised. The Stub on
 * the receiving side reads the string and the int in the order they were written, calls the
 * implementer's onChanged, and writes a no-exception marker. Unlike IDayNightChangeCallBack, the
 * caller here waits until the receiver has finished.
 */
package com.jallatec.eas.sdk.device.v3;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IJallatecIdWatcher extends IInterface {

   void onChanged(String sValue, int iValueType) throws RemoteException;

   /** Local-side IPC implementation stub class. */
   abstract class Stub extends Binder implements IJallatecIdWatcher {

      /**
       * Every request starts with this token, and onTransact rejects a request whose token does
       * not match.
       */
      private static final String DESCRIPTOR = "com.jallatec.sdk.openapi.IJallatecIdWatcher";

      /** Construct the stub at attach it to the interface. */
      public Stub() {
         this.attachInterface(this, DESCRIPTOR);
      }

      /** Cast an IBinder object into an com.jallatec.sdk.openapi.IJallatecIdWatcher interface, generating a proxy if needed. */
      public static IJallatecIdWatcher asInterface(IBinder obj) {
         // A null binder yields null; a local object registered under DESCRIPTOR is returned as
         // is, and any other binder is wrapped in a proxy.
         if ((obj == null)) {
            return null;
         }
         IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
         if (((iin != null) && (iin instanceof IJallatecIdWatcher))) {
            return ((IJallatecIdWatcher) iin);
         }
         return new JallatecIdWatcherProxy(obj);
      }

      @Override
      public IBinder asBinder() {
         return this;
      }

      @Override
      public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
         switch (code) {
            case INTERFACE_TRANSACTION: {
               reply.writeString(DESCRIPTOR);
               return true;
            }
            case TRANSACTION_onChanged: {
               // Fields are read in write order, string first and then int; a null sValue written
               // by writeString comes back as null.
               data.enforceInterface(DESCRIPTOR);
               String _arg0;
               _arg0 = data.readString();
               int _arg1;
               _arg1 = data.readInt();
               this.onChanged(_arg0, _arg1);
               // Written only after onChanged returns normally. The proxy's readException depends
               // on this marker being present.
               reply.writeNoException();
               return true;
            }
         }
         return super.onTransact(code, data, reply, flags);
      }

      /**
       * The single method uses code FIRST_CALL_TRANSACTION + 0, and both sides must use this
       * value.
       */
      static final int TRANSACTION_onChanged = (IBinder.FIRST_CALL_TRANSACTION + 0);


      /**
       * Stores the first non-null impl and returns true; later calls or a null argument return
       * false and change nothing.
       */
      public static boolean setDefaultImpl(IJallatecIdWatcher impl) {
         if ((JallatecIdWatcherProxy.defaultImpl == null) && (impl != null)) {
            JallatecIdWatcherProxy.defaultImpl = impl;
            return true;
         }
         return false;
      }

      public static IJallatecIdWatcher getDefaultImpl() {
         return JallatecIdWatcherProxy.defaultImpl;
      }

      public static final class JallatecIdWatcherProxy implements IJallatecIdWatcher {

         private IBinder remote;

         public JallatecIdWatcherProxy(IBinder remote) {
            this.remote = remote;
         }


         public final IBinder asBinder() {
            return this.remote;
         }

         public final void onChanged(String sValue, int iValueType) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
               data.writeInterfaceToken(DESCRIPTOR);
               data.writeString(sValue);
               data.writeInt(iValueType);
               // Flag 0 blocks the caller until the receiver's onChanged completes. If the remote
               // did not handle the code and a default implementation is set, the call runs on
               // that implementation instead.
               if (!remote.transact(Stub.TRANSACTION_onChanged, data, reply, 0) && getDefaultImpl() != null) {
                  getDefaultImpl().onChanged(sValue, iValueType);
                  return;
               }
               // Rethrows on the caller's side any exception the receiver reported. There is no
               // return value to read after it.
               reply.readException();
            } finally {
               reply.recycle();
               data.recycle();
            }
         }

         /**
          * Static and public, so it is shared by all proxies and can be assigned without going
          * through setDefaultImpl.
          */
         public static IJallatecIdWatcher defaultImpl;
      }
   }

   /**
    * No-op fallback whose asBinder returns null.
    */
   class Default implements IJallatecIdWatcher {

      @Override
      public void onChanged(String sValue, int iValueType) throws RemoteException {
      }


      @Override
      public IBinder asBinder() {
         return null;
      }
   }
}
