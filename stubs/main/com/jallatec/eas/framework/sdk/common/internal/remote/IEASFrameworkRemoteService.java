/*
 * Stand-in for the vendor EAS framework SDK: the framework's remote service (AIDL form), which
 * reports each client id that connects or drops to the callbacks added to it.
 */
package com.jallatec.eas.framework.sdk.common.internal.remote;

import android.os.IInterface;
import android.os.RemoteException;

interface IEASFrameworkRemoteService extends IInterface {
    void addRemoteServiceCallback(IConnectCallbackRemote callback) throws RemoteException;
}
