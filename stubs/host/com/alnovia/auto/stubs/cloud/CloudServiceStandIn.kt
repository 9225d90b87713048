/*
 * Answers binder messages by method name. Session token, scope and MQTT status are fixed values,
 * so the connection is reported up no matter what. postApiRequest replies success at once, and the
 * server's reply or the failure comes later through every registered cloud callback. Each topic
 * keeps one subscriber, and a later one replaces it. Methods not named here get 404.
 */
package com.alnovia.auto.stubs.cloud

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.IBinder
import android.os.Parcelable
import com.jallatec.eas.framework.sdk.common.internal.IEASFrameworkService
import com.jallatec.sdk.openapi.msg.EASFrameworkMessage
import com.jallatec.sdk.openapi.msg.SupportServiceRetMessage
import com.jallaza.sdk.cloud.CloudAPI
import com.jallaza.sdk.cloud.ICloudCallback
import com.jallaza.sdk.cloud.IMqttSubscribeCallback
import com.jallaza.sdk.cloud.bean.BooleanAutoSafeParcelable
import com.jallaza.sdk.cloud.bean.StringAutoSafeParcelable
import com.jallaza.sdk.cloud.utils.ParcelableUtil
import org.json.JSONObject
import org.robolectric.Shadows
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.concurrent.thread

/**
 * Stand-in for the head unit's cloud and MQTT service, the other end of EASCloudAPIImpl: it keeps
 * a cloud session, relays API requests to their server (the local server in a run) and answers
 * through the registered cloud callback, and holds an always-up MQTT connection whose topic
 * subscribers get what a run [publish]es.
 */
object CloudServiceStandIn : IEASFrameworkService.Stub() {
    val sessionToken = UUID.randomUUID().toString()
    const val SESSION_SCOPE = "ALL"

    private val cloudCallbacks = CopyOnWriteArrayList<ICloudCallback>()
    private val topics = ConcurrentHashMap<String, IMqttSubscribeCallback>()

    /** Makes the service bindable by CloudAPI.init. */
    fun register(application: Application) {
        Shadows.shadowOf(application).setComponentNameAndServiceForBindServiceForIntent(
            Intent(CloudAPI.ACTION_CLOUD_SERVICE).setPackage(CloudAPI.SERVICE_PACKAGE),
            ComponentName(CloudAPI.SERVICE_PACKAGE, "CloudService"),
            this,
        )
    }

    /** Delivers [payload] to the subscriber of [topic]; false when nobody subscribed it. */
    fun publish(topic: String, payload: String): Boolean {
        val callback = topics[topic] ?: return false
        callback.onMessageArrived(topic, payload.toByteArray())
        return true
    }

    fun isSubscribed(topic: String) = topics.containsKey(topic)

    override fun sendMessage(msg: EASFrameworkMessage): SupportServiceRetMessage = when (msg.mMethod) {
        "cloudService/getSessionToken" -> reply(StringAutoSafeParcelable().apply { value = sessionToken })
        "cloudService/getSessionScope" -> reply(StringAutoSafeParcelable().apply { value = SESSION_SCOPE })
        "mqttService/isMqttConnected" -> reply(BooleanAutoSafeParcelable().apply { isValue = true })
        "cloudService/postApiRequest" -> {
            relay(JSONObject(ParcelableUtil.unMarshall(msg.mData, StringAutoSafeParcelable.CREATOR).value))
            reply(null)
        }
        else -> SupportServiceRetMessage(404, "unknown method ${msg.mMethod}", ByteArray(0))
    }

    override fun sendMessageAndBinder(msg: EASFrameworkMessage, binder: IBinder): SupportServiceRetMessage {
        when (msg.mMethod) {
            "cloudService/registerCallback" -> cloudCallbacks.addIfAbsent(ICloudCallback.Stub.asInterface(binder))
            // The connection never drops, so there is nothing to tell the connect listeners.
            "mqttService/registerMqttConnectListener" -> Unit
            "mqttService/subscribeMqttTopic" -> {
                val topic = ParcelableUtil.unMarshall(msg.mData, StringAutoSafeParcelable.CREATOR).value
                val callback = IMqttSubscribeCallback.Stub.asInterface(binder)
                topics[topic] = callback
                callback.onSubscribeSuccess(topic)
            }
            "mqttService/unsubscribeMqttTopic" ->
                topics.remove(ParcelableUtil.unMarshall(msg.mData, StringAutoSafeParcelable.CREATOR).value)
            else -> return SupportServiceRetMessage(404, "unknown method ${msg.mMethod}", ByteArray(0))
        }
        return reply(BooleanAutoSafeParcelable().apply { isValue = true })
    }

    /** Sends the request on its way and answers, later, with {code: 10000, msg, body: the server's reply}. */
    private fun relay(param: JSONObject) = thread {
        val url = param.getString("baseUrl").trimEnd('/') + "/" + param.getString("path").trimStart('/')
        val answer = JSONObject()
        try {
            val conn = URL(url).openConnection() as HttpURLConnection
            conn.requestMethod = "POST"
            conn.doOutput = true
            param.optJSONObject("headers")?.let { h -> h.keys().forEach { conn.setRequestProperty(it, h.optString(it)) } }
            conn.outputStream.use { it.write(param.optString("jsonObj").toByteArray()) }
            val body = (if (conn.responseCode < 400) conn.inputStream else conn.errorStream).use { it.readBytes().decodeToString() }
            answer.put("code", 10000).put("msg", "success").put("body", JSONObject(body))
        } catch (e: Exception) {
            answer.put("code", 10001).put("msg", e.message)
        }
        cloudCallbacks.forEach {
            it.onApiRequestResponse(param.optString("packageName"), param.optString("requestId"),
                param.optString("baseUrl"), param.optString("path"), answer.toString())
        }
    }

    private fun reply(data: Parcelable?) =
        SupportServiceRetMessage(200, "success", data?.let { ParcelableUtil.marshall(it) } ?: ByteArray(0))
}
