/*
 * Login contract with a callback for a successful QR scan and a suspending sign-in that accepts
 * nullable Flyme identifiers.
 */
package com.alnovia.auto.geely.repository

import android.content.Context
import com.alnovia.auto.account.cloud.server.data.QRCodeStateData

interface ILoginRepository {
    fun onScanCodeAuthSuccess(qrCodeStateData: QRCodeStateData)
    suspend fun loginWithFlyme(
        applicationContext: Context, flymeId: String?, flymeInfo: String?
    )
}
