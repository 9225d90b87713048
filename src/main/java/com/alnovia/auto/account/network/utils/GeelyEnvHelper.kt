package com.alnovia.auto.account.network.utils

import android.provider.Settings
import com.alnovia.auto.account.network.NetworkManager

class GeelyEnvHelper {
    companion object {

        private val geelyEnv: String
            get() = Settings.Global.getString(NetworkManager.app.contentResolver,
                "NET_CONFIG") ?: "PROD"

        fun getGeelyHost(): String {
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

        fun isGeelyProd(): Boolean {
            return geelyEnv == "PROD"
        }


        fun getDebugVIN(): String? {
            return Settings.Global.getString(NetworkManager.app.contentResolver,
                "DEBUG_VIN")
        }
    }
}
