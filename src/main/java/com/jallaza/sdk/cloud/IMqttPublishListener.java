package com.jallaza.sdk.cloud;

/** Hears the result of one publish, keyed by its user context. */
public interface IMqttPublishListener {
    void onFailure(String userContext);

    void onSuccess(String userContext);
}
