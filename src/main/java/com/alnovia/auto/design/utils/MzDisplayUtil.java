package com.alnovia.auto.design.utils;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

/**
 * Display helpers: dp to px, the screen size, and the size a view wants before it is laid out.
 */
public final class MzDisplayUtil {

    private MzDisplayUtil() {
    }

    public static float dp2Px(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Measures the view without constraints and returns {width, height}.
     */
    public static int[] unDisplayViewSize(View view) {
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        return new int[]{view.getMeasuredWidth(), view.getMeasuredHeight()};
    }
}
