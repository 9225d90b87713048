package com.jallatec.xui.adaptapi.bluetooth;

import android.content.Context;
import android.os.Handler;

import com.jallatec.xui.adaptapi.AdaptAPI;
import com.jallatec.xui.adaptapi.bluetooth.le.IBleAdvertiserExtension;
import com.jallatec.xui.adaptapi.bluetooth.le.IBleScanExtension;
import com.jallatec.xui.adaptapi.bluetooth.le.IBluetoothGattCallbackExtension;
import com.jallatec.xui.adaptapi.bluetooth.le.IBluetoothGattExtension;
import com.jallatec.xui.adaptapi.bluetooth.le.IBluetoothGattServerCallbackExtension;
import com.jallatec.xui.adaptapi.bluetooth.le.IBluetoothGattServerExtension;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

/**
 * Profile has SOURCE retention, so it is gone at runtime and only documents that the annotated
 * profile argument in IBtExtensionCallback is 1 for HFP or 2 for A2DP; nothing enforces it. In
 * getBluetoothGattExtension, autoConnect and opportunistic are both boolean, and transport and phy
 * are both int, so a swapped pair compiles unnoticed. The auto-reject setters and getters here
 * take no device address, unlike those in Bluetooth.
 */
public abstract class BluetoothExtension extends AdaptAPI {

    /**
     * 自动连接配置的profile
     */
    @Documented
    @Retention(RetentionPolicy.SOURCE)
    public @interface Profile {
        /**
         * HFP角色
         */
        int AUTO_CONNECT_PROFILE_HFP = 1;

        /**
         * A2DP角色
         */
        int AUTO_CONNECT_PROFILE_A2DP = 2;
    }

    /**
     * Returns null as shown, so callers must null-check.
     */
    public static BluetoothExtension create(Context context) {
        return null;
    }

    /**
     * The package-name overload also returns null as shown.
     */
    public static BluetoothExtension create(Context context, String packageName) {
        return null;
    }

    /**
     * Registration and unregistration report their outcome as a boolean rather than throwing.
     */
    public abstract boolean registerBtCallback(IBtExtensionCallback callback);

    public abstract boolean unregisterBtCallback(IBtExtensionCallback callback);

    public abstract boolean setBtEnable(boolean enable);

    public abstract boolean isBtEnabled();

    /**
     * Gives the state as a raw int, while isBtEnabled reduces it to a boolean.
     */
    public abstract int getBtState();

    public abstract List<BtDevice> reqBtPairedDevices();

    /**
     * @param macAddress mac address to unpair
     * @return true if check passed && check has paired device && no callback
     * , false for otherwise
     */
    public abstract boolean reqBtUnpair(String macAddress);

    /**
     * @param macAddress mac address to pair
     * @return true if check passed && check has no paired device && no callback
     * , false for otherwise
     */
    public abstract boolean reqBtPair(String macAddress);

    /**
     * @return true if already running, false for otherwise
     */
    public abstract boolean startBtDiscovery();

    public abstract boolean isBtDiscovering();

    /**
     * Cancel process started by {@link BluetoothExtension#startBtDiscovery()}
     *
     * @return false for failed
     */
    public abstract boolean cancelBtDiscovery();

    /**
     * 获取蓝牙MAC地址
     *
     * @return
     */
    public abstract String getPSDBluetoothMacAddress();

    /**
     * 获取HFP连接后的电话号码
     *
     * @return
     */
    public abstract String getConnectedPhoneNumber();

    /**
     * @return bluetooth le scanner
     */
    public abstract IBleScanExtension getBluetoothLeScanner();

    /**
     * @return bluetooth le boradcast advertiser
     */
    public abstract IBleAdvertiserExtension getBleAdvertiserExtension();

    /**
     * Get BluetoothGattServer instance
     *
     * @param callback   The callback handler that will receive asynchronous
     *                   callbacks.
     * @param transport  Transport to be used.
     * @param autoConnect Whether to directly connect to the remote device (false)
     *                   or to automatically connect as soon as the remote device becomes
     *                   available (true).
     * @return
     */
    public abstract IBluetoothGattServerExtension getBluetoothGattServerExtension(IBluetoothGattServerCallbackExtension callback,
                                                                                  int transport,
                                                                                  boolean autoConnect);

    /**
     * Get BluetoothGatt instance
     *
     * @param address          ble address
     * @param autoConnect      ble auto connect
     * @param callback         ble gatt callback
     * @param transport        ble transport
     * @param opportunistic    ble \c BluetoothDevice.connectGatt.opportunistic
     * @param phy              ble \c BluetoothDevice.connectGatt.phy
     * @param handlerExtension ble \c BluetoothDevice.connectGatt.handler
     * @return
     */
    public abstract IBluetoothGattExtension getBluetoothGattExtension(String address,
                                                                      boolean autoConnect,
                                                                      IBluetoothGattCallbackExtension callback,
                                                                      int transport,
                                                                      boolean opportunistic,
                                                                      int phy,
                                                                      Handler handlerExtension);

    /**
     * API类型: 设置
     * 设置A2DP自动拒绝连接能力
     *
     * @param enable 是否使能自动拒绝功能
     * @return true设置成功 false设置失败
     */
    public abstract boolean setA2dpAutoRejectConnStatus(boolean enable);

    /**
     * API类型: 获取
     * 检查是否A2DP设置了自动拒绝
     *
     * @return true 如果设置了自动拒绝,, false 如果没设置或者没有蓝牙服务进程
     */
    public abstract boolean getA2dpAutoRejectConnStatus();

    /**
     * API类型: 设置
     * 设置HFP自动拒绝连接能力
     *
     * @param enable 是否使能自动拒绝功能
     * @return true设置成功 false设置失败
     */
    public abstract boolean setHfpAutoRejectConnStatus(boolean enable);

    /**
     * API类型: 获取
     * 检查是否HFP设置了自动拒绝
     *
     * @return true 如果设置了自动拒绝,, false 如果没设置或者没有蓝牙服务进程
     */
    public abstract boolean getHfpAutoRejectConnStatus();

    /**
     * 设置蓝牙profile是否自动连接
     *
     * @param devAddr     远端设备地址
     * @param autoConnect 是否自动连接
     * @return true 成功 false 失败
     */
    public abstract boolean setBluetoothAutoConnect(String devAddr, boolean autoConnect);


}
