// Stand-in for the SensorsData analytics SDK: the click hooks its build plug-in weaves into
// listeners. Each click becomes an "$AppClick" event of SensorsDataAPI when click auto-tracking
// (bit 4 of the auto-track mask) is on.
package com.sensorsdata.analytics.android.autotrack.aop;

import android.content.DialogInterface;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class SensorsDataAutoTrackHelper {
    static final int APP_CLICK = 1 << 2;

    public static void trackViewOnClick(View view) {
        CharSequence text = view instanceof TextView ? ((TextView) view).getText() : null;
        trackClick(view, text);
    }

    public static void trackDialog(DialogInterface dialog, int which) {
        trackClick(dialog, String.valueOf(which));
    }

    public static void trackListView(AdapterView<?> parent, View view, int position) {
        trackClick(parent, String.valueOf(position));
    }

    public static void trackMenuItem(Object page, MenuItem item) {
        trackClick(page, item == null ? null : item.getTitle());
    }

    public static void trackTabLayoutSelected(Object tabLayout, Object tab) {
        // The tab argument is ignored here, so no $element_content is recorded; the SensorsData
        // SDK reads the selected tab's text for it.
        trackClick(tabLayout, null);
    }

    private static void trackClick(Object element, CharSequence content) {
        SensorsDataAPI api = SensorsDataAPI.sharedInstance();
        if (element == null || !api.isAutoTrackEnabled(APP_CLICK)) {
            return;
        }
        JSONObject properties = new JSONObject();
        try {
            properties.put("$element_type", element.getClass().getName());
            if (content != null) {
                properties.put("$element_content", content.toString());
            }
        } catch (JSONException ignored) {
        }
        api.track("$AppClick", properties);
    }
}
