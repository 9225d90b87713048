/*
 * Forwards window-inset callbacks to QRCodeLoginFragment.handleWindowInsets with the fragment and
 * view captured at construction, and returns that handler's result as the insets for the
 * dispatching view.
 */
package com.alnovia.auto.account.activity.login;

import android.view.View;
import android.view.WindowInsets;

public final class FragmentWindowInsetsListener implements View.OnApplyWindowInsetsListener {
    public final QRCodeLoginFragment fragment;
    public final View fragmentView;

    public FragmentWindowInsetsListener(View fragmentView, QRCodeLoginFragment fragment) {
        this.fragment = fragment;
        this.fragmentView = fragmentView;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        return QRCodeLoginFragment.handleWindowInsets(this.fragment, this.fragmentView, view, windowInsets);
    }
}
