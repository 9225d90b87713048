/*
 * Defines a one-way binder callback through which another process pushes day/night changes, each
 * as a single int. Stub.asInterface turns an IBinder into an IDayNightChangeCallBack: it returns
 * the local object when one is attached in this process, and otherwise a
 * DayNightChangeCallBackProxy. The proxy writes the interface token and the int into a Parcel and
 * sends a oneway transaction. On the receiving side, Stub.onTransact reads the int back and calls
 * the matching abstract method. Both sides must agree on DESCRIPTOR and on the transaction codes.
 */
package com.jallatec.eas.sdk.device.v3;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IDayNightChangeCallBack extends IInterface {

   void onDayNightChanged(int level) throws RemoteException;

   void onDayNightModeChange(int level) throws RemoteException;

   /** Local-side IPC implementation stub class. */
   abstract class Stub extends Binder implements IDayNightChangeCallBack {

      /**
       * Written as the first field of every request and checked by enforceInterface in onTransact,
       * so a request whose token differs is rejected instead of being dispatched.
       */
      private static final String DESCRIPTOR = "com.jallatec.sdk.openapi.IDayNightChangeCallBack";

      /** Construct the stub at attach it to the interface. */
      public Stub() {
         this.attachInterface(this, DESCRIPTOR);
      }

      /** Cast an IBinder object into an com.jallatec.sdk.openapi.IDayNightChangeCallBack interface, generating
       * a proxy if needed. */
      public static IDayNightChangeCallBack asInterface(IBinder obj) {
         // A null binder yields null rather than a proxy, so callers must check the result.
         if ((obj == null)) {
            return null;
         }
         // When the binder belongs to this process and was attached under the same descriptor, the
         // object itself is returned and calls skip parceling entirely.
         IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
         if (((iin != null) && (iin instanceof IDayNightChangeCallBack))) {
            return ((IDayNightChangeCallBack) iin);
         }
         return new DayNightChangeCallBackProxy(obj);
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
            // No reply is written in either case, because the proxy sends these calls with
            // FLAG_ONEWAY and a null reply Parcel.
            case TRANSACTION_onDayNightModeChange: {
               data.enforceInterface(DESCRIPTOR);
               int _arg0;
               _arg0 = data.readInt();
               this.onDayNightModeChange(_arg0);
               return true;
            }
            case TRANSACTION_onDayNightChanged: {
               data.enforceInterface(DESCRIPTOR);
               int _arg0;
               _arg0 = data.readInt();
               this.onDayNightChanged(_arg0);
               return true;
            }
         }
         return super.onTransact(code, data, reply, flags);
      }

      /**
       * Codes are offsets from FIRST_CALL_TRANSACTION: onDayNightModeChange is +0 and
       * onDayNightChanged is +1. If this order changed on only one side, each call would be
       * dispatched to the other method.
       */
      static final int TRANSACTION_onDayNightModeChange = (IBinder.FIRST_CALL_TRANSACTION + 0);
      static final int TRANSACTION_onDayNightChanged = (IBinder.FIRST_CALL_TRANSACTION + 1);


      /**
       * Set once: the first non-null impl is stored and true is returned. Any later call, or a
       * null argument, returns false and leaves the stored value unchanged.
       */
      public static boolean setDefaultImpl(IDayNightChangeCallBack impl) {
         if ((DayNightChangeCallBackProxy.defaultImpl == null) && (impl != null)) {
            DayNightChangeCallBackProxy.defaultImpl = impl;
            return true;
         }
         return false;
      }

      public static IDayNightChangeCallBack getDefaultImpl() {
         return DayNightChangeCallBackProxy.defaultImpl;
      }

      public static final class DayNightChangeCallBackProxy implements IDayNightChangeCallBack {

         private IBinder remote;

         public DayNightChangeCallBackProxy(IBinder remote) {
            this.remote = remote;
         }

         public final IBinder asBinder() {
            return this.remote;
         }

         public final void onDayNightModeChange(int mode) throws RemoteException {
            Parcel data = Parcel.obtain();
            try {
               data.writeInterfaceToken(DESCRIPTOR);
               data.writeInt(mode);
               // transact returns false when the remote did not handle the code, and only then is
               // the call replayed on the default implementation, if one is set. The finally block
               // still recycles the Parcel after that early return.
               if (!remote.transact(Stub.TRANSACTION_onDayNightModeChange, data, null/*reply*/, FLAG_ONEWAY) && Stub.getDefaultImpl() != null) {
                  Stub.getDefaultImpl().onDayNightModeChange(mode);
                  return;
               }
            } finally {
               data.recycle();
            }
         }

         public final void onDayNightChanged(int dayNight) throws RemoteException {
            Parcel data = Parcel.obtain();
            try {
               data.writeInterfaceToken(DESCRIPTOR);
               data.writeInt(dayNight);
               if (!remote.transact(Stub.TRANSACTION_onDayNightChanged, data, null, FLAG_ONEWAY) && Stub.getDefaultImpl() != null) {
                  Stub.getDefaultImpl().onDayNightChanged(dayNight);
                  return;
               }
            } finally {
               data.recycle();
            }
         }

         public static IDayNightChangeCallBack defaultImpl;
      }
   }

   /**
    * No-op implementation. Its asBinder returns null, so passing it to a proxy method sends a null
    * binder.
    */
   class Default implements IDayNightChangeCallBack {

      @Override
      public void onDayNightChanged(int level) throws RemoteException {
      }

      @Override
      public void onDayNightModeChange(int level) throws RemoteException {
      }


      @Override
      public IBinder asBinder() {
         return null;
      }
   }
}
