// Stand-in for the SensorsData analytics SDK (not served by the Maven registry). It uploads
// nothing: it keeps every event it is given, with the super and dynamic properties merged in, in
// memory (getTrackedEvents), once started and while not disabled by its options.
package com.sensorsdata.analytics.android.sdk;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SensorsDataAPI {
    /** One recorded event. */
    public static class Event {
        public final String name;
        public final String distinctId;
        public final JSONObject properties;

        Event(String name, String distinctId, JSONObject properties) {
            this.name = name;
            this.distinctId = distinctId;
            this.properties = properties;
        }
    }

    private static final SensorsDataAPI INSTANCE = new SensorsDataAPI();

    private SAConfigOptions options;
    private String distinctId;
    private final JSONObject superProperties = new JSONObject();
    private SensorsDataDynamicSuperProperties dynamicSuperProperties;
    private final List<Event> events = new ArrayList<>();

    public static void startWithConfigOptions(Context context, SAConfigOptions options) {
        INSTANCE.options = options;
    }

    public static SensorsDataAPI sharedInstance() {
        return INSTANCE;
    }

    public String getServerUrl() {
        return options == null ? null : options.serverUrl;
    }

    /** Whether auto-tracked events of this type (a bit of the option's mask) are kept. */
    public boolean isAutoTrackEnabled(int eventType) {
        return options != null && (options.autoTrackEventType & eventType) != 0;
    }

    public void registerDynamicSuperProperties(SensorsDataDynamicSuperProperties properties) {
        dynamicSuperProperties = properties;
    }

    public synchronized void registerSuperProperties(JSONObject properties) {
        merge(superProperties, properties);
    }

    public synchronized void identify(String distinctId) {
        this.distinctId = distinctId;
    }

    public synchronized void track(String eventName, JSONObject properties) {
        if (options == null || options.sdkDisabled) {
            return;
        }
        JSONObject all = new JSONObject();
        merge(all, superProperties);
        if (dynamicSuperProperties != null) {
            merge(all, dynamicSuperProperties.getDynamicSuperProperties());
        }
        merge(all, properties);
        events.add(new Event(eventName, distinctId, all));
    }

    public synchronized List<Event> getTrackedEvents() {
        return new ArrayList<>(events);
    }

    private static void merge(JSONObject to, JSONObject from) {
        if (from == null) {
            return;
        }
        for (Iterator<String> keys = from.keys(); keys.hasNext(); ) {
            String key = keys.next();
            try {
                to.put(key, from.opt(key));
            } catch (JSONException ignored) {
            }
        }
    }
}
