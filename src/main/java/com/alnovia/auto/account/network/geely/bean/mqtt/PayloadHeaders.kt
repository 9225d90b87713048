/*
 * Header fields of an MQTT payload. Only type and action have no default, so every construction
 * must supply them; the other fields default to an empty string or zero.
 */
package com.alnovia.auto.account.network.geely.bean.mqtt

import androidx.annotation.Keep

@Keep
data class PayloadHeaders(
    val serialNo: String = "",
    val source: String? = "",
    val receive: String? = "",
    val type: String,
    val action: String,
    val vin: String? = "",
    val tid: Long = 0,
    val bodyLen: Long = 0,
    val checkSum: String = "",
    val version: String = "",
    val channel: String? = "",
    val traceId: String = ""
)
