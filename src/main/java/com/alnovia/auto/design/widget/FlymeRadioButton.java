/*
 * Material radio button whose two-argument constructor passes the imported radioButtonStyle theme
 * attribute, so theme styling applies when the button is inflated from XML.
 */
package com.alnovia.auto.design.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jallaza.mvi.R;
import com.google.android.material.radiobutton.MaterialRadioButton;

public final class FlymeRadioButton extends MaterialRadioButton {
    public FlymeRadioButton(@NonNull Context context) {
        this(context, null);
    }

    public FlymeRadioButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, R.attr.radioButtonStyle);
    }

    public FlymeRadioButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
