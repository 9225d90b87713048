package com.jallaza.sdk.cloud;

/** Hears the result of a topic subscription and the messages that arrive on the topic. */
public interface IMqttSubscribeListener {
    void onMessageArrived(byte[] payload);

    void onSubscribeFailure(String topic, String reason);

    void onSubscribeSuccess(String topic);
}
