/*
 * Adapts the app's analytics calls to the Sensors Data Android SDK. init copies each
 * AnalysisConfigOption setting into SAConfigOptions and starts the library. It then registers a
 * callback for dynamic properties and fixed properties for device model and build. init must run
 * before setDistinctId or track, which both use the library's shared instance. The stored
 * configuration is read again later by the dynamic-property callback.
 */
package com.jallaza.lib.auto.analysis.sensors;

import android.os.Build;

import com.jallaza.lib.auto.analysis.AnalysisConfigOption;
import com.jallaza.lib.auto.analysis.PropertyProvider;
import com.jallaza.lib.auto.analysis.internal.TrackSdk;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.Map;

import org.json.JSONObject;

public class SensorsDataSdk implements TrackSdk {
    private AnalysisConfigOption mSdkConfig;

    public SensorsDataSdk() {
    }

    /**
     * Null and empty maps both give an empty JSONObject, so track never hands the library null
     * properties.
     */
    private static JSONObject mapToJson(Map<String, String> properties) {
        if (properties == null || properties.isEmpty()) {
            return new JSONObject();
        } else {
            return new JSONObject(properties);
        }
    }

    /**
     * Runs through the callback registered in init, which is why mSdkConfig is assigned before
     * registration. It returns an empty object when no provider is set, and null if the provider
     * or the JSON conversion throws.
     */
    private JSONObject buildDynamicProperties() {
        try {
            if (mSdkConfig.getPropertyProvider() != null) {
                Map<String, String> dynamicProperties = mSdkConfig.getPropertyProvider().getDynamicProperties();
                return new JSONObject(dynamicProperties);
            } else {
                return new JSONObject();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void init(AnalysisConfigOption config) {
        mSdkConfig = config;
        // The interval stays in milliseconds and is narrowed to int. disableSDK gets the inverse
        // of the enabled flag, so the default (enabled) passes false.
        SAConfigOptions options = new SAConfigOptions(config.getServerUrl())
                .setFlushInterval((int) config.getFlushInterval())
                .setFlushBulkSize(config.getFlushBulkSize())
                .setMaxCacheSize(config.getMaxCacheSize())
                .enableLog(config.isLogEnabled())
                .disableSDK(!config.isSdkEnabled());

        if (config.isEnableTrackAppCrash()) {
            options.enableTrackAppCrash();
        }
        if (config.isEnableTrackPageLeave()) {
            // Both flags follow the single page-leave switch together.
            options.enableTrackPageLeave(true, true);
        } else {
            options.enableTrackPageLeave(false, false);
        }
        // A mask of 0 means none was chosen, so the library's own default is left unchanged.
        if (config.getAutoTrackEventType() != 0) {
            options.setAutoTrackEventType(config.getAutoTrackEventType());
        }

        SensorsDataAPI.startWithConfigOptions(config.getContext(), options);

        // Registered after startWithConfigOptions so that the registrations act on the instance
        // just started.
        SensorsDataAPI.sharedInstance().registerDynamicSuperProperties(this::buildDynamicProperties);
        JSONObject superProperties = new JSONObject();
        // If a put throws, the error is printed and registration still proceeds with whatever keys
        // were already added.
        try {
            superProperties.put(PropertyProvider.PROPERTY_MODEL, Build.MODEL);
            superProperties.put(PropertyProvider.PROPERTY_OS_VERSION, Build.ID);
        } catch (Exception e) {
            e.printStackTrace();
        }

        SensorsDataAPI.sharedInstance().registerSuperProperties(superProperties);
    }

    @Override
    public void setDistinctId(String loginId) {
        SensorsDataAPI.sharedInstance().identify(loginId);
    }

    @Override
    public void track(String eventName, Map<String, String> properties) {
        SensorsDataAPI.sharedInstance().track(eventName, mapToJson(properties));
    }
}
