/*
 * Stand-in for the vendor adapter API (compile-time copy; the head unit supplies the real one):
 * a Bluetooth LE part that BluetoothExtension hands out or takes.
 */
package com.jallatec.xui.adaptapi.bluetooth.le;

public interface IBleScanExtension {
}
