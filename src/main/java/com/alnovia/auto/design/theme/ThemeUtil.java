/*
 * Answers theme questions: whether the app's own configuration is in night mode, whether
 * UiModeManager reports system night mode, and whether the context theme sets dynamicStyle.
 */
package com.alnovia.auto.design.theme;

import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;

import com.alnovia.auto.design.R;

public class ThemeUtil {

    private static final String TAG = "ThemeUtil";

    /**
     * 应用配置是否处于夜间模式，不查询系统夜间模式
     */
    public static boolean isAppNightMode(Context context) {
        int uiMode = context.getResources().getConfiguration().uiMode;
        // Only the night bits are compared, so UI_MODE_NIGHT_UNDEFINED counts as not dark.
        boolean isDarkMode = (uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
        return isDarkMode;
    }

    /**
     * 是否跟随系统，是否有动态模式
     */
    public static boolean isDynamicStyle(Context context) {
        TypedArray ta = context.obtainStyledAttributes(new int[] {R.attr.dynamicStyle});
        // Defaults to false when the theme does not define dynamicStyle.
        boolean isDynamic = ta.getBoolean(0, false);
        ta.recycle();
        return isDynamic;
    }

    /**
     * 系统夜间模式
     */
    public static boolean isSystemNightMode(Context context) {
        UiModeManager mUiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        int systemNightMode = mUiModeManager.getNightMode();
        // Only MODE_NIGHT_YES counts, so auto mode reports false.
        return systemNightMode == UiModeManager.MODE_NIGHT_YES;
    }


    /**
     * 设置车灯，当前不做处理，直接返回true
     */
    public static boolean setSoftModeEnable(Context context, boolean enable) {
        return true;

    }


}
