package com.alnovia.auto.design.theme;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

/**
 * Wraps a context in the theme overlay that a theme attribute names, if the theme sets one.
 */
public final class ThemeOverlay {

    private ThemeOverlay() {
    }

    public static Context wrap(Context context, int themeOverlayAttr, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(themeOverlayAttr, value, true) && value.resourceId != 0) {
            return new ContextThemeWrapper(context, value.resourceId);
        }
        return context;
    }
}
