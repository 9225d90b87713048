/*
 * Callbacks for A2DP service readiness and per-address changes from an old state to a new state.
 */
package com.jallatec.xui.adaptapi.bluetooth;

public interface IA2dpCallback {

    void onA2dpServiceReady();

    void onA2dpStateChanged(String address, int oldState, int newState);

}
