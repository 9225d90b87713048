/*
 * Lets a client in another process read the current day/night values as ints and register or
 * unregister an IDayNightChangeCallBack that the service can later call. Stub.asInterface wraps a
 * service binder in a DayNightModeProxy, or returns the local object when it lives in this
 * process. Each proxy method writes the interface token and its arguments, makes a blocking
 * transaction, then reads any remote exception followed by the result. On the service side,
 * Stub.onTransact reads the same fields in the same order, calls the abstract method, and writes a
 * no-exception marker followed by the result.
 */
package com.jallatec.eas.sdk.device.v3;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IDayNightMode extends IInterface {

   int getDayNightMode() throws RemoteException;

   int getDayNight() throws RemoteException;

   boolean registerDayNightModeCallBack(IDayNightChangeCallBack callBack) throws RemoteException;

   boolean unregisterDayNightModeCallBack(IDayNightChangeCallBack callBack) throws RemoteException;

   /** Local-side IPC implementation stub class. */
   abstract class Stub extends Binder implements IDayNightMode {

      /**
       * Written first in every request and checked with enforceInterface before any argument is
       * read, so requests carrying another token are rejected.
       */
      private static final String DESCRIPTOR = "com.jallatec.sdk.openapi.IDayNightMode";

      /** Construct the stub at attach it to the interface. */
      public Stub() {
         this.attachInterface(this, DESCRIPTOR);
      }

      /** Cast an IBinder object into an com.jallatec.sdk.openapi.IDayNightMode interface, generating a proxy if needed. */
      public static IDayNightMode asInterface(IBinder obj) {
         // Returns null for a null binder; otherwise returns the local object or a new proxy, as
         // in the callback interface.
         if ((obj == null)) {
            return null;
         }
         IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
         if (((iin != null) && (iin instanceof IDayNightMode))) {
            return ((IDayNightMode) iin);
         }
         return new DayNightModeProxy(obj);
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
            // The reply layout is a no-exception marker followed by one int, and the proxy reads
            // them back in that order.
            case TRANSACTION_getDayNightMode: {
               data.enforceInterface(DESCRIPTOR);
               int _result = this.getDayNightMode();
               reply.writeNoException();
               reply.writeInt(_result);
               return true;
            }
            case TRANSACTION_getDayNight: {
               data.enforceInterface(DESCRIPTOR);
               int _result = this.getDayNight();
               reply.writeNoException();
               reply.writeInt(_result);
               return true;
            }
            // The callback arrives as a raw binder. asInterface makes it a proxy to the client's
            // callback, returns the client's own object when both sides share a process, or yields
            // null when the client sent null.
            case TRANSACTION_registerDayNightModeCallBack: {
               data.enforceInterface(DESCRIPTOR);
               IDayNightChangeCallBack _arg0;
               _arg0 = com.jallatec.eas.sdk.device.v3.IDayNightChangeCallBack.Stub.asInterface(data.readStrongBinder());
               boolean _result = this.registerDayNightModeCallBack(_arg0);
               reply.writeNoException();
               // Booleans travel as an int, with 1 for true and 0 for false.
               reply.writeInt(((_result) ? (1) : (0)));
               return true;
            }
            case TRANSACTION_unregisterDayNightModeCallBack: {
               data.enforceInterface(DESCRIPTOR);
               IDayNightChangeCallBack _arg0;
               _arg0 = com.jallatec.eas.sdk.device.v3.IDayNightChangeCallBack.Stub.asInterface(data.readStrongBinder());
               boolean _result = this.unregisterDayNightModeCallBack(_arg0);
               reply.writeNoException();
               reply.writeInt(((_result) ? (1) : (0)));
               return true;
            }
         }
         return super.onTransact(code, data, reply, flags);
      }

      /**
       * The four codes are offsets +0 to +3 from FIRST_CALL_TRANSACTION in this order; proxy and
       * stub must use identical values, or requests reach the wrong method.
       */
      static final int TRANSACTION_getDayNightMode = (IBinder.FIRST_CALL_TRANSACTION + 0);
      static final int TRANSACTION_getDayNight = (IBinder.FIRST_CALL_TRANSACTION + 1);
      static final int TRANSACTION_registerDayNightModeCallBack = (IBinder.FIRST_CALL_TRANSACTION + 2);
      static final int TRANSACTION_unregisterDayNightModeCallBack = (IBinder.FIRST_CALL_TRANSACTION + 3);


      /**
       * Stores only the first non-null impl and returns true; later or null arguments return false
       * without replacing it.
       */
      public static boolean setDefaultImpl(IDayNightMode impl) {
         if ((DayNightModeProxy.defaultImpl == null) && (impl != null)) {
            DayNightModeProxy.defaultImpl = impl;
            return true;
         }
         return false;
      }

      public static IDayNightMode getDefaultImpl() {
         return DayNightModeProxy.defaultImpl;
      }

      public static final class DayNightModeProxy implements IDayNightMode {

         private IBinder remote;

         public DayNightModeProxy(IBinder remote) {
            this.remote = remote;
         }


         public final IBinder asBinder() {
            return this.remote;
         }

         public final int getDayNightMode() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            int _result;
            try {
               data.writeInterfaceToken(DESCRIPTOR);
               // Flag 0 makes this a two-way call, so the thread waits for the reply. Only if
               // transact reports the code as unhandled does the call fall back to the default
               // implementation, when one is set.
               if (!remote.transact(Stub.TRANSACTION_getDayNightMode, data, reply, 0) && getDefaultImpl() != null) {
                  return getDefaultImpl().getDayNightMode();
               }
               // This must come before readInt because the service writes the exception marker
               // first; it rethrows here any exception the service reported.
               reply.readException();
               _result = reply.readInt();
            } finally {
               reply.recycle();
               data.recycle();
            }
            // Both parcels are already recycled by the finally block, so only the copied int is
            // returned.
            return _result;
         }

         public final int getDayNight() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            int _result;
            try {
               data.writeInterfaceToken(DESCRIPTOR);
               if (!remote.transact(Stub.TRANSACTION_getDayNight, data, reply, 0) && getDefaultImpl() != null) {
                  return getDefaultImpl().getDayNight();
               }
               reply.readException();
               _result = reply.readInt();
            } finally {
               reply.recycle();
               data.recycle();
            }
            return _result;
         }

         public final boolean registerDayNightModeCallBack(IDayNightChangeCallBack callBack) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            boolean _result;
            try {
               data.writeInterfaceToken(DESCRIPTOR);
               // A null callback is sent as a null binder, which the service receives as null.
               // Otherwise the callback's binder is sent so the service can call back into this
               // process.
               data.writeStrongBinder((((callBack != null)) ? (callBack.asBinder()) : (null)));
               if (!remote.transact(Stub.TRANSACTION_registerDayNightModeCallBack, data, reply, 0) && getDefaultImpl() != null) {
                  return getDefaultImpl().registerDayNightModeCallBack(callBack);
               }
               reply.readException();
               // Any nonzero int reads as true, so 1 gives true and 0 gives false.
               _result = (0 != reply.readInt());
            } finally {
               reply.recycle();
               data.recycle();
            }
            return _result;
         }

         public final boolean unregisterDayNightModeCallBack(IDayNightChangeCallBack callBack) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            boolean _result;
            try {
               data.writeInterfaceToken(DESCRIPTOR);
               // The callback is encoded exactly as in registerDayNightModeCallBack, and null is
               // sent as a null binder.
               data.writeStrongBinder((((callBack != null)) ? (callBack.asBinder()) : (null)));
               if (!remote.transact(Stub.TRANSACTION_unregisterDayNightModeCallBack, data, reply, 0) && getDefaultImpl() != null) {
                  return getDefaultImpl().unregisterDayNightModeCallBack(callBack);
               }
               reply.readException();
               _result = (0 != reply.readInt());
            } finally {
               reply.recycle();
               data.recycle();
            }
            return _result;
         }

         /**
          * Static, so it is shared by every proxy instance. Because it is public, it can also be
          * assigned directly, bypassing the set-once check in setDefaultImpl.
          */
         public static IDayNightMode defaultImpl;
      }
   }

   /**
    * Fallback that does nothing: it reports 0 for both values and false for both registration
    * calls, and its asBinder returns null.
    */
   class Default implements IDayNightMode {

      @Override
      public int getDayNightMode() throws RemoteException {
         return 0;
      }

      @Override
      public int getDayNight() throws RemoteException {
         return 0;
      }

      @Override
      public boolean registerDayNightModeCallBack(IDayNightChangeCallBack callBack) throws RemoteException {
         return false;
      }

      @Override
      public boolean unregisterDayNightModeCallBack(IDayNightChangeCallBack callBack) throws RemoteException {
         return false;
      }

      @Override
      public IBinder asBinder() {
         return null;
      }
   }
}
