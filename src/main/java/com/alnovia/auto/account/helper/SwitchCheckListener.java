/*
 * Adapts a checked-change callback so that each toggle of the switch goes to
 * ViewClickHelperKt.handleCheckedChange together with the stored switch, callback and interval.
 */
package com.alnovia.auto.account.helper;

import android.widget.CompoundButton;

import com.alnovia.auto.design.widget.Switch;

import kotlin.jvm.functions.Function2;

public final class SwitchCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final Switch switchView;
    public final long interval;
    public final Function2 callback;

    public SwitchCheckListener(Switch switchView, long interval, Function2 callback) {
        this.switchView = switchView;
        this.callback = callback;
        this.interval = interval;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The argument order here is switch, callback, interval, then the event's button and
        // state, which differs from the constructor order.
        ViewClickHelperKt.handleCheckedChange(switchView, callback, interval, buttonView, isChecked);
    }
}
