/*
 * Builds derived contexts: one bound to a display, one wrapped in a style, both together, or one
 * carrying a theme for non-Activity contexts. makeContext applies the display step first and the
 * style second, so an explicit style is layered over the caller's theme.
 */
package com.alnovia.auto.design.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources.Theme;
import android.hardware.display.DisplayManager;
import android.view.ContextThemeWrapper;

import androidx.annotation.StyleRes;

import com.alnovia.auto.design.R;

import java.lang.reflect.Method;

public class ContextUtil {

    /**
     * 生成显示在指定displayId上的Context
     */
    public static Context makeDisplayContext(Context context, int displayId) {
        Context displayContext = context.createDisplayContext(
                ((DisplayManager)context.getSystemService(Context.DISPLAY_SERVICE)).getDisplay(displayId));
        // Display上下文拿不到theme，弥补包装
        Theme curTheme = context.getTheme();
        if (curTheme != null) {
            displayContext = new ContextThemeWrapper(displayContext, curTheme);
        }
        return displayContext;
    }

    /**
     * 为上下文包装theme，便于获取theme设置的值
     */
    public static Context makeThemeContext(Context context, @StyleRes int themeStyleRes) {
        Context displayContext = context;
        // A style id of 0 or less leaves the context as it is.
        if (themeStyleRes > 0) {
            displayContext = new ContextThemeWrapper(displayContext, themeStyleRes);
        }
        return displayContext;
    }

    /**
     * 为上下文包装theme，且生成显示在指定displayId上
     */
    public static Context makeContext(Context context, int displayId, @StyleRes int themeStyleRes) {
        return makeThemeContext(makeDisplayContext(context, displayId), themeStyleRes);
    }

    /**
     * 生成带主题的新上下文，非Activity时反射获取其主题
     */
    public static Context createDayNightModeContext(Context baseContext) {
        Context newContext = baseContext;
        try {
            // An Activity is returned unchanged.
            if (baseContext instanceof Activity) {
                newContext = baseContext;
            } else {
                try {
                    // getDeclaredMethod sees only the runtime class, not its superclasses. A
                    // context whose class does not itself declare getThemeResId therefore goes to
                    // the fallback.
                    Method method = baseContext.getClass().getDeclaredMethod("getThemeResId");
                    method.setAccessible(true);
                    int theme = (int) method.invoke(baseContext);
                    Context delegateContext = new ContextThemeWrapper(baseContext, theme);
                    newContext = delegateContext;
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any reflection or cast failure falls back to the library's fixed customize
                    // theme.
                    newContext = new ContextThemeWrapper(baseContext, R.style.Theme_Flyme_Auto_Customize);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newContext;
    }

}
