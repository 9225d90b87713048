package com.jallatec.eas.framework.sdk.common.internal.remote;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * 生命周期管理接口
 */
interface IConnectCallbackRemote extends IInterface {

    /**
     * 已经连上service
     *
     * @param uuid 客户端注册时候的id
     */
    public void onConnected(String uuid) throws RemoteException;

    /**
     * 已经从EAS Framework断开
     *
     * @param uuid   客户端注册时候的id
     * @param reason 断开的原因
     */
    public void onDisconnected(String uuid, int reason) throws RemoteException;
}
