/*
 * Callers share the one CloudAPI returned by get(), and init is the step that binds the framework
 * service by intent action and package and, once connected, hands its IEASFrameworkService
 * interface to mImpl. Every other method forwards its arguments unchanged to that same mImpl and
 * returns what it returns, so MQTT, session and request calls all go through the service bound in
 * init.
 */
package com.jallaza.sdk.cloud;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import com.jallatec.eas.framework.sdk.common.internal.IEASFrameworkService;
import com.jallatec.eas.sdk.JallaTecApiClient;

import java.util.Map;

/**
 * The cloud API of the head unit: API requests through the car's cloud session, the session token
 * and scope, and MQTT topics. It binds the EAS framework service and talks to its cloud service
 * through {@link EASCloudAPIImpl}.
 */
public class CloudAPI {
    private static final String TAG = "CloudAPI";
    public static final String SERVICE_PACKAGE = "com.jallatec.sdk.openapi";
    public static final String ACTION_CLOUD_SERVICE = "com.jallatec.easframework.intent.action.CLOUD_SERVICE";

    /**
     * volatile lets the unsynchronized first check in get() see a fully constructed instance
     * published by another thread.
     */
    private static volatile CloudAPI sInstance;

    private final EASCloudAPIImpl mImpl = EASCloudAPIImpl.get();

    /**
     * Double-checked locking: the lock is taken only while no instance exists, and the second
     * check stops two threads that both saw null from each creating one.
     */
    public static CloudAPI get(Context context) {
        if (sInstance == null) {
            synchronized (CloudAPI.class) {
                if (sInstance == null) {
                    sInstance = new CloudAPI();
                }
            }
        }
        return sInstance;
    }

    /** Binds the framework service; callback hears true once it is connected, false when it is not. */
    public void init(Context context, JallaTecApiClient.Callback callback) {
        // Setting the package makes the intent explicit, which bindService requires on current
        // Android releases.
        Intent intent = new Intent(ACTION_CLOUD_SERVICE).setPackage(SERVICE_PACKAGE);
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                Log.i(TAG, "cloud service connected");
                mImpl.init(IEASFrameworkService.Stub.asInterface(service));
                callback.onAPIReady(true);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                Log.w(TAG, "cloud service disconnected");
                // With BIND_AUTO_CREATE the binding stays registered, so the system can reconnect
                // later and onServiceConnected may report true again.
                callback.onAPIReady(false);
            }
        };
        // The application context keeps the binding off shorter-lived contexts such as an
        // Activity; false means the service could not be found or bound, and the callback hears
        // false at once.
        if (!context.getApplicationContext().bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            Log.e(TAG, "bind cloud service failed");
            callback.onAPIReady(false);
        }
    }

    public boolean registerCloudListener(ICloudListener listener) {
        return mImpl.registerCloudListener(listener);
    }

    public boolean registerMqttConnectListener(IMqttConnectListener listener) {
        return mImpl.registerMqttConnectListener(listener);
    }

    public boolean isMqttConnected() {
        return mImpl.isMqttConnected();
    }

    public boolean subscribeMqttTopic(String topic, IMqttSubscribeListener listener) {
        return mImpl.subscribeMqttTopic(topic, listener);
    }

    public boolean unSubscribeMqttTopic(String topic, IMqttSubscribeListener listener) {
        return mImpl.unSubscribeMqttTopic(topic, listener);
    }

    public String getSessionToken() {
        return mImpl.getSessionToken();
    }

    public String getSessionScope() {
        return mImpl.getSessionScope();
    }

    /**
     * Returns nothing; the response reaches the caller through callback.
     */
    public void postApiRequest(String packageName, String baseUrl, String path, String jsonStr,
                               Map<String, String> headerMap, IApiRequestCallback callback) {
        mImpl.postApiRequest(packageName, baseUrl, path, jsonStr, headerMap, callback);
    }
}
