/*
 * Connects to the cloud SDK and its MQTT push channel, subscribes to one per-vehicle topic, and
 * turns User_exit pushes for the signed-in account into logout notifications. The flow starts with
 * initCloudApi; the SDK then calls onAPIReady, which registers listeners through
 * subscribeCloudMessage. The topic is subscribed at once if MQTT is already connected, otherwise
 * from onConnectComplete. The session token and scope are cached from the SDK when it is ready and
 * refreshed by its change callbacks. Proxy request methods are delegated to an FASProxyRequestImpl
 * instance.
 */
package com.alnovia.auto.account.network.proxy

import android.annotation.SuppressLint
import android.content.Context
import com.alibaba.fastjson.JSON
import com.jallatec.eas.sdk.JallaTecApiClient
import com.alnovia.auto.account.StateLogHelper
import com.alnovia.auto.account.activity.login.LogHelper
import com.alnovia.auto.account.network.NetworkManager
import com.alnovia.auto.account.network.geely.bean.mqtt.Payload
import com.alnovia.auto.common.system.getForegroundUserId
import com.alnovia.auto.common.system.isGuestUser
import com.jallaza.commonlib.util.GLog
import com.jallaza.sdk.cloud.CloudAPI
import com.jallaza.sdk.cloud.ICloudListener
import com.jallaza.sdk.cloud.IMqttConnectListener
import com.jallaza.sdk.cloud.IMqttSubscribeListener
import kotlin.text.Charsets

object FASCloud : IFASProxyRequest by FASProxyRequestImpl(),
    JallaTecApiClient.Callback,
    ICloudListener,
    IMqttConnectListener,
    IMqttSubscribeListener {

    /**
     * Set only by onAPIReady. While it is false, initCloudApi may be called again to retry.
     */
    private var isApiReady: Boolean = false
    lateinit var cloudAPI: CloudAPI
        private set

    val vinCode: String? get() = NetworkManager.config?.vin

    private const val TAG = "AutoAccount-Network-FASCloud"
    private var sessionToken: String? = null
    private var sessionScope: String? = null

    /**
     * A second call after a failed init reuses the CloudAPI already obtained instead of fetching a
     * new one. The instance is stored only after init has been called on it.
     */
    fun initCloudApi(context: Context) {
        if (isApiReady) {
            GLog.w(TAG, "initCloudApi abort, api is ready")
            return
        }
        if (::cloudAPI.isInitialized) {
            GLog.w(TAG, "initCloudApi retry init")
            cloudAPI.init(context, this)
        } else {
            val cloudAPI = CloudAPI.get(context)
            cloudAPI.init(context, this)
            this.cloudAPI = cloudAPI
        }
    }

    /**
     * The source label only marks the caller in logs. Registering the connect listener first means
     * a later connection still triggers subscribeTopic through onConnectComplete.
     */
    fun subscribeCloudMessage(source: String) {
        if (!::cloudAPI.isInitialized) {
            GLog.e(TAG, "$source, subscribeCloudMessage error, not init")
            return
        }
        cloudAPI.registerMqttConnectListener(this)
        if (cloudAPI.isMqttConnected) {
            GLog.i(TAG, "$source, mqtt connected，subscribe topic immediately")
            subscribeTopic()
        }
    }

    /** 订阅MQTT主题 */
    private fun subscribeTopic() {
        // Subscribing needs a VIN, an initialized NetworkManager and a non-guest foreground user.
        // If any of these is missing, the method only logs and returns.
        if (vinCode.isNullOrEmpty()) {
            GLog.e(TAG, "subscribeTopic without vin")
            return
        }
        val isInitialized = NetworkManager.isInitialized()
        if (!isInitialized) {
            GLog.e(TAG, "subscribeTopic without initialized")
            return
        }
        val userId = getForegroundUserId(NetworkManager.app)
        val guestUser = isGuestUser(NetworkManager.app, userId)
        if (guestUser) {
            GLog.e(TAG, "subscribeTopic on guest user: $userId")
            return
        }
        // The VIN replaces the placeholder segment, so VIN ABC123 gives oneos/ABC123/push/message.
        // unsubscribeTopic builds the same string, so both address one topic.
        val formatTopic = "oneos/deviceId_/push/message".replace("deviceId_", vinCode!!)
        GLog.d(TAG, "subscribeTopic: $formatTopic, userId: $userId")
        cloudAPI.subscribeMqttTopic(formatTopic, this)
    }

    /** 取消订阅主题 */
    fun unsubscribeTopic() {
        if (vinCode.isNullOrEmpty()) {
            GLog.e(TAG, "unsubscribeTopic without vin")
            return
        }
        if (!::cloudAPI.isInitialized) {
            GLog.e(TAG, "unsubscribeTopic but cloudAPI not initialized")
            return
        }
        val formatTopic = "oneos/deviceId_/push/message".replace("deviceId_", vinCode!!)
        GLog.d(TAG, "unsubscribeTopic: $formatTopic")
        cloudAPI.unSubscribeMqttTopic(formatTopic, this)
    }

    override fun onAPIReady(ready: Boolean) {
        isApiReady = ready
        StateLogHelper.logState("CloudAPI init ready: ", ready, TAG)

        if (isApiReady) {
            subscribeCloudMessage("CloudAPI init")
            cloudAPI.registerCloudListener(this)
            // The token is printed only when it is null or empty; any real value is masked as
            // asterisks.
            sessionToken = cloudAPI.sessionToken
            sessionScope = cloudAPI.sessionScope
            // 不在日志中输出令牌内容
            GLog.i(
                TAG,
                "CloudAPI init getSessionToken: ${if (sessionToken.isNullOrEmpty()) sessionToken else "***"}, getSessionScope: $sessionScope",
            )
        } else {
            GLog.e(TAG, "CloudAPI init NOT ready")
        }
    }

    override fun onConnectComplete() {
        GLog.i(TAG, "onConnectComplete")
        subscribeTopic()
    }

    /**
     * Only logs. A new subscription happens only through onConnectComplete or
     * subscribeCloudMessage.
     */
    override fun onConnectLost() {
        GLog.i(TAG, "onConnectLost")
    }

    /**
     * The token from this callback is only logged, masked when non-empty. It does not update the
     * cached sessionToken.
     */
    override fun onMqttSessionTokenUpdate(sessionToken: String?) {
        GLog.i(TAG, "onMqttSessionTokenUpdate: ${if (sessionToken.isNullOrEmpty()) sessionToken else "***"}")
    }

    @SuppressLint("VisibleForTests")
    override fun onMessageArrived(payload: ByteArray?) {
        val msg = payload?.toString(Charsets.UTF_8) ?: ""
        GLog.d(TAG, "onMessageArrived, payload: $msg")
        // runCatching is inline, so each return below leaves onMessageArrived. A parse error or a
        // missing field lands in onFailure and is only logged.
        runCatching {
            val payload: Payload = JSON.parseObject(msg, Payload::class.java)
            val messageType = payload.body.type
            val payloadUserId = payload.body.userId
            val payloadActionType = payload.body.actionType // 操作类型
            val accountUserId = NetworkManager.userInfoProvider?.accountUserId

            when (messageType) {
                "User_exit" -> {
                    if (payloadUserId.isEmpty()) {
                        GLog.e(TAG, "User_exit, userId is invalid")
                        return
                    }
                    // 判断是否为当前用户
                    if (payloadUserId != accountUserId) {
                        GLog.e(
                            TAG,
                            "User_exit, userId mismatched, userId: $payloadUserId, accountUserId: $accountUserId",
                        )
                        return
                    }
                    if (payloadActionType.isEmpty()) {
                        GLog.e(TAG, "User_exit, actionType is invalid")
                        return
                    }
                    // The three groups differ only in their log label. Each yields the current
                    // userInfoProvider, and a null provider ends handling without any
                    // notification.
                    val userInfoProvider = when (payloadActionType) {
                        "logout_app_off" -> {
                            GLog.i(TAG, "$messageType, force logout 1: $payloadActionType")
                            NetworkManager.userInfoProvider ?: return
                        }

                        "logout_vehicle_blacklist", "logout_password_change" -> {
                            GLog.i(TAG, "$messageType, force logout 3: $payloadActionType")
                            NetworkManager.userInfoProvider ?: return
                        }

                        "logout_relation", "logout_token_invalidity", "logout_relation_non_owner", "logout_relation_owner", "logout_app_force", "logout_other" -> {
                            GLog.i(TAG, "$messageType, force logout 2: $payloadActionType")
                            NetworkManager.userInfoProvider ?: return
                        }

                        else -> return
                    }
                    userInfoProvider.notifyUserLogout(payload.body)
                }

                else -> GLog.w(TAG, "unsupported message type: $messageType")
            }
        }.onFailure {
            LogHelper.logError("onMessageArrived error: ", it.message, TAG)
        }
    }

    /**
     * The scope and token callbacks replace the values cached in onAPIReady.
     */
    override fun onSessionScopeChanged(scope: String?) {
        GLog.i(TAG, "onSessionScopeChanged: $scope")
        sessionScope = scope
    }

    override fun onSessionTokenChanged(token: String?) {
        GLog.i(TAG, "onSessionTokenChanged: ${if (token.isNullOrEmpty()) token else "***"}")
        sessionToken = token
    }

    override fun onSubscribeFailure(topic: String, reason: String) {
        GLog.e(TAG, "onSubscribeFailure: $topic, reason: $reason")
    }

    override fun onSubscribeSuccess(topic: String) {
        GLog.i(TAG, "onSubscribeSuccess: $topic")
    }
}
