package com.jallaza.sdk.cloud;

/** Hears the MQTT connection come and go. */
public interface IMqttConnectListener {
    void onConnectComplete();

    void onConnectLost();

    void onMqttSessionTokenUpdate(String sessionToken);
}
