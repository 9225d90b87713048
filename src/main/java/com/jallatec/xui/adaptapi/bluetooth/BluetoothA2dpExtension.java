/*
 * Abstract AdaptAPI for A2DP connections: callers register an IA2dpCallback, check service
 * readiness and connection state, and request a connect or disconnect by device id.
 */
package com.jallatec.xui.adaptapi.bluetooth;

import android.content.Context;

import com.jallatec.xui.adaptapi.AdaptAPI;

public abstract class BluetoothA2dpExtension extends AdaptAPI {

    public static BluetoothA2dpExtension create(Context context) {
        return null;
    }

    /**
     * The second factory also takes a package name alongside the Context.
     */
    public static BluetoothA2dpExtension create(Context context, String packageName) {
        return null;
    }

    public abstract boolean registerA2dpCallback(IA2dpCallback callback);

    public abstract boolean unregisterA2dpCallback(IA2dpCallback callback);

    public abstract boolean isA2dpServiceReady();

    public abstract boolean isA2dpConnected();

    public abstract String getA2dpConnectedAddress();

    public abstract int getA2dpConnectionState();

    public abstract boolean reqA2dpConnect(String devId);

    public abstract boolean reqA2dpDisconnect(String devId);

    /**
     * Per-device counterpart of getA2dpConnectionState, keyed by the same devId string that the
     * connect and disconnect requests use.
     */
    public abstract int getConnectionState(String devId);

}
