package com.alnovia.auto.geely.repository.impl

import android.provider.Settings

import com.alnovia.auto.account.AccountCenterApplication
import com.alnovia.auto.geely.repository.IUrlRepository

import javax.inject.Inject
import javax.inject.Singleton

import o.a_2

@Singleton
class UrlRepository @Inject constructor() : IUrlRepository {
    private val URL_PRODUCTION_OLOGIN_FLYME_SERVER = "http://192.168.137.1:8080"
    private val URL_TEST_OLOGIN_FLYME_SERVER = "http://192.168.137.1:8080"

    // Server environment is selected through a global system setting.
    private val baseUrl =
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
                URL_PRODUCTION_OLOGIN_FLYME_SERVER
            }
        }

    override fun getAccountInfoUrl(): String {
        return a_2.a(baseUrl, "/galaxy/auto/qrcode/userinfo")
    }

    override fun getAccountStatusUrl(): String {
        return a_2.a(baseUrl, "/galaxy/auto/account/status")
    }

    override fun getMobileAuthorizationUrl(): String {
        return a_2.a(baseUrl, "/galaxy/auto/qrcode/addAuthScope")
    }

    override fun getMobileUrl(): String {
        return a_2.a(baseUrl, "/galaxy/auto/qrcode/getMobile")
    }

    override fun getQrCodeShowUrl(): String {
        return a_2.a(baseUrl, "/galaxy/auto/qrcode/show")
    }

    override fun getQrCodeStateUrl(): String {
        return a_2.a(baseUrl, "/galaxy/auto/qrcode/state")
    }

    override fun getRefreshTokenUrl(): String {
        return a_2.a(baseUrl, "/galaxy/auto/qrcode/refreshToken")
    }

}
