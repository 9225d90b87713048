// Stand-in for the SensorsData analytics SDK: the hook its build plug-in weaves before
// WebView.loadUrl (the caller still loads the URL itself). The web bridge is not part of this
// app's jobs; it records nothing.
package com.sensorsdata.analytics.android.sdk.jsbridge;

import android.webkit.WebView;

public class JSHookAop {
    public static void loadUrl(WebView webView, String url) {
    }
}
