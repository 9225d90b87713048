/*
 * Remembers the QR code state from the latest successful scan authorization and later uses it to
 * log the user in, together with the Flyme id and info passed by the caller. onScanCodeAuthSuccess
 * must run before loginWithFlyme; otherwise the stored state is still null and login returns
 * without doing anything.
 */
package com.alnovia.auto.geely.repository.impl

import android.content.Context

import com.alnovia.auto.account.cloud.PartnerAccountManager
import com.alnovia.auto.account.cloud.server.data.QRCodeStateData
import com.alnovia.auto.account.helper.loginUser
import com.alnovia.auto.geely.repository.ILoginRepository
import com.jallaza.commonlib.util.GLog

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LoginRepository @Inject constructor() : ILoginRepository {
    val TAG = "LoginRepository"
    /**
     * Shared by every caller because the class is a singleton; each scan success overwrites it and
     * nothing in this class clears it.
     */
    private var qrCodeStateData: QRCodeStateData? = null

    override suspend fun loginWithFlyme(
        applicationContext: Context,
        flymeId: String?,
        flymeInfo: String?
    ) {
        GLog.d(TAG, "loginWithFlyme: ")
        // The block runs only when a state has been stored, and inside it this refers to that
        // stored state.
        qrCodeStateData?.apply {
            GLog.d(TAG, "loginWithFlyme: loginUser")
            loginUser(
                applicationContext,
                this.autoAccountType,
                this.displayName,
                this.id.toString(),
                PartnerAccountManager.getLoginAccountInfo(this)!!,
                this.avatarBitmap,
                flymeId,
                flymeInfo
            )
        }
    }

    override fun onScanCodeAuthSuccess(qrCodeStateData: QRCodeStateData) {
        GLog.d(TAG, "onScanCodeAuthSuccess: $qrCodeStateData")
        this.qrCodeStateData = qrCodeStateData
    }
}
