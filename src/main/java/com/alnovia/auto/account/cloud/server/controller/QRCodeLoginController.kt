/*
 * Polls the QR code login state over the network and reports each changed state to a callback on
 * the main thread. Polling stops when the code is confirmed or times out, when a request fails, or
 * after ten minutes. A start call first cancels any running poll, so only the job stored in
 * mDetectJob keeps polling. Each result becomes a QRCodeStateData, with user and token fields
 * taken from the server's user info when it is present.
 */
package com.alnovia.auto.account.cloud.server.controller

import com.alnovia.auto.account.cloud.server.data.QRCodeStateData
import com.alnovia.auto.account.cloud.utils.ImageCacheManager
import com.alnovia.auto.account.network.geely.GeelyUCApi
import com.alnovia.auto.account.network.geely.bean.resp.GeelyUCQrcodeState
import com.alnovia.auto.common.coroutine.launchMain
import com.jallaza.commonlib.util.GLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class QRCodeLoginController {
    /**
     * The running polling coroutine, or null when none runs; each start call replaces it and stop
     * clears it.
     */
    private var mDetectJob: Job? = null

    fun startDetectionQRCodeState(qrSign: String, callback: (QRCodeStateData) -> Unit) {
        launchMain {
            GLog.d(TAG, "startDetectionQRCodeState")
            stopDetectionQRCodeState()
            // Starts as a placeholder state so the first successful response is normally reported;
            // it is local, so each start call tracks changes afresh.
            var lastQrcodeState = GeelyUCQrcodeState("unknown")
            // Runs in a fresh scope on the IO dispatcher; the loop runs 600000 / 2000 = 300 times,
            // waiting before each request, so the first poll happens two seconds after start.
            mDetectJob = CoroutineScope(Dispatchers.IO).launch {
                // 每隔DETECTION_STATE_PERIOD_TIME轮询一次二维码状态，直到DETECTION_QR_CODE_TIMEOUT
                for (i in 0 until (DETECTION_QR_CODE_TIMEOUT / DETECTION_STATE_PERIOD_TIME).toInt()) {
                    delay(DETECTION_STATE_PERIOD_TIME)
                    val qrcodeState = GeelyUCApi.getLoginQrcodeState(qrSign)
                    if (!qrcodeState.isSuccess) {
                        GLog.e(TAG, "networkRequestQRCodeState fail, qrcodeState: $qrcodeState")
                        // Cancelling its own job does not stop this iteration: the failure is
                        // still delivered, and the continue leads to delay, which throws on the
                        // cancelled job and ends the loop.
                        coroutineContext[Job]?.cancel()
                        val data = QRCodeStateData(
                            code = qrcodeState.code,
                            message = qrcodeState.message.orEmpty(),
                            timeout = qrcodeState.data?.isTimeout() == true,
                        )
                        launchMain { callback(data) }
                        continue
                    }
                    // A response equal to the last reported state is skipped, so the callback
                    // fires only when the state changes.
                    if (qrcodeState.get() == lastQrcodeState) continue

                    lastQrcodeState = qrcodeState.get()
                    GLog.i(TAG, "networkRequestQRCodeState success, qrcodeState: $lastQrcodeState")
                    // The avatar from the basic user info is cached once the user has scanned or
                    // confirmed.
                    if (lastQrcodeState.isAuthenticate() || lastQrcodeState.isConfirmed()) {
                        GLog.w(TAG, "networkRequestQRCodeState, add avatar url to ImageCache")
                        ImageCacheManager.addCacheUrl(lastQrcodeState.userBasicInfo?.avatarUrl)
                    }
                    // Timeout and confirmation end polling the same way as a failure does, after
                    // this last state is still sent.
                    if (lastQrcodeState.isTimeout() || lastQrcodeState.isConfirmed()) {
                        coroutineContext[Job]?.cancel()
                    }

                    // Missing user info maps to empty strings, -1 for the id and both expiry
                    // times, and 0 for the account type.
                    val data = QRCodeStateData(
                        code = qrcodeState.code,
                        message = qrcodeState.message.orEmpty(),
                        timeout = lastQrcodeState.isTimeout(),
                        authenticated = lastQrcodeState.isAuthenticate(),
                        confirmed = lastQrcodeState.isConfirmed(),   // 传入confirmed状态
                        avatarUrl = lastQrcodeState.userInfo?.avatarUrl.orEmpty(),
                        displayName = lastQrcodeState.userInfo?.displayName.orEmpty(),
                        account = lastQrcodeState.userInfo?.email.orEmpty(),
                        mobileText = lastQrcodeState.userInfo?.mobile.orEmpty(),
                        userId = lastQrcodeState.userInfo?.userId.orEmpty(),
                        id = lastQrcodeState.userInfo?.gid?.toLong() ?: -1L,
                        openId = lastQrcodeState.userInfo?.openId.orEmpty(),
                        autoAccountType = lastQrcodeState.userInfo?.accountType?.toInt() ?: 0,
                        token = lastQrcodeState.userInfo?.token.orEmpty(),
                        expireAt = lastQrcodeState.userInfo?.expireAt ?: -1L,
                        refreshToken = lastQrcodeState.userInfo?.refreshToken.orEmpty(),
                        refreshExpireAt = lastQrcodeState.userInfo?.refreshTokenExpireAt ?: -1L,
                    )
                    launchMain { callback(data) }
                }
            }
        }
    }

    fun stopDetectionQRCodeState() {
        GLog.i(TAG, "stopDetectionQRCodeState")
        // With no running poll this only logs and sets null, so repeated calls do nothing more.
        mDetectJob?.cancel(null)
        mDetectJob = null
    }

    companion object {
        private const val TAG = "QRCodeLoginController"
        /**
         * Together with the 2-second period this gives 300 polls.
         */
        private const val DETECTION_QR_CODE_TIMEOUT = 10 * 60 * 1000L   // 10 minutes
        private const val DETECTION_STATE_PERIOD_TIME = 2 * 1000L       // 2 seconds
    }
}
