/*
 * Wraps a single non-null phone number string in its own class.
 */
package com.alnovia.auto.account.network.geely.bean.resp

import androidx.annotation.Keep

@Keep
data class GeelyUserPhone(
    val phone: String
)
