package com.jallaza.sdk.cloud;

/** Hears push messages. */
public interface IMqttPushMessageListener {
    void onMessageArrived(String topic, String data);
}
