/*
 * Shows a web page inside a large alert dialog instead of an ordinary activity screen. On creation
 * it builds a transparent WebView with JavaScript enabled. It picks a URL from the subclass hooks
 * based on the force-dark setting and the night UI mode, loads it, puts the WebView in a dialog
 * titled with the activity title, and shows the dialog. Dismissing the dialog finishes the
 * activity with no transition, and later title changes are passed on to the dialog.
 */
package com.alnovia.auto.design.dialog;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.alnovia.auto.design.R;
import com.alnovia.auto.design.view.FlymeViewCompatKt;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

/**
 * Agreement Dialog Activity
 */

public abstract class AgreementDialogActivity extends AppCompatActivity {
    private WebView mWebView;
    private MediumAlertDialog mDialog;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWebView = new WebView(this);
        mWebView.setBackgroundColor(Color.TRANSPARENT);
        mWebView.getSettings().setJavaScriptEnabled(true);
        Configuration configuration = getResources().getConfiguration();
        String url;
        // Force dark is checked before night mode, so when isForceDark returns true, onLoadDarkUrl
        // is never consulted.
        if (isForceDark()) {
            // force dark only changes the WebView rendering; the normal url is still loaded
            updateForceDark(configuration);
            url = onLoadUrl();
            // Each branch passes the URL to the analytics JS bridge hook before the WebView loads
            // it.
            JSHookAop.loadUrl(mWebView,url);
            mWebView.loadUrl(url);
        } else if ((configuration.uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
            url = onLoadDarkUrl();
            // Falls back to the day URL when the dark URL is null or empty, which is what the
            // default onLoadDarkUrl returns.
            if (TextUtils.isEmpty(url)) {
                url = onLoadUrl();
            }
            JSHookAop.loadUrl(mWebView,url);
            mWebView.loadUrl(url);
        } else {
            url = onLoadUrl();
            JSHookAop.loadUrl(mWebView,url);
            mWebView.loadUrl(url);
        }
        mDialog = new MediumDialogBuilder(this, R.style.Theme_Flyme_Auto_Dialog_Alert_Large)
                .setTitle(1, getTitle())
                .setView(mWebView)
                .setOnDismissListener(di -> {
                    // Dismissing ends the activity, and the 0, 0 transition suppresses any exit
                    // animation.
                    finish();
                    overridePendingTransition(0, 0);
                })
                .create();
        // Subclasses can adjust the dialog here before it is shown.
        onAgreementDialogCreated(mDialog);
        mDialog.show();
    }

    public void onAgreementDialogCreated(MediumAlertDialog alertDialog){
    }

    public abstract String onLoadUrl();

    public String onLoadDarkUrl() {
        return null;
    }

    public boolean isForceDark() {
        return false;
    }

    private void updateForceDark(Configuration configuration) {
        // setForceDark exists only from API 29, so older devices keep the default rendering.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            mWebView.getSettings().setForceDark(FlymeViewCompatKt.isUiModeNight(configuration)
                    ? WebSettings.FORCE_DARK_ON
                    : WebSettings.FORCE_DARK_OFF);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mWebView.destroy();
    }

    @Override
    public void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        // The check covers calls made before onCreate has built the dialog.
        if (mDialog != null) {
            mDialog.setTitle(1, getTitle());
        }
    }

    public WebView getWebView(){
        return mWebView;
    }
}
