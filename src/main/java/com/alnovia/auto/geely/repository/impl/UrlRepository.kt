/*
 * Builds the account and QR code endpoint URLs from one base URL chosen when the singleton is
 * created. The base comes from global system settings read once through the application context,
 * so later changes to those settings do not reach an existing instance.
 */
package com.alnovia.auto.geely.repository.impl

import android.provider.Settings

import com.alnovia.auto.account.AccountCenterApplication
import com.alnovia.auto.account.network.utils.GeelyEnvHelper
import com.alnovia.auto.geely.repository.IUrlRepository

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UrlRepository @Inject constructor() : IUrlRepository {
    private val URL_PRODUCTION_OLOGIN_FLYME_SERVER = "http://192.168.137.1:8080"
    private val URL_TEST_OLOGIN_FLYME_SERVER = "http://192.168.137.1:8080"

    // Server environment is selected through a global system setting; GeelyEnvHelper.HOST_KEY,
    // when set, points it at another server.
    private val baseUrl = Settings.Global.getString(
        AccountCenterApplication.sContext.contentResolver, GeelyEnvHelper.HOST_KEY
    )?.removeSuffix("/") ?:
        when (Settings.Global.getString(
            AccountCenterApplication.sContext.contentResolver,
            "com.lynkco.auto.account.constant.FLYME_NET_CONFIG"
        )) {
            "TEST" -> {
                URL_TEST_OLOGIN_FLYME_SERVER
            }
            "PROD" -> {
                URL_PRODUCTION_OLOGIN_FLYME_SERVER
            }
            else -> {
                // Any other value, including an unset setting, which yields null, falls back to
                // the production server.
                URL_PRODUCTION_OLOGIN_FLYME_SERVER
            }
        }

    /**
     * Each getter appends a fixed path to the base URL. A host setting of "base/" loses one
     * trailing slash and becomes "base", so this returns "base/galaxy/auto/qrcode/userinfo" with a
     * single slash.
     */
    override val accountInfoUrl: String get() {
        return baseUrl + "/galaxy/auto/qrcode/userinfo"
    }

    override val accountStatusUrl: String get() {
        return baseUrl + "/galaxy/auto/account/status"
    }

    override val mobileAuthorizationUrl: String get() {
        return baseUrl + "/galaxy/auto/qrcode/addAuthScope"
    }

    override val mobileUrl: String get() {
        return baseUrl + "/galaxy/auto/qrcode/getMobile"
    }

    override val qrCodeShowUrl: String get() {
        return baseUrl + "/galaxy/auto/qrcode/show"
    }

    override val qrCodeStateUrl: String get() {
        return baseUrl + "/galaxy/auto/qrcode/state"
    }

    override val refreshTokenUrl: String get() {
        return baseUrl + "/galaxy/auto/qrcode/refreshToken"
    }

}
