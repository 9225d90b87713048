/*
 * A heartbeat message as a type and content string pair, which @Keep retains during code
 * shrinking.
 */
package com.alnovia.auto.account.network.connection.bean

import androidx.annotation.Keep

@Keep
data class ConnectionHeartbeat(val type: String, val content: String)
