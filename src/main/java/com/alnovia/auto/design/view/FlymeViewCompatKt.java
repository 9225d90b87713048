/*
 * Static helpers for Android views: dp and sp to pixel conversion, several ways to enlarge a
 * view's touch area through a TouchDelegate, reading a color array that may hold theme references,
 * recursive enabling with alpha, simple scale animations, and background blur. Only the blur path
 * needs a set order of calls. setupBackgroundBlur waits until the view is attached. Then
 * setBackgroundBlur has createDrawable obtain a blur drawable from the view's root through
 * reflection and copy corner, blur radius, color and alpha from a BackgroundBlurDrawableProxy. The
 * class keeps no mutable state.
 */
package com.alnovia.auto.design.view;

import android.animation.Animator;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.android.internal.graphics.drawable.BackgroundBlurDrawable;
import com.alnovia.auto.design.drawable.BackgroundBlurDrawableProxy;
import com.alnovia.auto.design.utils.ReflectUtils;

import java.util.ArrayList;
import java.util.List;


public final class FlymeViewCompatKt {
    private static final String TAG = "FlymeViewCompatKt";

    public static final float NAV_BUTTON_TOUCH_DELEGATE_SIZE = 300f;

    /**
     * Alpha that isFinalEnable gives to disabled leaf views; enabled leaves return to 1.
     */
    public static final float DISABLE_ALPHA = 0.35f;


    /**
     * dp 转 px
     *
     * @param dpValue dp
     * @param context 上下文
     * @return px
     */
    public static int dp2px(int dpValue, Context context) {
        // The result is truncated toward zero, so 1 dp at density 2.75 gives 2.75 and then 2 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
    }

    /**
     * 扩大view的点击区域
     *
     * @param view   目标view
     * @param offset 扩大偏移量
     */
    public static void expandHitArea(View view, int offset) {
        expandHitArea(view, offset, offset, offset, offset);
    }

    /**
     * 扩大view的点击区域
     *
     * @param view   目标view
     * @param left   左边扩大量
     * @param top    顶部扩大量
     * @param right  右边扩大量
     * @param bottom 底部扩大量
     */
    public static void expandHitArea(View view, int left, int top, int right, int bottom) {
        // Only a parent that is itself a View can carry the TouchDelegate; otherwise nothing
        // happens.
        final ViewParent parent = view.getParent();
        if (parent instanceof View) {
            ((View) parent).post(() -> {
                // Posting to the parent's message queue lets a pending layout run before the hit
                // rect is read. getHitRect returns the rectangle in parent coordinates, which is
                // what the parent's TouchDelegate expects.
                Rect r = new Rect();
                view.getHitRect(r);
                // A parent holds a single TouchDelegate, so this replaces any delegate set earlier
                // for another child of the same parent.
                r.left -= left;
                r.right += right;
                r.top -= top;
                r.bottom += bottom;
                ((View) parent).setTouchDelegate(new TouchDelegate(r, view));
            });
        }
    }

    /**
     * 扩展热区
     */
    public static void extendHotBounds(View view, int extendHotBoundsSize) {
        // Runs on every layout pass. The left, top, right and bottom values are relative to the
        // parent, which matches the coordinates of the parent's delegate.
        view.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            View parent = (View) v.getParent();
            int leftRightPadding = 0;
            int width = right - left;
            // Only widens horizontally, splitting the shortfall evenly: width 60 with size 100
            // gives 20 on each side, so the bounds are 100 wide. When the view is already wide
            // enough, no delegate is set and one from an earlier layout stays.
            if (width < extendHotBoundsSize) {
                leftRightPadding = (extendHotBoundsSize - width) / 2;
                Rect bounds = new Rect(left - leftRightPadding, top, right + leftRightPadding, bottom);
                parent.setTouchDelegate(new TouchDelegate(bounds, v));
            }
        });
    }

    /**
     * 扩展热区 根据左上右下的数值
     */
    public static void extendHotBoundsLRTB(View view, View target, int leftArg, int topArg, int rightArg, int bottomArg) {
        view.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            // Each side grows by its own amount, for example leftArg 10 turns left 50 into 40. The
            // bounds are in the view's parent coordinates and are set on target as given.
            Rect bounds = new Rect(left - leftArg, top - topArg, right + rightArg, bottom + bottomArg);
            target.setTouchDelegate(new TouchDelegate(bounds, v));
        });
    }


    /**
     * 扩展热区
     *
     * @param targetCheckWidth  检查的宽度
     * @param targetCheckHeight 检查的高度
     */
    public static void extendHotBoundsWH(View view, int targetCheckWidth, int targetCheckHeight) {
        view.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            View parent = (View) v.getParent();
            int leftRightPadding = 0;
            int width = right - left;
            // Each axis is padded only when it is short: a 40x80 view checked against 100x100 gets
            // 30 horizontally and 10 vertically. An odd shortfall loses a pixel to integer
            // division.
            if (width < targetCheckWidth) {
                leftRightPadding = (targetCheckWidth - width) / 2;
            }

            int topBottomPadding = 0;
            int height = bottom - top;
            if (height < targetCheckHeight) {
                topBottomPadding = (targetCheckHeight - height) / 2;
            }
            Rect bounds = new Rect(left, top, right, bottom);
            // 负值内缩即向外扩展
            bounds.inset(-leftRightPadding, -topBottomPadding);
            // Set on every layout, even when both paddings are zero, so the delegate always
            // follows the current bounds.
            parent.setTouchDelegate(new TouchDelegate(bounds, v));
        });
    }

    /**
     * 返回view在屏幕上的触摸区域，宽高不足最小值时向外扩展
     *
     * @param view      目标view
     * @param minTouchX 最小触摸宽度
     * @param minTouchY 最小触摸高度
     * @return 触摸区域
     */
    public static Rect findViewTouchRegionAbsolute(View view, int minTouchX, int minTouchY) {
        final int[] viewViewGlobalOXY = new int[2];
        // Screen coordinates, so the returned rect is absolute, not relative to the parent.
        view.getLocationOnScreen(viewViewGlobalOXY);

        final int left = viewViewGlobalOXY[0];
        final int top = viewViewGlobalOXY[1];

        final int viewWidth = view.getWidth();
        final int viewHeight = view.getHeight();

        int widthExtend = 0;
        // For width 40 and minTouchX 100, getExtendSize gives (40 - 100) / 2 = -30, and inset by
        // -30 grows each side by 30 to width 100. Wider views keep an extend of 0, so the rect is
        // unchanged.
        if (viewWidth <= minTouchX) widthExtend = getExtendSize(minTouchX, left, view.getWidth() + left);

        int heightExtend = 0;
        if (viewHeight <= minTouchY) heightExtend = getExtendSize(minTouchY, top, view.getHeight() + top);

        final Rect rect = new Rect(left, top, viewWidth + left, viewHeight + top);

        rect.inset(widthExtend, heightExtend);
        return rect;
    }

    /**
     * Half the amount by which the span end - start exceeds minSize, truncated toward zero;
     * negative when the span is smaller.
     */
    public static int getExtendSize(int minSize, int start, int end) {
        return (end - start - minSize) / 2;
    }

    /**
     * Returns one color for each entry that resolves, in array order. Entries that resolve to
     * nothing are skipped, so the list can be shorter than the array.
     */
    public static List<Integer> readColors(Context context, int arrayId) {
        Resources resources = context.getResources();
        List<Integer> colors = new ArrayList<>();
        TypedArray typedArray = resources.obtainTypedArray(arrayId);

        for (int i = 0; i < typedArray.length(); i++) {
            try {
                colors.add(typedArray.getColor(i, 0));
            } catch (UnsupportedOperationException e) {
                int themeColorId = typedArray.getResourceId(i, 0);
                // With no resource id, the raw string is tried as '?' followed by a numeric
                // attribute id. parseInt throws NumberFormatException on any other text after the
                // '?', and that exception is not caught here.
                if (themeColorId == 0) {
                    String str = typedArray.getString(i);
                    if (TextUtils.isEmpty(str) || !str.startsWith("?")) {
                        continue;
                    }
                    themeColorId = Integer.parseInt(str.substring(1));
                    TypedValue typedValue = new TypedValue();
                    // Resolves the attribute through the context's theme to the resource id it
                    // points at; getColor then loads that id with the same theme.
                    context.getTheme().resolveAttribute(themeColorId, typedValue, true);
                    themeColorId = typedValue.resourceId;
                }
                colors.add(resources.getColor(themeColorId, context.getTheme()));
            }
        }
        // Recycled only after every entry is read, because the array must not be touched
        // afterwards.
        typedArray.recycle();
        return colors;
    }

    public static boolean isUiModeNight(Configuration configuration) {
        // Masking keeps only the night bits, so other uiMode bits such as the UI type do not
        // affect the result.
        return (configuration.uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    /**
     * 设置view及其子view的enabled状态，并按状态调整透明度
     */
    public static void setEnabledWithAlpha(View view, boolean enabled) {
        setEnabledWithAlpha(view, enabled, false);
    }

    /**
     * 设置view及其子view的enabled状态，并按状态调整透明度，通过skipSetEnabled决定是否跳过设置view的enabled属性。
     * */
    public static void setEnabledWithAlpha(View view, boolean enabled, boolean skipSetEnabled) {
        // Children are handled first, then the group itself. Only leaves get the alpha change, so
        // nested groups do not multiply their alphas. An empty group only has its enabled flag
        // set.
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int index = 0; index < viewGroup.getChildCount(); index++) {
                View child = viewGroup.getChildAt(index);
                setEnabledWithAlpha(child, enabled, skipSetEnabled);
            }
            if (!skipSetEnabled) {
                view.setEnabled(enabled);
            }
        } else {
            isFinalEnable(view, enabled, skipSetEnabled);
        }
    }

    /**
     * @param skipSetEnabled 为true时只调整透明度，不修改View的enabled属性
     */
    private static void isFinalEnable(View view, boolean enabled, boolean skipSetEnabled) {
        // Disabled leaves drop to DISABLE_ALPHA (0.35); enabled ones go back to fully opaque.
        view.setAlpha(enabled ? 1f : DISABLE_ALPHA);
        if (!skipSetEnabled) {
            view.setEnabled(enabled);
        }
    }

    public static Animator startListItemDragUpAnimation(View view) {
        // Scales up by 10% on both axes through the view's shared property animator; the method
        // itself returns null.
        view.animate().scaleX(1.1f).start();
        view.animate().scaleY(1.1f).start();
        return null;
    }


    public static Animator startListItemDropDownAnimation(View view) {
        // Returns the scale on both axes to 1.0, undoing startListItemDragUpAnimation; it also
        // returns null.
        view.animate().scaleX(1.0f).start();
        view.animate().scaleY(1.0f).start();
        return null;
    }

    /**
     * 设定View具有背景模糊效果
     *
     * @param view 目标view
     */
    public static void setupBackgroundBlur(View view) {
        Drawable background = view.getBackground();
        // An existing blur drawable is left alone. An existing proxy background is reused as the
        // blur settings; otherwise a new proxy supplies them.
        if (background instanceof BackgroundBlurDrawable) {
            return;
        }
        setupBackgroundBlur(view, background instanceof BackgroundBlurDrawableProxy ? (BackgroundBlurDrawableProxy) background : new BackgroundBlurDrawableProxy());
    }

    /**
     * 设定View具有背景模糊效果
     *
     * @param view                目标view
     * @param blurDrawableProxy 配置文件
     */
    public static void setupBackgroundBlur(View view, BackgroundBlurDrawableProxy blurDrawableProxy) {
        // The blur drawable comes from the view's root, which exists only once the view is
        // attached, so an unattached view waits for attach.
        if (view.isAttachedToWindow()) {
            Log.d(TAG, "setupBackgroundBlur: view is attached to window");
            setBackgroundBlur(view, blurDrawableProxy);
        } else {
            // The listener is never removed, so every later attach builds and sets a new blur
            // drawable.
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    setBackgroundBlur(v, blurDrawableProxy);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {

                }
            });
        }
    }

    /**
     * 设定View具有背景模糊效果
     *
     * @param view                目标view
     * @param blurDrawableProxy 配置文件
     */
    private static void setBackgroundBlur(View view, BackgroundBlurDrawableProxy blurDrawableProxy) {
        BackgroundBlurDrawable backgroundBlurDrawable = createDrawable(view, blurDrawableProxy);
        // createDrawable returns null when any reflective step fails, and the background is then
        // left unchanged.
        if (backgroundBlurDrawable != null) {
            view.setBackground(backgroundBlurDrawable);
        } else {
            Log.d(TAG, "setupBackgroundBlur: drawable is null");
        }
    }

    private static BackgroundBlurDrawable createDrawable(View view, BackgroundBlurDrawableProxy backgroundBlurProxy) {
        try {
            // Three reflective calls: get the view's root, schedule a traversal on it, then ask it
            // for the blur drawable. Any failure lands in the outer catch and yields null.
            Object viewRootImpl = ReflectUtils.from(View.class).method("getViewRootImpl").invoke(view);
            ReflectUtils.from(viewRootImpl).method("scheduleTraversals").invoke(viewRootImpl);
            BackgroundBlurDrawable drawable = (BackgroundBlurDrawable) ReflectUtils.from(viewRootImpl).method("createBackgroundBlurDrawable").invoke(viewRootImpl);

            // With a null proxy the drawable keeps its default settings.
            if (backgroundBlurProxy != null) {
                // 设置圆角，仅设置了一个值，四个角都采用该值
                float cornerRadius = backgroundBlurProxy.getCornerRadius();
                drawable.setCornerRadius(cornerRadius);

                // The single radius is set first, so it remains when the per-corner array is null,
                // has another length, or throws. A four-entry array is passed in index order 0, 1,
                // 3, 2.
                try {
                    float[] radius = backgroundBlurProxy.getAllCornerRadius();
                    if (radius != null && radius.length == 4) {
                        drawable.setCornerRadius(radius[0], radius[1], radius[3], radius[2]);
                    }
                } catch (Exception ignore) {
                }

                // 设置模糊半径
                int blurRadius = backgroundBlurProxy.getBlurRadius();
                drawable.setBlurRadius(blurRadius);

                // 设置背景颜色
                int color = backgroundBlurProxy.getColor();
                drawable.setColor(color);

                // 设置透明度
                drawable.setAlpha(backgroundBlurProxy.getAlpha());
            }

            return drawable;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * sp 转 px
     */
    public static int sp2px(Context context, int spValue) {
        // Like dp2px, but scaled by the user's font size setting and truncated toward zero.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, context.getResources().getDisplayMetrics());
    }
}
