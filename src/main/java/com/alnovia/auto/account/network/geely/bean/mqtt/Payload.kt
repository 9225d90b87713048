/*
 * Pairs the header and body of an MQTT payload; @Keep stops shrinking from removing it.
 */
package com.alnovia.auto.account.network.geely.bean.mqtt

import androidx.annotation.Keep

@Keep
data class Payload(
    val header: PayloadHeaders,
    val body: PayloadMessage
)
