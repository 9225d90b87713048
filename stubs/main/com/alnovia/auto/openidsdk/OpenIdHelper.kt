/*
 * Stand-in for the head unit's OpenID SDK (com.alnovia.auto.openidsdk), which hands out device and
 * app identifiers. Here: UAID is the device's ANDROID_ID, PAID an id derived from it and the app's
 * package, AAID a random id the app keeps in its own preferences.
 */
package com.alnovia.auto.openidsdk

import android.content.Context
import android.provider.Settings
import java.util.UUID

object OpenIdHelper {
    private const val PREFS = "openid_sdk"
    private const val KEY_AAID = "aaid"

    @JvmStatic
    fun isSupported(): Boolean = true

    @JvmStatic
    fun getUAID(context: Context): String? =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

    @JvmStatic
    fun getPAID(context: Context): String? = getUAID(context)?.let {
        UUID.nameUUIDFromBytes((it + context.packageName).toByteArray()).toString()
    }

    @JvmStatic
    fun getAAID(context: Context): String? {
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        return prefs.getString(KEY_AAID, null) ?: UUID.randomUUID().toString().also {
            prefs.edit().putString(KEY_AAID, it).apply()
        }
    }
}
