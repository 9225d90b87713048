/*
 * Stand-in for the vendor EAS framework SDK: the open-API service pool (AIDL form), which reports
 * each support service that connects or drops to the callbacks added to it.
 */
package com.jallatec.eas.framework.sdk.common.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface IServicePool extends IInterface {
    void addRemoteServiceCallback(ConnectionCallback callback) throws RemoteException;
}
