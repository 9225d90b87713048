package com.alnovia.auto.account.network.connection

interface IConnection {
    /**
     * Called when a heartbeat reply is received.
     */
    fun notifyPong()

    fun notifyConnected()

    /**
     * reconnect defaults to false. onFailure passes true, and onClosed does not.
     */
    fun notifyDisconnected(reconnect: Boolean = false)
}
