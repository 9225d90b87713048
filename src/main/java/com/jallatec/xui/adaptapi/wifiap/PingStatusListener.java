/*
 * Single-method callback that hands a boolean connected state to the implementer.
 */
package com.jallatec.xui.adaptapi.wifiap;

public interface PingStatusListener {

    void onPingStatusChanged(boolean connected);
}
