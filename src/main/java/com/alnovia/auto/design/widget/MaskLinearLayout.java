/*
 * A `LinearLayoutCompat` whose constructors pass their arguments straight to the parent; its
 * `Bitmap` field `mMask` is left null by every constructor.
 */
package com.alnovia.auto.design.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import androidx.appcompat.widget.LinearLayoutCompat;

public class MaskLinearLayout extends LinearLayoutCompat {
    private Bitmap mMask;

    public MaskLinearLayout(Context context) {
        super(context);
    }

    public MaskLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaskLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
