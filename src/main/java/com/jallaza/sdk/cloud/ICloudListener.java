package com.jallaza.sdk.cloud;

/** Hears changes of the cloud session's token and scope. */
public interface ICloudListener {
    void onSessionScopeChanged(String scope);

    void onSessionTokenChanged(String token);
}
