/*
 * Holds one payload message; describe, expiration, push, resourcesType and title may be null,
 * while the other four fields must be set.
 */
package com.alnovia.auto.account.network.geely.bean.mqtt

import androidx.annotation.Keep

@Keep
data class PayloadMessage(
    val actionType: String,
    val describe: String?,
    val expiration: Long?,
    val messageId: String,
    val push: Long?,
    val resourcesType: String?,
    val title: String?,
    val type: String,
    val userId: String
)
