/*
 * A SwitchCompat with no behavior of its own. It offers only the context and
 * context-plus-attributes constructors.
 */
package com.alnovia.auto.design.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

/**
 * The library's on/off switch.
 */
public class Switch extends SwitchCompat {

    public Switch(Context context) {
        super(context);
    }

    public Switch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
