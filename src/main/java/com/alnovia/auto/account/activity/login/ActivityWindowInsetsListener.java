/*
 * Forwards window-inset callbacks to QRCodeLoginActivity.applyFullScreenInsets. It passes along
 * the activity and view captured at construction together with the view the system supplies, and
 * returns that handler's insets unchanged.
 */
package com.alnovia.auto.account.activity.login;

import android.view.View;
import android.view.WindowInsets;

public final class ActivityWindowInsetsListener implements View.OnApplyWindowInsetsListener {
    public final QRCodeLoginActivity activity;
    public final View view;

    public ActivityWindowInsetsListener(View view, QRCodeLoginActivity activity) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        return QRCodeLoginActivity.applyFullScreenInsets(this.activity, this.view, view, windowInsets);
    }
}
