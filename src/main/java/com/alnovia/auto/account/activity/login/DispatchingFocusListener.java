/*
 * Routes focus changes to one of two static handlers, picked by a selector fixed at construction.
 * Each handler receives the stored owner, the view and the new focus state.
 */
package com.alnovia.auto.account.activity.login;

import android.view.View;

import com.alnovia.auto.design.widget.FlymeSearchView;

public final class DispatchingFocusListener implements View.OnFocusChangeListener {
    /**
     * A selector of 0 goes to BindFlymeFragment's login-code handler, and any other value goes to
     * FlymeSearchView.
     */
    public final int selector;
    public final Object target;

    public DispatchingFocusListener(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        int selector = this.selector;
        Object target = this.target;
        // The selector picks which owner's focus handler receives the event.
        switch (selector) {
            case 0:
                BindFlymeFragment.onLoginCodeFocusChange((BindFlymeFragment) target, view, hasFocus);
                break;
            default:
                // Every nonzero selector lands here, so the target must be a FlymeSearchView or
                // the cast fails on the first focus change.
                FlymeSearchView.onEditTextFocusChange((FlymeSearchView) target, view, hasFocus);
                break;
        }
    }
}
