/*
 * Resolves one theme attribute against the context's theme, either as a color or as a dimension
 * rounded to whole pixels.
 */
package com.alnovia.auto.design.theme;

import android.content.Context;
import android.content.res.TypedArray;

import androidx.annotation.AttrRes;

public class AttrUtil {

    /**
     * 拿theme attr的颜色值
     */
    public static int resolveColor(Context context, @AttrRes int attr) {
        TypedArray a = context.obtainStyledAttributes(new int[]{attr});
        // Falls back to 0, which is transparent black, when the theme does not set attr.
        int color = a.getColor(0, 0);
        a.recycle();
        return color;
    }

    /**
     * 拿theme attr的尺寸值
     */
    public static int resolveDimension(Context context, @AttrRes int attr) {
        TypedArray a = context.obtainStyledAttributes(new int[]{attr});
        int dimen = a.getDimensionPixelSize(0, 0);
        a.recycle();
        return dimen;
    }

}
