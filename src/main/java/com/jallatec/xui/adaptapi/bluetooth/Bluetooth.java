package com.jallatec.xui.adaptapi.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.jallatec.xui.adaptapi.AdaptAPI;

/**
 * These are per-device variants keyed by a remote address string; BluetoothExtension holds
 * address-free forms of the auto-reject calls.
 */
public abstract class Bluetooth extends AdaptAPI {

    /**
     * Returns null as shown, so callers must null-check.
     */
    public static Bluetooth create(Context context) {
        return null;
    }

    /**
     * type and priority are both int, so swapping them compiles silently.
     */
    public abstract boolean setPriority(BluetoothDevice device, int type, int priority);


    public abstract void startA2dpRender();


    public abstract void stopA2dpRender();

    /* *
     * 蓝牙Profile是否设置了自动连接
     * @param remoteDevAddr  远端设备地址
     * @param profile 蓝牙Profile
     * @param autoConnect 是否设置
     * @return 设置结果
     */
    public abstract boolean setBluetoothAutoConnect(String remoteDevAddr, int profile, boolean autoConnect);

    /* *
     * 蓝牙Profile是否设置了自动连接
     * @param remoteDevAddr 远端设备地址
     * @return 自动连接标志
     */
    public abstract boolean setBluetoothAutoConnect(String remoteDevAddr, boolean autoConnect);

    /* *
     * 是否为禁止模式
     * @return 蓝牙失能结果
     */
    public abstract boolean isBluetoothDisallowed();

    /* *
     * 禁止A2DP自动拒绝连接
     * @param remoteDevAddr 远端设备地址
     * @param ifReject 是否拒绝连接
     * @return 设置结果
     */
    public abstract boolean setA2dpAutoRejectConnStatus(String remoteDevAddr, boolean ifReject);

    /* *
     * 是否设置了A2DP自动拒绝连接
     * @param remoteDevAddr 远端设备地址
     * @return 是否设置了自动拒绝
     */
    public abstract boolean getA2dpAutoRejectConnStatus(String remoteDevAddr);

    /* *
     * 是否设置了Hfp自动拒绝连接
     * @param remoteDevAddr 远端设备地址
     * @param ifReject 是否拒绝连接
     * @return 设置结果
     */
    public abstract boolean setHfpAutoRejectConnStatus(String remoteDevAddr, boolean ifReject);

    /* *
     * 是否设置了Hfp自动拒绝连接
     * @param remoteDevAddr 远端设备地址
     * @return 是否设置了自动拒绝
     */
    public abstract boolean getHfpAutoRejectConnStatus(String remoteDevAddr);


}
