/*
 * Holds a single profile ID, and its toString prints only that ID.
 */
package com.alnovia.auto.account.network.geely.bean.resp

import androidx.annotation.Keep

@Keep
data class GeelyURInfo(
    val profileId: String,
) {
    override fun toString(): String {
        return "GeelyURInfo(profileId=$profileId)"
    }
}
