/*
 * Contract a host supplies to the account core: client credentials, device details, login and
 * grant intents, network timeouts and a flag that blocks one auth path. The defaults return a
 * device ID cached in the companion and shared by every implementation, a 200 status with an empty
 * token, and 60000 for both timeouts.
 */
package com.alnovia.auto.account.core

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.alnovia.auto.account.core.log.Logger
import com.alnovia.auto.openidsdk.OpenIdHelper

interface IPartnerDependent {

    fun getUAID(context: Context): String {
        return if (sUAID.isNotEmpty()) {
            sUAID
        } else {
            // A null from OpenIdHelper is cached as empty, so the next call asks it again.
            if (OpenIdHelper.isSupported()) sUAID = OpenIdHelper.getUAID(context) ?: "" else {
                Logger.warn(TAG, "getUAID fail, is no supported")
                return ""
            }
            sUAID
        }
    }

    fun getPartnerAuthToken(options: Bundle): Pair<Int, String> {
        return Pair(200, "")
    }

    val networkRequestConnectTimeout: Int
        get() = 1 * 60 * 1000

    val networkRequestReadTimeout: Int
        get() = 1 * 60 * 1000

    val loginType: String

    fun getLoginIntent(): Intent?

    fun getAuthGrantIntent(): Intent

    fun getBindFlymeIntent(): Intent

    val consumerKey: String

    val consumerSecret: String

    val clientId: String

    val clientSecret: String

    val brand: String

    val model: String

    val deviceId: String

    val systemVersion: String

    fun blockFlymeAuth(): Boolean

    companion object {
        private const val TAG = "IPartnerDependent"
        private var sUAID = ""
    }
}
