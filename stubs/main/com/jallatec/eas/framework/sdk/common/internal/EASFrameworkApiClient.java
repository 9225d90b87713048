/*
 * Stand-in for the vendor EAS framework SDK: holds the listener through which a framework client
 * reports its binding and the support services that connect or drop.
 */
package com.jallatec.eas.framework.sdk.common.internal;

public class EASFrameworkApiClient {

    public interface IServiceConnectNotifity {
        void onServiceConnected();

        void onServiceConnected(String name);

        void onServiceDisconnected();

        void onServiceDisconnected(String name, int reason);

        void onBindingDied();
    }
}
