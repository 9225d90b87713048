/*
 * Drives a QR-code login screen: it fetches a QR code, turns it into a bitmap, hands it to a
 * weakly held view, and then polls the server for the code's state until login is confirmed,
 * cancelled or times out. The lifecycle calls steer the flow. onCreate stores the context, enables
 * detection and loads a code; onResume re-enables detection, refreshes the face-support and
 * account-status hints and restarts polling if a code is held; onPause disables detection and
 * stops polling. The loader and the polling callback share mAllowDetection, mQRCodeShowData and
 * mTimeout. A confirmed state leads to a bind query, then a login-success callback on the view.
 */
package com.alnovia.auto.account.activity.login.presenter

import android.content.Context
import android.graphics.Bitmap
import com.alnovia.auto.account.AccountCenterApplication
import com.alnovia.auto.account.BooleanLogHelper
import com.alnovia.auto.account.activity.login.LogHelper
import com.alnovia.auto.account.activity.login.view.IQRCodeLoginView
import com.alnovia.auto.account.cloud.PartnerAccountManager
import com.alnovia.auto.account.cloud.server.data.QRCodeShowData
import com.alnovia.auto.account.cloud.server.data.QRCodeStateData
import com.alnovia.auto.account.core.FlymeAccountManager
import com.alnovia.auto.account.core.IQueryFlymeBindCallback
import com.alnovia.auto.account.uitl.networkAvailable
import com.alnovia.auto.account.zxing.QrCodeHelper
import com.alnovia.auto.common.coroutine.launchMain
import com.alnovia.auto.common.sharedpreferences.getConfig
import com.alnovia.auto.geely.di.UrlEntryPoint
import com.alnovia.auto.user.IDriverDoorListener
import com.alnovia.auto.user.sdk.FlymeUserManager
import com.jallaza.commonlib.util.GLog
import dagger.hilt.android.EntryPointAccessors
import java.lang.ref.WeakReference
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.Dispatchers

/**
 * Each instance serves one view, and the lifecycle methods below must be called from that view's
 * matching callbacks for polling to start and stop correctly.
 */
class QRCodeLoginPresenter(qrCodeLoginView: IQRCodeLoginView) {

    // 是否允许探测二维码状态
    private var mAllowDetection = false
    /**
     * The view is held only weakly, so every view call goes through getQRCodeView() and quietly
     * does nothing once the view has been collected.
     */
    private val mQRCodeViewReference = WeakReference(qrCodeLoginView)

    /**
     * Set by onCreate and onResume; loadNewQRCode needs its application context to reach the Hilt
     * entry point and throws IllegalStateException if it is still null.
     */
    var mContext: Context? = null
    // 二维码相关数据
    var mQRCodeShowData: QRCodeShowData? = null
    // 标识二维码是否已超时
    private var mTimeout = false
    /**
     * Created and registered at most once per presenter, on the first call that finds face
     * support; onDestroy unregisters it.
     */
    private var driverDoorListener: IDriverDoorListener.Stub? = null
    companion object {
        private const val TAG = "QRCodeLoginPresenter"
        /**
         * 重试次数
         */
        private const val QR_ATTEMPTS = 5

        private const val QR_TIMESTAMPS = 10

        /**
         * 重试间隔
         */
        private const val QR_DELAY: Long = 1000

        /**
         * 本版本生产时间（毫秒时间戳）
         */
        private const val PRODUCTION_TIME = 1715671447125L
    }

    /**
     * Reads a stored status message from the partner account preferences file and forwards it to
     * the view; an absent key falls back to the default passed in.
     */
    private fun checkAccountStatusHint() {
        val url = PartnerAccountManager.getAccountSharedPreferencesFileName()
        val message = getConfig(
            AccountCenterApplication.sContext,
            "key_partner_account_status_message",
            "",
            url
        )
        mQRCodeViewReference.get()?.updateAccountStatusHint(message)
    }

    /**
     * The view is told face login is supported only when both checks pass; the door listener is
     * registered on the first such call and reused afterwards, so repeated onResume calls do not
     * register it twice.
     */
    private fun checkFaceStatus() {
        if (checkFaceSupport()) {
            getQRCodeView()?.supportFaceStatus(true)
            if (null == driverDoorListener) {
                driverDoorListener = getDriverDoorListener()
                driverDoorListener?.let {
                    FlymeUserManager.registerDriverDoorListener(it)
                }
            }
        }
    }

    /**
     * 获取 IDriverDoorListener 实现类
     *
     */
    private fun getDriverDoorListener(): IDriverDoorListener.Stub {
        // The returned stub forwards each door change to the view if the view still exists.
        return object : IDriverDoorListener.Stub() {
            override fun onDoorChange(isDoorClose: Boolean) {
                BooleanLogHelper.log(
                    "onDoorChange isDoorClose:",
                    isDoorClose,
                    TAG
                )
                getQRCodeView()?.onDoorStatusChange(isDoorClose)
            }
        }
    }

    /**
     * 获取接口 IQRCodeLoginView 实现类
     *
     * @return 返回接口 IQRCodeLoginView 实现类
     */
    fun getQRCodeView(): IQRCodeLoginView? {
        return mQRCodeViewReference.get()
    }

    /**
     * 扫码确认的后续操作（主要处理user、app登录）
     *
     * @param qrCodeStateData 二维码状态数据模型
     */
    private fun scanCodeAndAuthSuccess(qrCodeStateData: QRCodeStateData) {
        launchMain {
            if (null == getQRCodeView()) {
                GLog.e(TAG, "appLogin error, QRCodeView is null")
                getQRCodeView()?.updateQRCodeStateToConfirmedAuthorization()
                return@launchMain
            }

            val accountId = qrCodeStateData.id.toString()
            // For example, autoAccountType 1 maps to 1, while any other value, such as 0 or 3,
            // maps to 2.
            val accountType = if (qrCodeStateData.autoAccountType == 1) 1 else 2
            val loginAccountInfo = PartnerAccountManager.getLoginAccountInfo(qrCodeStateData)
            // 账号ID无效或用户基本信息为空时
            if (accountId == "-1" || loginAccountInfo.isNullOrEmpty()) {
                getQRCodeView()?.scanCodeLoginFail(qrCodeStateData.code, qrCodeStateData.message)
            } else {
                // The login-success callback waits for the bind query, whose result code is only
                // logged, so the view gets scanCodeLoginSuccess whatever the bind result, with the
                // bind id and info possibly null.
                FlymeAccountManager.queryFlymeBind(qrCodeStateData.token,object : IQueryFlymeBindCallback{
                    override fun onResult(code: Int, message: String, isBind: Boolean, flymeId: String?, flymeInfo: String?) {
                        GLog.d(TAG,"onResult: code:$code message:$message isBind:$isBind flymeId:$flymeId flymeInfo:$flymeInfo avatarBitmap:${qrCodeStateData.avatarBitmap}")
                        getQRCodeView()?.scanCodeLoginSuccess(
                            qrCodeStateData, accountType, qrCodeStateData.displayName,
                            accountId, loginAccountInfo, qrCodeStateData.mobileText,qrCodeStateData.token,qrCodeStateData.avatarBitmap,flymeId,flymeInfo)
                    }

                })
            }
        }
    }

    /**
     * 启动轮询探测二维码状态
     *
     */
    fun startPollingQRCodeState(context:Context) {
        // Three guards run before polling: a live view, a held code with a non-empty sign, and
        // network access; failure of the last two is reported to the view.
        if (null == getQRCodeView()) {
            GLog.e(TAG, "startDetectionQRCodeState error, QRCodeView is null")
            return
        }

        if (null == mQRCodeShowData || mQRCodeShowData?.qrSign.isNullOrEmpty()
        ) {
            GLog.e(TAG, "startDetectionQRCodeState error, mQRCodeShowData exception")
            getQRCodeView()?.updateQRCodeStateToFail()
            return
        }

        if (!networkAvailable(
                context
            )
        ) {
            GLog.e(TAG, "startDetectionQRCodeState error, network exception")
            getQRCodeView()?.updateQRCodeStateToFail()
            return
        }

        // The non-null assertion relies on the check above, made in this same call; the lambda
        // then handles each state update from the account manager.
        PartnerAccountManager.startDetectionQRCodeState(
            mQRCodeShowData!!.qrSign
        ) { qrCodeStatusData ->
            if (null == getQRCodeView()) {
                GLog.e(TAG, "startDetectionQRCodeState error, QRCodeView is null")
                return@startDetectionQRCodeState
            }

            // Any response code other than 200 marks the code as failed and skips the state
            // branches.
            if (qrCodeStatusData.code != 200) {
                LogHelper.logError(
                    "startDetectionQRCodeState error, ",
                    qrCodeStatusData.message,
                    TAG
                )
                getQRCodeView()?.updateQRCodeStateToFail()
                return@startDetectionQRCodeState
            }

            when {
                // Timeouts alternate: the first one only shows the timed-out state and sets
                // mTimeout; the next one loads a new code and clears the flag. Branches are tested
                // in this order, so a timeout wins over cancel, authenticated or confirmed flags
                // in the same update.
                qrCodeStatusData.timeout -> {
                    GLog.w(
                        TAG,
                        "detection QRCode State: timeout mTimeout:$mTimeout"
                    )
                    if (!mTimeout) {
                        getQRCodeView()?.updateQRCodeStateToTimeOut()
                        mTimeout = true
                    } else {
                        loadNewQRCode(context)
                        mTimeout = false
                    }
                }

                qrCodeStatusData.cancelLogin -> {
                    GLog.w(TAG, "detection QRCode State: cancel login")
                    getQRCodeView()?.updateQRCodeStateToCancel()
                }

                qrCodeStatusData.authenticated -> {
                    GLog.d(TAG, "detection QRCode State: scanning success")
                    getQRCodeView()?.updateQRCodeStateToScanningSuccess()
                }

                // The view switches to the confirmed state before the login handling starts on the
                // main coroutine.
                qrCodeStatusData.confirmed -> {
                    GLog.d(TAG, "detection QRCode State: confirmed authorization")
                    getQRCodeView()?.updateQRCodeStateToConfirmedAuthorization()
                    scanCodeAndAuthSuccess(qrCodeStatusData)
                }
            }
        }
    }

    /**
     * 检查是否支持[人脸数据-人脸识别]功能
     *
     * @return true: 支持；false：不支持
     */
    fun checkFaceSupport(): Boolean {
        val haveFaceData = FlymeUserManager.haveFaceData("")
        val isFaceSwitchOpen = FlymeUserManager.isFaceSwitchOpen()
        GLog.i(
            TAG, "checkFaceSupport haveFaceData:" + haveFaceData
                    + ", isFaceSwitchOpen:" + isFaceSwitchOpen
        )

        // Both must hold; if either is false, face login is not offered.
        return haveFaceData && isFaceSwitchOpen
    }

    /**
     * 加载二维码
     *
     * @param context 上下文context
     */
    fun loadNewQRCode(context: Context) {

        if (null == getQRCodeView()) {
            GLog.e(TAG, "loadNewQRCode error, QRCodeView is null")
            return
        }
        // The loading state is shown at once on the caller's thread, before the coroutine starts.
        getQRCodeView()!!.updateQRCodeStateToLoading()
        launchMain {
            GLog.i(TAG, "loadNewQRCode start. ")
            // 检测网络状态
            for (i in 1..QR_ATTEMPTS) {
                // Up to QR_ATTEMPTS checks, each failed one followed by a one-second wait, so with
                // 5 attempts the code waits about five seconds before the final check below.
                if (networkAvailable(
                        context
                    )
                ) {
                    break
                }
                GLog.w(TAG, "loadNewQRCode warn, is offline, index: $i")
                //延迟一段时间后再检测网络状态，要是此时网络可用则退出循环
                delay(1000)
            }
            //尝试后再不可用则认为无网络，展示二维码获取失败并返回
            if (!networkAvailable(context)) {
                GLog.e(TAG, "loadNewQRCode error, network exception")
                getQRCodeView()?.updateQRCodeStateToFail()
                return@launchMain
            }
            // System时间不对会导致二维码获取失败，等待重试
            for (i in 1..QR_ATTEMPTS) {
                // This loop never fails the load: after at most QR_ATTEMPTS one-second waits the
                // request is sent even if the clock still reads earlier than PRODUCTION_TIME.
                val currentTime: Long = System.currentTimeMillis()
                // 当前时间不早于本版本的生产时间时停止等待
                if (currentTime >= PRODUCTION_TIME) {
                    break
                }
                GLog.w(
                    TAG, "retry onOpenAccountSysLogin, because incorrect system time, index: $i"
                )
                delay(1000)
                GLog.i(TAG, "loadNewQRCode。 currentTime: $currentTime")
            }
            // Needs mContext to be set by onCreate or onResume; a null context throws inside the
            // coroutine.
            val urlRepository = EntryPointAccessors.fromApplication(
                (mContext?.applicationContext
                    ?: throw IllegalStateException()), UrlEntryPoint::class.java
            ).urlRepository
            GLog.d(TAG, "urlRepository: $urlRepository")
            GLog.i(TAG, "loadNewQRCode, start request")
            val qrEntityResult = PartnerAccountManager.getQRCodeShow("FlymeAuto.2.3.0.ota2.qpu.(AutoAccount)(e02_p181)(26041019)(6eade7a)")

            //加载二维码
            var qrBitmap: Bitmap
            // A 200 response is accepted only with a ready bitmap or a non-empty URL; anything
            // else takes the failure branch below.
            if (qrEntityResult.code == 200 && (qrEntityResult.qrBitmap != null || !qrEntityResult.qrUrl.isNullOrEmpty())) {
                // 记录当前时间，用于统计二维码展示耗时
                val begin = System.currentTimeMillis()

                GLog.i(TAG, "qr show begin. loading bitmap start.")
                // A URL takes priority over a supplied bitmap. It is encoded off the main thread
                // into a pixel array, and a null array fails the load. The array is then made into
                // a 360 by 360 RGB_565 bitmap, so it must hold at least 129,600 values.
                qrBitmap = if (qrEntityResult.qrUrl.isNotEmpty()) {
                    val qrBitmapArray = async(Dispatchers.Default) {
                        QrCodeHelper.encodeNoPadding(qrEntityResult.qrUrl)
                    }.await()
                    qrBitmapArray ?: kotlin.run {
                        getQRCodeView()?.updateQRCodeStateToFail()
                        return@launchMain
                    }
                    async(Dispatchers.Default) {
                        Bitmap.createBitmap(qrBitmapArray, 360, 360, Bitmap.Config.RGB_565)
                    }.await()
                } else {
                    // Reached only when the URL is empty, so the combined check above guarantees
                    // the bitmap is non-null.
                    qrEntityResult.qrBitmap!!
                }

                getQRCodeView()?.updateQRCodeStateToShow(qrBitmap)
                GLog.i(TAG, "qr show success. running time: " + (System.currentTimeMillis() - begin))
            } else {

                LogHelper.logError(
                    "loadNewQRCode error, ",
                    qrEntityResult.message,
                    TAG
                )
                getQRCodeView()?.updateQRCodeStateToFail()
                return@launchMain
            }

            // Stored only after the view shows the code, so onResume and the polling guard act on
            // a code the user can actually see.
            mQRCodeShowData = qrEntityResult

            // 仅在允许探测时启动二维码状态探测
            if (mAllowDetection) {
                GLog.d(TAG, "start detection QRCode State")
                // Because onPause clears mAllowDetection, a load that finishes while paused leaves
                // polling to the next onResume.
                startPollingQRCodeState(context)
            }
        }
    }

    /**
     * onCreate 生命周期，请在onCreate中对应的初始化调用
     *
     * @param context 上下文context
     */
    fun onCreate(context: Context) {
        // Detection is enabled before loading, so the first code starts polling as soon as it is
        // shown.
        mAllowDetection = true
        mContext = context
        loadNewQRCode(context)
    }

    /**
     * onDestroy 生命周期，请在onDestroy中对应的初始化调用
     */
    fun onDestroy() {
        // With the data cleared, startPollingQRCodeState refuses to poll until a new code is
        // loaded.
        mQRCodeShowData = null
        driverDoorListener?.let {
            FlymeUserManager.unregisterDriverDoorListener(
                it
            )
        }
    }

    /**
     * onPause 生命周期，请在onPause中对应的初始化调用
     */
    fun onPause() {
        // Stopping detection in the account manager ends the polling callbacks, and the cleared
        // flag keeps a load still in flight from starting new polling.
        mAllowDetection = false
        PartnerAccountManager.stopDetectionQRCodeState()
    }

    /**
     * onResume 生命周期，请在onResume中对应的初始化调用
     *
     * @param context 上下文context
     */
    fun onResume(context: Context) {
        mAllowDetection = true
        mContext = context
        checkFaceStatus()
        checkAccountStatusHint()
        // Polling resumes only for a code already loaded; otherwise a pending or later load starts
        // polling itself.
        if (null != mQRCodeShowData) {
            startPollingQRCodeState(context)
        }
    }
}
