/*
 * Abstract AdaptAPI whose single operation pulls a phonebook file from a remote Bluetooth device,
 * paged by offset and maxListCount, in a given format.
 */
package com.jallatec.xui.adaptapi.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.jallatec.xui.adaptapi.AdaptAPI;

public abstract class BluetoothPBAP extends AdaptAPI {

    public static BluetoothPBAP create(Context context) {
        return null;
    }

    public abstract boolean pullPhonebook(BluetoothDevice remoteDev, String fileName, long offset, int maxListCount, int format);

}
