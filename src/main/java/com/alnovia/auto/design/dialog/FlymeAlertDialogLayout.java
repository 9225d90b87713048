/*
 * Caps the panel's measured height at mMaxHeight by rewriting the height spec before
 * LinearLayoutCompat measures.
 */
package com.alnovia.auto.design.dialog;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.LinearLayoutCompat;

/**
 * The alert dialog's root panel; never taller than its max height.
 */
public class FlymeAlertDialogLayout extends LinearLayoutCompat {
    private int mMaxHeight;

    public FlymeAlertDialogLayout(Context context) {
        this(context, null);
    }

    public FlymeAlertDialogLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxHeight(int maxHeight) {
        mMaxHeight = maxHeight;
        // Requests a new layout so the new cap applies on the next measure pass.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A max height of 0 or less turns the cap off.
        if (mMaxHeight > 0) {
            int size = MeasureSpec.getSize(heightMeasureSpec);
            int mode = MeasureSpec.getMode(heightMeasureSpec);
            // The result is always AT_MOST. With a max of 800, EXACTLY 1200 becomes AT_MOST 800,
            // AT_MOST 600 stays at 600, and UNSPECIFIED becomes AT_MOST 800.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(mode == MeasureSpec.UNSPECIFIED ? mMaxHeight : Math.min(size, mMaxHeight),
                    MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
