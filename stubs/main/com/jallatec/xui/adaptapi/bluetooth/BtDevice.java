/*
 * Stand-in for the vendor adapter API (compile-time copy; the head unit supplies the real one):
 * a Bluetooth device that the Bluetooth extension reports.
 */
package com.jallatec.xui.adaptapi.bluetooth;

public class BtDevice {
}
