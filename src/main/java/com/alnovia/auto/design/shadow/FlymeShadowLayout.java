/*
 * A FrameLayout whose background is a rounded, near-opaque dark GradientDrawable with an elevation
 * shadow. The drawable is kept in a field so its color can be changed later.
 */
package com.alnovia.auto.design.shadow;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.alnovia.auto.design.R;

/**
 * Frame drawn as a rounded card with an elevation shadow; the toast's root.
 */
public class FlymeShadowLayout extends FrameLayout {
    private final GradientDrawable mBackground = new GradientDrawable();

    public FlymeShadowLayout(Context context) {
        this(context, null);
    }

    public FlymeShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A corner radius of half the toast's minimum height makes a view of that height fully
        // round-ended.
        mBackground.setCornerRadius(getResources().getDimension(R.dimen.fa_toast_minHeight) / 2);
        mBackground.setColor(0xEE333333);
        setBackground(mBackground);
        setElevation(getResources().getDimension(R.dimen.fa_toast_bg_elevation));
    }

    public void setLayoutBackground(int color) {
        // Recolors the drawable that is already the background, so no second setBackground call is
        // needed.
        mBackground.setColor(color);
    }
}
