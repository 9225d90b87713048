/*
 * Reads network environment settings from Settings.Global through the app's content resolver,
 * afresh on every call. These are the environment name, a host override and a debug VIN.
 */
package com.alnovia.auto.account.network.utils

import android.provider.Settings
import com.alnovia.auto.account.network.NetworkManager

class GeelyEnvHelper {
    companion object {
        const val HOST_KEY = "NET_CONFIG_HOST"

        /**
         * Falls back to "PROD" when the NET_CONFIG setting is absent.
         */
        private val geelyEnv: String
            get() = Settings.Global.getString(NetworkManager.app.contentResolver,
                "NET_CONFIG") ?: "PROD"

        /**
         * The partner cloud's address: Settings.Global [HOST_KEY] when set (ending with "/", e.g. a
         * local server), else the environment's default.
         */
        fun getGeelyHost(): String {
            // A set override is returned as-is, with no trailing "/" added.
            Settings.Global.getString(NetworkManager.app.contentResolver, HOST_KEY)?.let { return it }
            return when (geelyEnv) {
                "DEV",
                "SIT",
                "TEST" -> {
                    "http://192.168.137.1:8080/"
                }
                else -> {
                    "http://192.168.137.1:8080/"
                }
            }
        }

        /**
         * Also true when NET_CONFIG is unset, since geelyEnv then defaults to "PROD".
         */
        fun isGeelyProd(): Boolean {
            return geelyEnv == "PROD"
        }


        /**
         * Null when DEBUG_VIN is not set.
         */
        fun getDebugVIN(): String? {
            return Settings.Global.getString(NetworkManager.app.contentResolver,
                "DEBUG_VIN")
        }
    }
}
