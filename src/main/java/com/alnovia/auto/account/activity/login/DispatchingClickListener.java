/*
 * Routes a view click to one of two static handlers, chosen by an integer selector fixed at
 * construction. The stored owner object is passed back as the handler's first argument.
 */
package com.alnovia.auto.account.activity.login;

import android.view.View;

import com.alnovia.auto.account.systemui.AccountStatusBarPlugin;

public final class DispatchingClickListener implements View.OnClickListener {
    /**
     * A selector of 0 sends clicks to BindFlymeActivity, and any other value sends them to
     * AccountStatusBarPlugin.
     */
    public final int selector;
    public final Object target;

    public DispatchingClickListener(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int selector = this.selector;
        Object target = this.target;
        // The selector picks which owner's click handler receives the event.
        switch (selector) {
            case 0:
                // The target must be a BindFlymeActivity here, or the cast throws
                // ClassCastException on the first click.
                BindFlymeActivity.toggleAgreementCheckBox((BindFlymeActivity) target, view);
                break;
            default:
                AccountStatusBarPlugin.onLogoutClick((AccountStatusBarPlugin) target, view);
                break;
        }
    }
}
