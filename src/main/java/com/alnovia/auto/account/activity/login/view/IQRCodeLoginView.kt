/*
 * Declares the callbacks a QR-code login screen receives. There is one per QR state (show with its
 * bitmap, cancel, loading, timeout, fail, scanned, authorized), plus an account hint, the login
 * result, face support and door status. The interface holds no state and sets no order in which a
 * caller must use these methods.
 */
package com.alnovia.auto.account.activity.login.view

import android.graphics.Bitmap
import com.alnovia.auto.account.cloud.server.data.QRCodeStateData

/**
 * In scanCodeLoginSuccess, only the icon bitmap and the two last strings may be null; the account
 * hint may also be null.
 */
interface IQRCodeLoginView {

    /**
     * 更新二维码状态为打开 show
     */
    fun updateQRCodeStateToShow(qrCode: Bitmap)

    /**
     * 更新二维码状态为取消 cancel
     */
    fun updateQRCodeStateToCancel()

    /**
     * 更新二维码状态为加载中 loading
     */
    fun updateQRCodeStateToLoading()

    /**
     * 更新二维码状态为超时 timeout
     */
    fun updateQRCodeStateToTimeOut()

    /**
     * 更新二维码状态为扫描失败 fail
     */
    fun updateQRCodeStateToFail()

    /**
     * 更新二维码状态为扫描成功 ScanningSuccess
     */
    fun updateQRCodeStateToScanningSuccess()

    /**
     * 更新二维码状态为确认授权成功 ConfirmedAuthorization
     */
    fun updateQRCodeStateToConfirmedAuthorization()

    /**
     * 更新账号状态 Hint
     */
    fun updateAccountStatusHint(accountStatusHint: String?)

    /**
     * 扫码登录成功
     */
    fun scanCodeLoginSuccess(
        qrCodeStateData: QRCodeStateData,
        accountType: Int,
        accountNickname: String,
        accountId: String,
        accountInfo: String,
        phoneText: String,
        accessToken: String,
        iconBitmap: Bitmap?,
        flymeId: String?,
        flymeInfo: String?
    )

    /**
     * 扫码登录失败
     */
    fun scanCodeLoginFail(code: Int, message: String)

    /**
     * 是否支持人脸
     */
    fun supportFaceStatus(supportFace: Boolean)

    /**
     * 开门状态
     */
    fun onDoorStatusChange(isDoorClose: Boolean)

}
