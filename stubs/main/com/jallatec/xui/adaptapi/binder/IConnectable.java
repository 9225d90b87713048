/*
 * Stand-in for the vendor adapter API (compile-time copy; the head unit supplies the real one):
 * an API object whose connection to its car service can be watched.
 */
package com.jallatec.xui.adaptapi.binder;

public interface IConnectable {
    void registerConnectWatcher(IConnectWatcher watcher);

    interface IConnectWatcher {
        void onConnected();

        void onDisConnected();
    }
}
