package com.alnovia.auto.account.network.connection

import com.jallaza.commonlib.util.GLog

/**
 * Receives what MyWebSocketConnectionListener reports of the long connection: heartbeat replies,
 * connects and disconnects.
 */
class ConnectionImpl : IConnection {
    override fun notifyPong() {
        GLog.d(TAG, "pong")
    }

    override fun notifyConnected() {
        GLog.i(TAG, "connected")
    }

    override fun notifyDisconnected(reconnect: Boolean) {
        GLog.i(TAG, "disconnected, reconnect: $reconnect")
    }

    companion object {
        private const val TAG = "AutoAccount-Network-Connection"
    }
}
