/*
 * Declares the cloud operations a client reaches: GET and POST requests that answer through an
 * IApiRequestCallback, getters for the session token, scope and MQTT token, and paired register
 * and unregister calls for cloud, MQTT-connect, topic and push listeners. publishMqttMessage sends
 * a userContext along with the payload, and of all the calls only unRegisterCloudListener declares
 * the checked EASFrameworkException.
 */
package com.jallaza.sdk.cloud;

import com.jallatec.eas.framework.sdk.common.exception.EASFrameworkException;

import java.util.Map;

/** What the cloud service offers through the EAS framework: API requests, session and MQTT. */
public interface InternalCloudAPI {
    void getApiRequest(String packageName, String baseUrl, String path, Map<String, String> headerMap, IApiRequestCallback callback);

    void postApiRequest(String packageName, String baseUrl, String path, String jsonStr, Map<String, String> headerMap, IApiRequestCallback callback);

    String getSessionToken();

    String getSessionScope();

    String getMqttSessionToken();

    boolean isMqttConnected();

    boolean registerCloudListener(ICloudListener listener);

    boolean unRegisterCloudListener(ICloudListener listener) throws EASFrameworkException;

    boolean registerMqttConnectListener(IMqttConnectListener listener);

    boolean unRegisterMqttConnectListener(IMqttConnectListener listener);

    boolean subscribeMqttTopic(String topic, IMqttSubscribeListener listener);

    boolean unSubscribeMqttTopic(String topic, IMqttSubscribeListener listener);

    boolean publishMqttMessage(String pubTopic, byte[] message, String userContext, IMqttPublishListener listener);

    boolean subscribePushMessage(String topic, IMqttPushMessageListener listener);

    boolean unSubscribePushMessage(String topic, IMqttPushMessageListener listener);
}
