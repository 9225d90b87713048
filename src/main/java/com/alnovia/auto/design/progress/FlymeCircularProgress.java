/*
 * A ProgressBar forced into indeterminate mode when it is built, so it animates without any
 * progress value, with one setter that tints its spinner.
 */
package com.alnovia.auto.design.progress;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The library's spinning loading indicator.
 */
public class FlymeCircularProgress extends ProgressBar {

    public FlymeCircularProgress(Context context) {
        this(context, null);
    }

    public FlymeCircularProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }

    /**
     * Wraps the one color in a ColorStateList, so every state gets the same tint.
     */
    public void setIndicatorColor(int color) {
        setIndeterminateTintList(ColorStateList.valueOf(color));
    }
}
