/*
 * Callbacks for Bluetooth adapter, bonding, discovery, paired-list and UUID changes, each
 * reporting the previous and current state where both apply.
 */
package com.jallatec.xui.adaptapi.bluetooth;

import java.util.List;

public interface IBtExtensionCallback {

    void onAdapterStateChanged(int preState, int currentState);

    void onDeviceBondStateChanged(BtDevice device, int preBondState, int currentBondState);

    void onDeviceFoundChanged(int feedbackCode, BtDevice device);

    void onPairedDevicesChanged(List<BtDevice> pairedDevices);

    void onDeviceUuidsUpdated(BtDevice device);

    /**
     * The default empty bodies let implementers skip connection events. The profile argument is a
     * BluetoothExtension.Profile value, 1 for HFP or 2 for A2DP.
     */
    default void onConnectStateChanged(String address, @BluetoothExtension.Profile int profile, int state) {

    }

    default void onAclConnectStateChanged(String address, boolean isConnected) {

    }
}
