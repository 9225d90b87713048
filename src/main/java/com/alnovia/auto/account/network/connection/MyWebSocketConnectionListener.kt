/*
 * Relays OkHttp WebSocket events to NetworkManager. An open socket reports connected; text
 * containing "heartbeat" is parsed as ConnectionHeartbeat and reported as a pong, while other text
 * and all binary frames are only logged. A finished close reports disconnection, and a failure
 * reports it with reconnect requested.
 */
package com.alnovia.auto.account.network.connection

import com.alibaba.fastjson.JSON
import com.alnovia.auto.account.activity.login.DebugLogHelper
import com.alnovia.auto.account.activity.login.LogHelper
import com.alnovia.auto.account.network.NetworkManager
import com.alnovia.auto.account.network.connection.bean.ConnectionHeartbeat
import com.jallaza.commonlib.util.GLog
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString

class MyWebSocketConnectionListener : WebSocketListener() {
    override fun onOpen(webSocket: WebSocket, response: Response) {
        GLog.i(TAG, "onOpen, response: ${response}")
        NetworkManager.notifyConnected()
    }

    override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
        DebugLogHelper.logDebug("Receiving bytes: ", bytes.hex(), TAG)
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        GLog.d( TAG, "Receiving: $text")
        try {
            // Any text containing the word takes this branch; if parsing fails, the catch logs the
            // error and no pong is sent.
            if (text.contains("heartbeat")) {
                val msg = JSON.parseObject(text, ConnectionHeartbeat::class.java)
                GLog.d(TAG, msg.type + "---" + msg.content)
                NetworkManager.notifyPong()
            } else {
                GLog.w(TAG, "not handle data: $text")
            }
        } catch (e: Exception) {
            LogHelper.logError("onMessage, error: ", e.message, TAG)
        }
    }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        // Answers the peer's close with status 1000, a normal closure, and logs whether the close
        // was accepted.
        GLog.i(TAG, "Closing: $code / $reason, close result: ${webSocket.close(1000, null)}")
    }

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        GLog.i( TAG, "Closed: $code / $reason")
        NetworkManager.notifyDisconnected()
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        t.printStackTrace()
        LogHelper.logError("onFailure: ", t.message, TAG)
        // Passing true asks for reconnection, unlike onClosed, which relies on the default false.
        NetworkManager.notifyDisconnected(true)
    }

    companion object {
        private const val TAG = "AutoAccount-Network-Socket"
    }
}
