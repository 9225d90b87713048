// Stand-in for the SensorsData analytics SDK (not served by the Maven registry): the options the
// app hands to SensorsDataAPI.startWithConfigOptions. Only the members the app calls.
package com.sensorsdata.analytics.android.sdk;

public class SAConfigOptions {
    final String serverUrl;
    int flushInterval;
    int flushBulkSize;
    long maxCacheSize;
    boolean logEnabled;
    boolean sdkDisabled;
    boolean trackAppCrash;
    boolean trackPageLeave;
    int autoTrackEventType;

    public SAConfigOptions(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public SAConfigOptions setFlushInterval(int flushInterval) {
        // Stored as given; the SensorsData SDK raises an interval below five seconds to five
        // seconds.
        this.flushInterval = flushInterval;
        return this;
    }

    public SAConfigOptions setFlushBulkSize(int flushBulkSize) {
        this.flushBulkSize = flushBulkSize;
        return this;
    }

    public SAConfigOptions setMaxCacheSize(long maxCacheSize) {
        this.maxCacheSize = maxCacheSize;
        return this;
    }

    public SAConfigOptions enableLog(boolean enable) {
        this.logEnabled = enable;
        return this;
    }

    public SAConfigOptions disableSDK(boolean disable) {
        this.sdkDisabled = disable;
        return this;
    }

    public SAConfigOptions enableTrackAppCrash() {
        this.trackAppCrash = true;
        return this;
    }

    public SAConfigOptions enableTrackPageLeave(boolean enable, boolean fragmentEnable) {
        // The fragmentEnable argument is ignored here; the SensorsData SDK uses it to turn
        // page-leave tracking for fragments on or off.
        this.trackPageLeave = enable;
        return this;
    }

    public SAConfigOptions setAutoTrackEventType(int eventType) {
        this.autoTrackEventType = eventType;
        return this;
    }
}
