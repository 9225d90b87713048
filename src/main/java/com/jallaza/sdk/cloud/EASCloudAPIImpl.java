/*
 * Forwards cloud session and MQTT requests to a remote framework service as EASFrameworkMessage
 * calls sent through MsgAPI. Each call names a "service/method" path and carries a marshalled
 * parcelable payload. Synchronous queries unmarshal a String or boolean from the reply.
 * Asynchronous results come back through four binder stubs, which are handed to the service by the
 * register, subscribe and publish calls and fan each event out to listeners kept in concurrent
 * sets and maps keyed by request id, topic or user context. init supplies the service, and most
 * public operations return early while isNotAlive() or mService is null.
 */
package com.jallaza.sdk.cloud;

import android.text.TextUtils;
import android.util.Log;

import com.jallatec.eas.framework.sdk.Singleton;
import com.jallatec.eas.framework.sdk.common.exception.EASFrameworkException;
import com.jallatec.eas.framework.sdk.common.internal.IApi;
import com.jallatec.eas.framework.sdk.common.internal.IEASFrameworkService;
import com.jallatec.eas.framework.sdk.common.internal.MsgAPI;
import com.jallatec.sdk.openapi.msg.EASFrameworkMessage;
import com.jallatec.sdk.openapi.msg.SupportServiceRetMessage;
import com.jallaza.sdk.cloud.bean.BooleanAutoSafeParcelable;
import com.jallaza.sdk.cloud.bean.MqttPublishAutoSafeParcelable;
import com.jallaza.sdk.cloud.bean.StringAutoSafeParcelable;
import com.jallaza.sdk.cloud.utils.ParcelableUtil;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONObject;

/**
 * Every service reply is judged by its code: anything other than 200 counts as failure and is
 * either logged or turned into an exception by MsgAPI.getException, depending on the method.
 */
public class EASCloudAPIImpl extends IApi<IEASFrameworkService> implements InternalCloudAPI {

    private final static String TAG = "EASCloudAPIImpl";

    /**
     * Receives session scope and token changes from mCloudCallback; the copy-on-write set drops
     * duplicates and lets binder threads iterate while app threads add or remove.
     */
    private final Set<ICloudListener> mCloudListeners = new CopyOnWriteArraySet<>();
    /**
     * Fed by mMqttConnectCallback; the service-side connect listener is registered on each add and
     * unregistered when this set becomes empty.
     */
    private final Set<IMqttConnectListener> mqttConnectListeners = new CopyOnWriteArraySet<>();
    /**
     * Subscribe listeners per topic; only the first listener for a topic causes a subscribe
     * request, and incoming messages are routed by looking up the topic here.
     */
    private final Map<String, CopyOnWriteArrayList<IMqttSubscribeListener>> mqttSubscribeListeners =
            new ConcurrentHashMap<>();
    /**
     * Publish listeners per userContext; an entry lives from publishMqttMessage until the service
     * reports success or failure for that context, then it is removed.
     */
    private final Map<String, CopyOnWriteArrayList<IMqttPublishListener>> mqttPublishListeners =
            new ConcurrentHashMap<>();

    /**
     * One flat list for push messages of every topic, so each listener receives every push
     * delivered to mqttPushMessageCallback regardless of the topic it subscribed with.
     */
    private final List<IMqttPushMessageListener> mPushMessageListeners = new CopyOnWriteArrayList<>();
    /**
     * Pending callbacks keyed by the UUID request id sent in the request JSON; an entry leaves
     * when its response arrives or when the send fails.
     */
    private final Map<String, IApiRequestCallback> mApiRequestListeners = new ConcurrentHashMap<>();

    /**
     * Delegates to gProxy, whose create method supplies the EASCloudAPIImpl instance returned
     * here.
     */
    public static EASCloudAPIImpl get() {
        return gProxy.get();
    }

    private static Singleton<EASCloudAPIImpl> gProxy = new Singleton<EASCloudAPIImpl>() {
        @Override
        public EASCloudAPIImpl create() {
            return new EASCloudAPIImpl();
        }
    };

    /**
     * Called from init after a new service is attached. Cloud listeners survive the reconnect, so
     * their callback binder is registered again with the new service; a failure there is only
     * printed.
     */
    private void recoveryCallbackIfNeeded() {
        if (!mCloudListeners.isEmpty()) {
            try {
                registerCloudCallback();
            } catch (EASFrameworkException e) {
                e.printStackTrace();
            }
        }
        // MQTT listener state is discarded rather than restored, so callers must register connect
        // listeners, subscribe and publish again after init; mApiRequestListeners is left
        // untouched.
        mqttConnectListeners.clear();
        mqttSubscribeListeners.clear();
        mqttPublishListeners.clear();
        mPushMessageListeners.clear();
    }

    /**
     * Builds a JSON request with a fresh UUID requestId and sends it to
     * cloudService/getApiRequest; the reply only tells whether the request was accepted. The
     * response body arrives later through mCloudCallback.onApiRequestResponse, and mCloudCallback
     * reaches the service only through registerCloudCallback.
     */
    @Override
    public void getApiRequest(String packageName, String baseUrl, String path, Map<String, String> headerMap, IApiRequestCallback callback) {
        Log.i(TAG, "call getApiRequest");
        // Missing packageName, baseUrl or path returns at once without any callback being invoked.
        if (TextUtils.isEmpty(packageName) || TextUtils.isEmpty(baseUrl) || TextUtils.isEmpty(path)) {
            Log.e(TAG, "packageName or baseUrl or path is null");
            return;
        }
        if (isNotAlive() || mService == null) {
            return;
        }

        JSONObject param = new JSONObject();
        String requestId = UUID.randomUUID().toString();
        try {
            param.put("packageName", packageName);
            param.put("requestId", requestId);
            param.put("baseUrl", baseUrl);
            param.put("path", path);
            // A null or empty header map leaves the "headers" key out; otherwise each entry
            // becomes a string field of a nested JSON object.
            if (headerMap != null && !headerMap.isEmpty()) {
                JSONObject headerJson = new JSONObject();
                for (Map.Entry<String, String> entry : headerMap.entrySet()) {
                    headerJson.put(entry.getKey(), entry.getValue());
                }
                param.put("headers", headerJson);
            }
        } catch (Exception e) {
            // If a put throws, the exception is only printed and the request is still sent with
            // the fields added before it.
            e.printStackTrace();
        }

        if (TextUtils.isEmpty(param.toString())) {
            Log.e(TAG, "call getApiRequest param is NULL");
            return;
        }

        // The whole JSON text travels as the value of a StringAutoSafeParcelable, marshalled into
        // the message data.
        StringAutoSafeParcelable dataPck = new StringAutoSafeParcelable();
        dataPck.setValue(param.toString());
        EASFrameworkMessage msg = new EASFrameworkMessage(
                "cloud",
                "cloud",
                "cloudService/getApiRequest",
                ParcelableUtil.marshall(dataPck),
                new byte[0]);
        try {
            // The callback is stored under the UUID requestId before the send, and dropped again when
            // the send fails. onApiRequestResponse removes it, so it fires at most once per request.
            if (callback != null) {
                mApiRequestListeners.put(requestId, callback);
            }
            SupportServiceRetMessage resultMsg = MsgAPI.sendMsg(mService, msg);
            // A rejected send removes the stored callback, so the caller hears nothing back for
            // this request.
            if (resultMsg.mCode != 200) {
                mApiRequestListeners.remove(requestId);
                Log.e(TAG, String.format(">> method = %s, code=%d, msg=%s <<",
                        msg.mMethod, resultMsg.mCode, resultMsg.mMsg));
            }
        } catch (Throwable e) {
            mApiRequestListeners.remove(requestId);
            e.printStackTrace();
        }
    }

    /**
     * Blocking query of the MQTT service; null covers every failure case: not alive, a non-200
     * reply, or any throwable from the send.
     */
    @Override
    public String getMqttSessionToken() {
        Log.i(TAG, "call getMqttSessionToken");
        if (isNotAlive() || mService == null) {
            return null;
        }

        EASFrameworkMessage msg = new EASFrameworkMessage(
                "cloud",
                "mqttService",
                "mqttService/getMqttSessionToken",
                new byte[0], // data
                new byte[0]);

        SupportServiceRetMessage resultMsg;
        try {
            resultMsg = MsgAPI.sendMsg(mService, msg);
            if (resultMsg.mCode != 200) {
                Log.e(TAG, String.format(">> method = %s, code=%d, msg=%s <<",
                        msg.mMethod, resultMsg.mCode, resultMsg.mMsg));
                return null;
            }
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }

        // The reply data holds a marshalled StringAutoSafeParcelable whose value is returned as
        // is.
        StringAutoSafeParcelable res = ParcelableUtil.unMarshall(resultMsg.mData, StringAutoSafeParcelable.CREATOR);
        return res.getValue();
    }

    /**
     * Same request pattern as getMqttSessionToken, sent to the cloudService/getSessionScope path
     * instead.
     */
    @Override
    public String getSessionScope() {
        Log.i(TAG, "call getSessionScope");
        if (isNotAlive() || mService == null) {
            return null;
        }

        EASFrameworkMessage msg = new EASFrameworkMessage(
                "cloud",
                "cloud",
                "cloudService/getSessionScope",
                new byte[0], // data
                new byte[0]);

        SupportServiceRetMessage resultMsg;
        try {
            resultMsg = MsgAPI.sendMsg(mService, msg);
            if (resultMsg.mCode != 200) {
                Log.e(TAG, String.format(">> method = %s, code=%d, msg=%s <<",
                        msg.mMethod, resultMsg.mCode, resultMsg.mMsg));
                return null;
            }
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }

        StringAutoSafeParcelable res = ParcelableUtil.unMarshall(resultMsg.mData, StringAutoSafeParcelable.CREATOR);
        return res.getValue();
    }

    /**
     * Same request pattern again, sent to the cloudService/getSessionToken path; null on any
     * failure.
     */
    @Override
    public String getSessionToken() {
        Log.i(TAG, "call getSessionToken");
        if (isNotAlive() || mService == null) {
            return null;
        }

        EASFrameworkMessage msg = new EASFrameworkMessage(
                "cloud",
                "cloud",
                "cloudService/getSessionToken",
                new byte[0], // data
                new byte[0]);

        SupportServiceRetMessage resultMsg;
        try {
            resultMsg = MsgAPI.sendMsg(mService, msg);
            if (resultMsg.mCode != 200) {
                Log.e(TAG, String.format(">> method = %s, code=%d, msg=%s <<",
                        msg.mMethod, resultMsg.mCode, resultMsg.mMsg));
                return null;
            }
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }

        StringAutoSafeParcelable res = ParcelableUtil.unMarshall(resultMsg.mData, StringAutoSafeParcelable.CREATOR);
        return res.getValue();
    }

    /**
     * super.init runs first because recoveryCallbackIfNeeded sends its registration through
     * mService.
     */
    @Override
    public void init(IEASFrameworkService service) {
        super.init(service);
        recoveryCallbackIfNeeded();
    }

    /**
     * Returns false both when the service reports no connection and when the query itself fails,
     * so callers cannot tell the two apart.
     */
    @Override
    public boolean isMqttConnected() {
        Log.i(TAG, "call isMqttConnected");
        if (isNotAlive() || mService == null) {
            return false;
        }

        EASFrameworkMessage msg = new EASFrameworkMessage(
                "cloud",
                "mqttService",
                "mqttService/isMqttConnected",
                new byte[0], // data
                new byte[0]);

        SupportServiceRetMessage resultMsg;
        try {
            resultMsg = MsgAPI.sendMsg(mService, msg);
            if (resultMsg.mCode != 200) {
                Log.e(TAG, String.format(">> method = %s, code=%d, msg=%s <<",
                        msg.mMethod, resultMsg.mCode, resultMsg.mMsg));
                return false;
            }
        } catch (Throwable e) {
            e.printStackTrace();
            return false;
        }

        BooleanAutoSafeParcelable res = ParcelableUtil.unMarshall(resultMsg.mData, BooleanAutoSafeParcelable.CREATOR);
        return res.isValue();
    }

    /**
     * Same flow as getApiRequest, sent to cloudService/postApiRequest with the request body added.
     */
    @Override
    public void postApiRequest(String packageName, String baseUrl, String path, String jsonStr, Map<String, String> headerMap, IApiRequestCallback callback) {
        Log.i(TAG, "call postApiRequest");
        if (TextUtils.isEmpty(packageName) || TextUtils.isEmpty(baseUrl) || TextUtils.isEmpty(path)) {
            Log.e(TAG, "packageName or baseUrl or path is null");
            return;
        }
        if (isNotAlive() || mService == null) {
            return;
        }

        JSONObject param = new JSONObject();
        String requestId = UUID.randomUUID().toString();
        try {
            param.put("packageName", packageName);
            param.put("requestId", requestId);
            param.put("baseUrl", baseUrl);
            param.put("path", path);
            // jsonStr is stored as a JSON string value, not as a nested object; a null jsonStr
            // leaves the key out, since JSONObject.put with a null value removes the name.
            param.put("jsonObj", jsonStr);

            if (headerMap != null && !headerMap.isEmpty()) {
                JSONObject headerJson = new JSONObject();
                for (Map.Entry<String, String> entry : headerMap.entrySet()) {
                    headerJson.put(entry.getKey(), entry.getValue());
                }
                param.put("headers", headerJson);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (TextUtils.isEmpty(param.toString())) {
            Log.e(TAG, "call getApiRequest param is NULL");
            return;
        }

        StringAutoSafeParcelable dataPck = new StringAutoSafeParcelable();
        dataPck.setValue(param.toString());
        EASFrameworkMessage msg = new EASFrameworkMessage(
                "cloud",
                "cloud",
                "cloudService/postApiRequest",
                ParcelableUtil.marshall(dataPck),
                new byte[0]);
        try {
            // The callback is stored before the send so that a response racing the send reply
            // still finds it.
            if (callback != null) {
                mApiRequestListeners.put(requestId, callback);
            }
            SupportServiceRetMessage resultMsg = MsgAPI.sendMsg(mService, msg);
            if (resultMsg.mCode != 200) {
                mApiRequestListeners.remove(requestId);
                Log.e(TAG, String.format(">> method = %s, code=%d, msg=%s <<",
                        msg.mMethod, resultMsg.mCode, resultMsg.mMsg));
            }
        } catch (Throwable e) {
            mApiRequestListeners.remove(requestId);
            e.printStackTrace();
        }
    }

    /**
     * Publishes a payload and tracks listeners under userContext. Returns true only when the
     * service accepts the publish; the final outcome arrives later through mMqttPublishCallback,
     * which notifies every listener of that context once and then drops the entry.
     */
    @Override
    public boolean publishMqttMessage(String pubTopic, byte[] message, String userContext, IMqttPublishListener listener) {
        Log.i(TAG, "call subscribeMqttTopic.");
        // userContext is required because it is the key the publish callback uses to find the
        // listeners.
        if (isNotAlive() || mService == null || listener == null ||
                TextUtils.isEmpty(pubTopic) ||
                TextUtils.isEmpty(userContext) ||
                message == null) {
            Log.e(TAG, "SubscribeMqttTopic fail, topic: " + pubTopic + " userContext: " + userContext);
            return false;
        }

        CopyOnWriteArrayList<IMqttPublishListener> listeners;
        // Locking the map makes the get-then-put atomic against concurrent publishes and against
        // the cleanup in the catch block below.
        synchronized (mqttPublishListeners) {
            listeners = mqttPublishListeners.get(userContext);
            if (listeners != null) {
                // The same listener added twice under one context is kept once, so it is notified
                // once.
                if (!listeners.contains(listener)) {
                    listeners.add(listener);
                }
            } else {
                listeners = new CopyOnWriteArrayList<>();
                listeners.add(listener);
                mqttPublishListeners.put(userContext, listeners);
            }
        }

        try {
            MqttPublishAutoSafeParcelable packageData = new MqttPublishAutoSafeParcelable();
            packageData.setTopic(pubTopic);
            packageData.setPayload(message);
            packageData.setUserContext(userContext);

            EASFrameworkMessage msg = new EASFrameworkMessage(
                    "cloud",
                    "mqttService",
                    "mqttService/publishMqttMessage",
                    ParcelableUtil.marshall(packageData),
                    new byte[0]);

            // The publish callback binder travels with every publish so the service can report
            // success or failure per userContext.
            SupportServiceRetMessage resultMsg = MsgAPI.sendMsgAndBinder(mService, msg, mMqttPublishCallback.asBinder());
            if (resultMsg.mCode != 200) {
                Log.e(TAG,
                        String.format(">> server internal error, method = %s, code = %d, msg = %s <<",
                                msg.mMethod, resultMsg.mCode, resultMsg.mMsg));
                // Thrown so the catch block below runs the same cleanup as for transport errors.
                throw MsgAPI.getException(resultMsg.mCode, resultMsg.mMsg);
            }

            BooleanAutoSafeParcelable res = ParcelableUtil.unMarshall(resultMsg.mData, BooleanAutoSafeParcelable.CREATOR);
            if (res.isValue()) {
                return true;
            }
            Log.e(TAG, "PublishMqttMessage failed...");
            // A false answer drops the whole context entry, including listeners added by earlier
            // publishes that are still pending under the same userContext.
            mqttPublishListeners.remove(userContext);
        } catch (Throwable e) {
            e.printStackTrace();
            // On an exception only this listener is removed. The entry is dropped only when it is
            // now empty and the map still holds this very list, so a list that replaced it
            // meanwhile is kept.
            synchronized (mqttPublishListeners) {
                listeners.remove(listener);
                if (listeners.isEmpty() && mqttPublishListeners.get(userContext) == listeners) {
                    mqttPublishListeners.remove(userContext);
                }
            }
        }

        return false;
    }

    /**
     * Hands mCloudCallback to the service; synchronized so only one registration or unregistration
     * exchange runs at a time on this instance. It does not check isNotAlive, and a non-200 reply
     * is raised as an EASFrameworkException.
     */
    public synchronized boolean registerCloudCallback() throws EASFrameworkException {
        Log.i(TAG, "call registerCloudCallback");
        EASFrameworkMessage msg = new EASFrameworkMessage(
                "cloud",
                "cloud",
                "cloudService/registerCallback",
                new byte[0], // data
                new byte[0]);

        SupportServiceRetMessage resultMsg = MsgAPI.sendMsgAndBinder(mService, msg,
                mCloudCallback.asBinder());
        if (resultMsg.mCode != 200) {
            Log.e(TAG,
                    String.format(">> server internal error, method = %s, code = %d, msg = %s <<",
                            msg.mMethod, resultMsg.mCode, resultMsg.mMsg));
            throw MsgAPI.getException(resultMsg.mCode, resultMsg.mMsg);
        }

        BooleanAutoSafeParcelable res = ParcelableUtil.unMarshall(resultMsg.mData, BooleanAutoSafeParcelable.CREATOR);
        return res.isValue();
    }

    @Override
    public boolean registerCloudListener(ICloudListener listener) {
        Log.i(TAG, "call registerCloudListener listener : " + listener);
        if (isNotAlive() || mService == null || listener == null) {
            return false;
        }

        // An already registered listener returns true without contacting the service.
        if (mCloudListeners.contains(listener)) {
            return true;
        }

        try {
            // Each new listener re-sends the registration, and the listener is added only when the
            // service answers true.
            if (registerCloudCallback()) {
                return mCloudListeners.add(listener);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Hands mMqttConnectCallback to the service and returns its boolean answer; non-200 replies
     * are thrown as EASFrameworkException.
     */
    public synchronized boolean registerMqttConnectListener() throws EASFrameworkException {
        Log.i(TAG, "call registerCloudCallback");
        EASFrameworkMessage msg = new EASFrameworkMessage(
                "cloud",
                "mqttService",
                "mqttService/registerMqttConnectListener",
                new byte[0], // data
                new byte[0]);

        SupportServiceRetMessage resultMsg = MsgAPI.sendMsgAndBinder(mService, msg, mMqttConnectCallback.asBinder());
        if (resultMsg.mCode != 200) {
            Log.e(TAG,
                    String.format(">> server internal error, method = %s, code = %d, msg = %s <<",
                            msg.mMethod, resultMsg.mCode, resultMsg.mMsg));
            throw MsgAPI.getException(resultMsg.mCode, resultMsg.mMsg);
        }

        BooleanAutoSafeParcelable res = ParcelableUtil.unMarshall(resultMsg.mData, BooleanAutoSafeParcelable.CREATOR);
        return res.isValue();
    }

    /**
     * Mirrors registerCloudListener for connect events: a duplicate returns true at once, and a
     * new listener is added only after the service registration succeeds.
     */
    @Override
    public boolean registerMqttConnectListener(IMqttConnectListener listener) {
        Log.i(TAG, "call registerMqttConnectListener : " + listener);
        if (isNotAlive() || mService == null || listener == null) {
            return false;
        }
        if (mqttConnectListeners.contains(listener)) {
            return true;
        }
        try {
            if (registerMqttConnectListener()) {
                return mqttConnectListeners.add(listener);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Joins listener to the topic's list; only when no list exists yet is a subscribe request
     * sent. Returns true once the service accepts, and delivery of subscribe success or failure
     * comes later through mMqttSubscribeCallback.
     */
    @Override
    public boolean subscribeMqttTopic(String topic, IMqttSubscribeListener listener) {
        Log.i(TAG, "call subscribeMqttTopic.");
        if (isNotAlive() || mService == null || listener == null || TextUtils.isEmpty(topic)) {
            Log.e(TAG, "SubscribeMqttTopic failed, is empty.");
            return false;
        }

        CopyOnWriteArrayList<IMqttSubscribeListener> listeners;
        synchronized (mqttSubscribeListeners) {
            listeners = mqttSubscribeListeners.get(topic);
            // An existing list means the topic is already subscribed or being subscribed, so the
            // call returns true without asking the service.
            if (listeners != null) {
                if (!listeners.contains(listener)) {
                    listeners.add(listener);
                }
                return true;
            }

            // The list is published before the request so messages arriving right after the
            // subscribe already find their listener.
            listeners = new CopyOnWriteArrayList<>();
            listeners.add(listener);
            mqttSubscribeListeners.put(topic, listeners);
        }

        try {
            if (subscribeMqttTopicListener(topic)) {
                return true;
            }
            Log.e(TAG, "SubscribeMqttTopic failed.");
            // A rejected or failed subscribe removes the whole topic entry, including any
            // listeners that joined in the meantime.
            mqttSubscribeListeners.remove(topic);
        } catch (Throwable e) {
            e.printStackTrace();
            mqttSubscribeListeners.remove(topic);
        }

        return false;
    }

    /**
     * Sends the topic to mqttService/subscribeMqttTopic together with the subscribe callback
     * binder; synchronized, with non-200 replies thrown as EASFrameworkException.
     */
    public synchronized boolean subscribeMqttTopicListener(String topic) throws EASFrameworkException {
        Log.i(TAG, "call subscribeMqttTopicListener");
        StringAutoSafeParcelable topicPck = new StringAutoSafeParcelable();
        topicPck.setValue(topic);
        EASFrameworkMessage msg = new EASFrameworkMessage(
                "cloud",
                "mqttService",
                "mqttService/subscribeMqttTopic",
                ParcelableUtil.marshall(topicPck),
                new byte[0]);

        SupportServiceRetMessage resultMsg = MsgAPI.sendMsgAndBinder(mService, msg, mMqttSubscribeCallback.asBinder());
        if (resultMsg.mCode != 200) {
            Log.e(TAG,
                    String.format(">> server internal error, method = %s, code = %d, msg = %s <<",
                            msg.mMethod, resultMsg.mCode, resultMsg.mMsg));
            throw MsgAPI.getException(resultMsg.mCode, resultMsg.mMsg);
        }

        BooleanAutoSafeParcelable res = ParcelableUtil.unMarshall(resultMsg.mData, BooleanAutoSafeParcelable.CREATOR);
        return res.isValue();
    }

    /**
     * Subscribes listener for push messages on topic. Returns true when the listener is already
     * present or when the service accepts; in the second case the listener is added only after the
     * accepting reply.
     */
    @Override
    public boolean subscribePushMessage(String topic, IMqttPushMessageListener listener) {
        Log.i(TAG, "call subscribePushMessage.");
        if (isNotAlive() || mService == null || listener == null || TextUtils.isEmpty(topic)) {
            Log.e(TAG, "subscribePushMessage fail.");
            return false;
        }
        // Duplicates are detected by listener alone, so a known listener with a different topic
        // returns true without a new subscribe request.
        if (mPushMessageListeners.contains(listener)) {
            return true;
        }

        StringAutoSafeParcelable packageData = new StringAutoSafeParcelable();
        packageData.setValue(topic);

        EASFrameworkMessage msg = new EASFrameworkMessage(
                "cloud",
                "mqttService",
                "mqttService/subscribePushMessage",
                ParcelableUtil.marshall(packageData),
                new byte[0]);

        try {
            // Every new listener sends its own subscribe request, while the unsubscribe in
            // unSubscribePushMessage is sent only when the last listener leaves.
            SupportServiceRetMessage resultMsg = MsgAPI.sendMsgAndBinder(mService, msg, mqttPushMessageCallback.asBinder());
            if (resultMsg.mCode != 200) {
                Log.e(TAG,
                        String.format(">> server internal error, method = %s, code = %d, msg = %s <<",
                                msg.mMethod, resultMsg.mCode, resultMsg.mMsg));
                throw MsgAPI.getException(resultMsg.mCode, resultMsg.mMsg);
            }

            BooleanAutoSafeParcelable res = ParcelableUtil.unMarshall(resultMsg.mData, BooleanAutoSafeParcelable.CREATOR);
            if (res.isValue()) {
                mPushMessageListeners.add(listener);
                return true;
            }
            Log.e(TAG, "SubscribePushMessage failed...");
        } catch (EASFrameworkException e) {
            throw new RuntimeException(e);
        }

        return false;
    }

    @Override
    public boolean unRegisterCloudListener(ICloudListener listener) throws EASFrameworkException {
        Log.i(TAG, "call unRegisterCloudListener listener : " + listener);
        if (listener == null || mService == null || isNotAlive()) {
            return false;
        }

        if (!mCloudListeners.contains(listener)) {
            Log.i(TAG, "ICloudListener has been removed");
            return true;
        }

        boolean unRegisterResult = mCloudListeners.remove(listener);
        // The callback binder stays registered while any listener remains, since mCloudCallback
        // serves all of them.
        if (mCloudListeners.isEmpty()) {
            unRegisterResult = unregisterCloudCallback();
        }
        return unRegisterResult;
    }

    @Override
    public boolean unRegisterMqttConnectListener(IMqttConnectListener listener) {
        Log.i(TAG, "call unRegisterMqttConnectListener listener : " + listener);
        if (listener == null || mService == null || isNotAlive()) {
            return false;
        }

        if (!mqttConnectListeners.contains(listener)) {
            Log.i(TAG, "IMqttConnectListener has been removed");
            return true;
        }

        boolean unRegisterResult = mqttConnectListeners.remove(listener);
        if (mqttConnectListeners.isEmpty()) {
            try {
                unRegisterResult = unregisterMqttConnectListener();
            } catch (EASFrameworkException e) {
                Log.e(TAG, "unRegisterMqttConnectListener error : " + e.getMsg());
            }
        }
        return unRegisterResult;
    }

    @Override
    public boolean unSubscribeMqttTopic(String topic, IMqttSubscribeListener listener) {
        Log.i(TAG, "call unSubscribeMqttTopic.");
        if (isNotAlive() || mService == null || listener == null || TextUtils.isEmpty(topic)) {
            Log.e(TAG, "SubscribeMqttTopic fail.");
            return false;
        }

        List<IMqttSubscribeListener> listeners = mqttSubscribeListeners.get(topic);
        if (listeners != null) {
            listeners.remove(listener);
        }

        if (listeners == null || !listeners.isEmpty()) {
            return true;
        }

        try {
            // The topic entry is dropped only on a true answer; a false answer still returns true
            // and leaves the empty list in the map.
            if (unSubscribeMqttTopicListener(topic)) {
                mqttSubscribeListeners.remove(topic);
            }
            return true;
        } catch (Throwable e) {
            Log.e(TAG, "unSubscribeMqttTopic error : " + e.getMessage());
        }
        return false;
    }

    /**
     * Sends the topic to mqttService/unsubscribeMqttTopic with the same subscribe callback binder
     * used for subscribing; synchronized, non-200 thrown.
     */
    public synchronized boolean unSubscribeMqttTopicListener(String topic) throws EASFrameworkException {
        Log.i(TAG, "call unSubscribeMqttTopicListener");
        StringAutoSafeParcelable topicPck = new StringAutoSafeParcelable();
        topicPck.setValue(topic);
        EASFrameworkMessage msg = new EASFrameworkMessage(
                "cloud",
                "mqttService",
                "mqttService/unsubscribeMqttTopic",
                ParcelableUtil.marshall(topicPck),
                new byte[0]);

        SupportServiceRetMessage resultMsg = MsgAPI.sendMsgAndBinder(mService, msg, mMqttSubscribeCallback.asBinder());
        if (resultMsg.mCode != 200) {
            Log.e(TAG,
                    String.format(">> server internal error, method = %s, code = %d, msg = %s <<",
                            msg.mMethod, resultMsg.mCode, resultMsg.mMsg));
            throw MsgAPI.getException(resultMsg.mCode, resultMsg.mMsg);
        }

        BooleanAutoSafeParcelable res = ParcelableUtil.unMarshall(resultMsg.mData, BooleanAutoSafeParcelable.CREATOR);
        return res.isValue();
    }

    @Override
    public boolean unSubscribePushMessage(String topic, IMqttPushMessageListener listener) {
        Log.i(TAG, "call unSubscribePushMessage.");
        if (isNotAlive() || mService == null || listener == null || TextUtils.isEmpty(topic)) {
            Log.e(TAG, "unSubscribePushMessage fail.");
            return false;
        }
        if (!mPushMessageListeners.contains(listener)) {
            return false;
        }

        mPushMessageListeners.remove(listener);
        // Only the topic passed on this call is sent, whatever topics the earlier subscribe
        // requests used.
        if (mPushMessageListeners.isEmpty()) {
            StringAutoSafeParcelable packageData = new StringAutoSafeParcelable();
            packageData.setValue(topic);

            EASFrameworkMessage msg = new EASFrameworkMessage(
                    "cloud",
                    "mqttService",
                    "mqttService/unSubscribePushMessage",
                    ParcelableUtil.marshall(packageData),
                    new byte[0]);

            try {
                SupportServiceRetMessage resultMsg = MsgAPI.sendMsgAndBinder(mService, msg, mqttPushMessageCallback.asBinder());
                if (resultMsg.mCode != 200) {
                    Log.e(TAG,
                            String.format(">> server internal error, method = %s, code = %d, msg = %s <<",
                                    msg.mMethod, resultMsg.mCode, resultMsg.mMsg));
                    throw MsgAPI.getException(resultMsg.mCode, resultMsg.mMsg);
                }

                BooleanAutoSafeParcelable res = ParcelableUtil.unMarshall(resultMsg.mData, BooleanAutoSafeParcelable.CREATOR);
                if (res.isValue()) {
                    return true;
                }
                // A false answer puts the listener back so the local list still matches the active
                // service subscription.
                mPushMessageListeners.add(listener);
                Log.e(TAG, "SubscribePushMessage failed...");
            } catch (EASFrameworkException e) {
                // Converted to an unchecked RuntimeException as in subscribePushMessage; the
                // listener stays removed in this case.
                throw new RuntimeException(e);
            }
        }

        return false;
    }


    /**
     * Counterpart of registerCloudCallback, sending the same mCloudCallback binder so the service
     * can identify which callback to drop.
     */
    public synchronized boolean unregisterCloudCallback() throws EASFrameworkException {
        Log.i(TAG, "call unregisterCloudCallback");
        EASFrameworkMessage msg = new EASFrameworkMessage(
                "cloud",
                "cloud",
                "cloudService/unregisterCallback",
                new byte[0], // data
                new byte[0]);

        SupportServiceRetMessage resultMsg = MsgAPI.sendMsgAndBinder(mService, msg,
                mCloudCallback.asBinder());
        if (resultMsg.mCode != 200) {
            Log.e(TAG,
                    String.format(">> server internal error, method = %s, code = %d, msg = %s <<",
                            msg.mMethod, resultMsg.mCode, resultMsg.mMsg));
            throw MsgAPI.getException(resultMsg.mCode, resultMsg.mMsg);
        }

        BooleanAutoSafeParcelable res = ParcelableUtil.unMarshall(resultMsg.mData, BooleanAutoSafeParcelable.CREATOR);
        return res.isValue();
    }

    /**
     * Counterpart of registerMqttConnectListener(), sending the same mMqttConnectCallback binder.
     */
    public synchronized boolean unregisterMqttConnectListener() throws EASFrameworkException {
        Log.i(TAG, "call unregisterMqttConnectListener");
        EASFrameworkMessage msg = new EASFrameworkMessage(
                "cloud",
                "mqttService",
                "mqttService/unregisterMqttConnectListener",
                new byte[0], // data
                new byte[0]);

        SupportServiceRetMessage resultMsg = MsgAPI.sendMsgAndBinder(mService, msg, mMqttConnectCallback.asBinder());
        if (resultMsg.mCode != 200) {
            Log.e(TAG,
                    String.format(">> server internal error, method = %s, code = %d, msg = %s <<",
                            msg.mMethod, resultMsg.mCode, resultMsg.mMsg));
            throw MsgAPI.getException(resultMsg.mCode, resultMsg.mMsg);
        }

        BooleanAutoSafeParcelable res = ParcelableUtil.unMarshall(resultMsg.mData, BooleanAutoSafeParcelable.CREATOR);
        return res.isValue();
    }

    /**
     * Receives cloud events from the service on binder threads; API responses go to one pending
     * callback, while scope and token changes go to every cloud listener.
     */
    private ICloudCallback.Stub mCloudCallback = new ICloudCallback.Stub() {
        @Override
        public void onApiRequestResponse(String packageName, String requestId, String baseUrl, String path, String responseJson) {
            Log.i(TAG, "onApiRequestResponse packageName: " + packageName
                    + " requestId: " + requestId
                    + " baseUrl: " + baseUrl
                    + " path: " + path
                    + " response: " + responseJson);
            // Removing by id delivers each response to its own callback; an id with no stored
            // callback, such as a request made without one, is only logged.
            IApiRequestCallback listener = mApiRequestListeners.remove(requestId);
            if (null != listener) {
                listener.onApiRequestResponse(responseJson);
            }
        }

        @Override
        public void onSessionScopeChanged(String scope) {
            Log.i(TAG, "onSessionScopeChanged scope: " + scope);
            // Iterating the copy-on-write set sees a snapshot, so listeners added or removed
            // during delivery do not disturb the loop.
            for (ICloudListener listener : mCloudListeners) {
                listener.onSessionScopeChanged(scope);
            }
        }

        @Override
        public void onSessionTokenChanged(String token) {
            Log.i(TAG, "onSessionTokenChanged");
            for (ICloudListener listener : mCloudListeners) {
                listener.onSessionTokenChanged(token);
            }
        }
    };

    /**
     * Handed to the service by both subscribePushMessage and unSubscribePushMessage; arriving
     * pushes are broadcast to the flat listener list.
     */
    private final IMqttPushMessageCallback mqttPushMessageCallback = new IMqttPushMessageCallback.Stub() {
        @Override
        public void onMessageArrived(String topic, String data) {
            // A push without a topic is dropped before any listener sees it; data may still be
            // null for a valid topic.
            if(TextUtils.isEmpty(topic)) {
                Log.e(TAG, "onMessageArrived body is null ");
                return;
            }
            Log.i(TAG, "onMessageArrived body length : " + topic.length() + " attachInfo : " + data);
            for (IMqttPushMessageListener listener : mPushMessageListeners) {
                listener.onMessageArrived(topic,data);
            }
        }
    };

    /**
     * Broadcasts connection state and MQTT session token updates to every registered connect
     * listener.
     */
    private IMqttConnectCallback.Stub mMqttConnectCallback = new IMqttConnectCallback.Stub() {
        @Override
        public void onConnectComplete() {
            Log.i(TAG, "onConnectComplete");
            for (IMqttConnectListener listener : mqttConnectListeners) {
                listener.onConnectComplete();
            }
        }

        @Override
        public void onConnectLost() {
            Log.i(TAG, "onConnectLost");
            for (IMqttConnectListener listener : mqttConnectListeners) {
                listener.onConnectLost();
            }
        }

        @Override
        public void onMqttSessionTokenUpdate(String token) {
            Log.i(TAG, "onMqttSessionTokenUpdate");
            for (IMqttConnectListener listener : mqttConnectListeners) {
                listener.onMqttSessionTokenUpdate(token);
            }
        }
    };

    /**
     * Routes subscribe events to the listeners of the event's topic; events for topics absent from
     * the map are ignored.
     */
    private final IMqttSubscribeCallback.Stub mMqttSubscribeCallback = new IMqttSubscribeCallback.Stub() {
        @Override
        public void onMessageArrived(String topic, byte[] message) {
            // A null payload is dropped; an empty array still reaches the listeners.
            if (message == null) {
                Log.e(TAG, "onMessageArrived null payload");
                return;
            }

            Log.i(TAG, "onMessageArrived " + message.length);
            // Listeners receive only the payload, not the topic, so a listener shared across
            // topics cannot tell which one delivered it.
            CopyOnWriteArrayList<IMqttSubscribeListener> listeners = mqttSubscribeListeners.get(topic);
            if (listeners != null) {
                for (IMqttSubscribeListener listener : listeners) {
                    listener.onMessageArrived(message);
                }
            }
        }

        @Override
        public void onSubscribeFailure(String topic, String exceptionMsg) {
            Log.i(TAG, "onSubscribeFailure " + topic + " exceptionMsg : " + exceptionMsg);
            CopyOnWriteArrayList<IMqttSubscribeListener> listeners = mqttSubscribeListeners.get(topic);
            if (listeners != null) {
                for (IMqttSubscribeListener listener : listeners) {
                    listener.onSubscribeFailure(topic, exceptionMsg);
                }
            }
        }

        @Override
        public void onSubscribeSuccess(String topic) {
            Log.i(TAG, "onSubscribeSuccess " + topic);
            CopyOnWriteArrayList<IMqttSubscribeListener> listeners = mqttSubscribeListeners.get(topic);
            if (listeners != null) {
                for (IMqttSubscribeListener listener : listeners) {
                    listener.onSubscribeSuccess(topic);
                }
            }
        }
    };

    /**
     * Completes a pending publish: the listeners of the matching userContext are notified once and
     * the entry is removed, so a later report for the same context finds nothing.
     */
    private final IMqttPublishCallback.Stub mMqttPublishCallback = new IMqttPublishCallback.Stub() {
        @Override
        public void onFailure(String userContext) {
            // Scans the keys with TextUtils.equals, so a null userContext matches no entry and
            // nothing is notified.
            for (String key : mqttPublishListeners.keySet()) {
                if (TextUtils.equals(key, userContext)) {
                    CopyOnWriteArrayList<IMqttPublishListener> listeners = mqttPublishListeners.get(key);
                    for (IMqttPublishListener listener : listeners) {
                        listener.onFailure(userContext);
                    }
                    // Removal after notifying ends the one-shot registration made in
                    // publishMqttMessage; break stops the scan because keys are unique.
                    mqttPublishListeners.remove(key);
                    break;
                }
            }
        }

        @Override
        public void onSuccess(String userContext) {
            // Same lookup as onFailure, delivering the success report instead and then dropping
            // the entry.
            for (String key : mqttPublishListeners.keySet()) {
                if (TextUtils.equals(key, userContext)) {
                    CopyOnWriteArrayList<IMqttPublishListener> listeners = mqttPublishListeners.get(key);
                    for (IMqttPublishListener listener : listeners) {
                        listener.onSuccess(userContext);
                    }
                    mqttPublishListeners.remove(key);
                    break;
                }
            }
        }
    };

}
