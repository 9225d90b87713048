/*
 * Draws a check box as two filled rounded rectangles: an outer one inset from the bounds by
 * padding, and an inner one inset further by a border offset and drawn on top. Checking shrinks
 * the inner rectangle toward the center and fades it out, while the outer color blends from stroke
 * color to checked color; unchecking reverses this. onStateChange holds state changes until
 * onBoundsChange has laid out the rectangles, because the animations start from that geometry.
 * Colors and corner radius come from XML in inflate; any attribute whose read throws is flagged
 * and resolved later from the theme in applyTheme. Both steps write to a CheckBoxDrawableState,
 * which is shared until mutate copies it.
 */
package com.alnovia.auto.design.drawable;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alnovia.auto.design.R;
import com.alnovia.auto.design.utils.ReflectUtils;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class CheckBoxDrawable extends Drawable {
    private static final String TAG = "CheckBoxDrawable";
    private static final float PADDING_SIZE = 5f;
    private static final float BORDER_OFFSET = 2f;
    /**
     * Converted once at construction with the system display metrics, so 5dp at density 2 gives
     * 10px.
     */
    private final float mPaddingSize = dp2Px(PADDING_SIZE);
    /**
     * Gap between the outer and inner rectangles; draw also subtracts it from the corner radius
     * for the inner rectangle.
     */
    private final float mBorderOffset = dp2Px(BORDER_OFFSET);
    private final RectF mViewRect = new RectF();
    /**
     * Inner rectangle as laid out by onBoundsChange; the check animation shrinks from it and the
     * uncheck animation grows back to its half-width.
     */
    private final RectF mContentOriginalRect = new RectF();
    private final RectF mStrokeRect = new RectF();
    /**
     * Rectangle actually drawn for the inner fill; the animators and toUncheckNoAnimation rewrite
     * its edges.
     */
    private final RectF mContentRect = new RectF();
    private boolean mIsChecked = false;
    private boolean mIsEnabled = true;
    /**
     * Full alpha of the content color, captured in init; the alpha animations use it as their end
     * point and disabled drawing scales it by 0.35.
     */
    private float mContentColorAlpha = 0F;
    private float mStrokeColorAlpha = 0F;
    /**
     * Last non-empty state array, either applied or waiting for bounds; isStateNotChanged compares
     * against it.
     */
    private int[] mStates = new int[0];
    /**
     * Stays true once any bounds have been set; until then onStateChange only records the state
     * and sets pendingStateChange.
     */
    private boolean boundsChanged = false;
    private boolean pendingStateChange = false;

    private static final Interpolator INTERPOLATOR = new PathInterpolator(.2f, .2f, .2f, 1f);
    private static final long ANIM_DURATION = 200;
    private Paint mStrokeRectPaint;
    private Paint mContentRectPaint;
    private float mCenterX;
    private float mCenterY;
    private CheckBoxDrawableState mConstantState;

    private boolean mMutated;

    public CheckBoxDrawable() {
        this(new CheckBoxDrawableState());
    }

    public CheckBoxDrawable(@NonNull CheckBoxDrawableState checkBoxDrawableState) {
        mConstantState = checkBoxDrawableState;
        init();
    }

    /**
     * Base alpha is the checked color's alpha when checked, otherwise the captured stroke alpha.
     * Disabled scales it by 0.35 and truncates, so 255 becomes 89.
     */
    private int getStrokeAlphaColor(boolean disable) {
        if (disable) {
            int alpha = (int) (mIsChecked ? Color.alpha(mConstantState.mCheckedColor) : mStrokeColorAlpha);
            alpha = (int) (alpha * 0.35);
            return alpha;
        }
        return mIsChecked ? Color.alpha(mConstantState.mCheckedColor) : (int) mStrokeColorAlpha;
    }

    /**
     * Applies state without comparing against current flags: enabled and checked animates to
     * checked, enabled and unchecked only sets the flag, and not enabled disables. An empty array
     * contains neither flag, so it disables.
     */
    private void handleInitStateChanged(int[] state) {
        boolean isEnable = false;
        boolean isCheck = false;
        for (int value : state) {
            if (value == android.R.attr.state_checked) {
                isCheck = true;
            }
            if (value == android.R.attr.state_enabled) {
                isEnable = true;
            }
        }
        Log.d(TAG, "handleInitStateChanged isEnable: " + isEnable + ", isCheck: " + isCheck);
        if (isEnable) {
            mIsEnabled = true;
            if (isCheck) {
                toCheck();
            }
        } else {
            toDisable();
        }
    }

    /**
     * Only transitions are acted on, so a repeated flag does nothing. Enable and disable run
     * before check and uncheck, so toCheck's color listener and toUncheck's branch already see the
     * new enabled flag.
     */
    private void handleStateChanged(int[] state) {
        boolean isEnable = false;
        boolean isCheck = false;
        for (int value : state) {
            if (value == android.R.attr.state_checked) {
                isCheck = true;
            }
            if (value == android.R.attr.state_enabled) {
                isEnable = true;
            }
        }
        Log.d(TAG, "handleStateChanged isEnable: " + isEnable + ", isCheck: " + isCheck);
        if (isEnable && !mIsEnabled) {
            toEnable();
        }

        if (!isEnable && mIsEnabled) {
            toDisable();
        }

        if (isCheck && !mIsChecked) {
            toCheck();
        }

        if (!isCheck && mIsChecked) {
            toUncheck();
        }
    }

    /**
     * Rebuilds both paints from the constant state. Stroke and content colors are reset with their
     * own alphas, which is the unchecked, enabled look whatever mIsChecked holds.
     */
    private void init() {
        mStrokeRectPaint = new Paint();

        mStrokeRectPaint.setColor(mConstantState.mStrokeColor);
        mStrokeRectPaint.setStyle(Paint.Style.FILL);
        mStrokeRectPaint.setAntiAlias(true);
        mStrokeColorAlpha = Color.alpha(mConstantState.mStrokeColor);

        mContentRectPaint = new Paint();
        mContentRectPaint.setColor(mConstantState.mContentColor);
        mContentRectPaint.setStyle(Paint.Style.FILL);
        mContentRectPaint.setAntiAlias(true);
        mContentColorAlpha = Color.alpha(mConstantState.mContentColor);
    }

    /**
     * Always returns true, telling the framework the appearance may have changed so the view
     * redraws. Only non-empty arrays are stored, so mStates keeps the last real state.
     */
    private boolean invokeStateChange(int[] state) {
        if (state.length == 0) {
            handleInitStateChanged(state);
        } else {
            handleStateChanged(state);
        }
        if (state.length > 0) {
            mStates = state;
        }
        return true;
    }

    /**
     * Element-by-element comparison that depends on order: the same flags in another order count
     * as changed. handleStateChanged then finds no transition and does nothing.
     */
    private boolean isStateNotChanged(int[] state) {
        if (mStates.length != state.length) {
            return false;
        }

        for (int i = 0; i < mStates.length; i++) {
            if (mStates[i] != state[i]) {
                return false;
            }
        }
        return true;
    }

    private void recoverPaintAlphaColor() {
        mStrokeRectPaint.setAlpha(getStrokeAlphaColor(false));
        mContentRectPaint.setAlpha((int) mContentColorAlpha);
        invalidateSelf();
    }

    /**
     * Worked example: original left 14 and center 24 animate from 14 to 24. The offset runs 0 to
     * 10, and each edge moves inward by it, so square bounds collapse to a point at the center.
     * Meanwhile the inner fill fades to alpha 0 and the outer color moves to the checked color.
     * All three animators share the duration and interpolator.
     */
    private void toCheck() {
        Log.i(TAG, "toCheck");
        mIsChecked = true;

        AnimatorSet animatorSet = new AnimatorSet();
        float startX = mContentOriginalRect.left;
        ValueAnimator scaleAnimator = ObjectAnimator.ofFloat(startX, mCenterX);
        scaleAnimator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue() - startX;
            mContentRect.left = startX + value;
            mContentRect.top = mContentOriginalRect.top + value;
            mContentRect.right = mContentOriginalRect.right - value;
            mContentRect.bottom = mContentOriginalRect.bottom - value;
            invalidateSelf();
        });

        ValueAnimator alphaAnimator = ObjectAnimator.ofFloat(mContentColorAlpha, 0F);
        alphaAnimator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            mContentRectPaint.setAlpha((int) value);
            invalidateSelf();
        });

        // setColor replaces the alpha with the interpolated color's, so when disabled the listener
        // reapplies the 0.35-scaled alpha on every frame.
        ValueAnimator colorAnimator = ObjectAnimator.ofArgb(mConstantState.mStrokeColor, mConstantState.mCheckedColor);
        colorAnimator.addUpdateListener(animation -> {
            int value = (int) animation.getAnimatedValue();
            mStrokeRectPaint.setColor(value);
            if (!mIsEnabled) {
                mStrokeRectPaint.setAlpha(getStrokeAlphaColor(true));
            }
            invalidateSelf();
        });

        animatorSet.setDuration(ANIM_DURATION);
        animatorSet.setInterpolator(INTERPOLATOR);
        animatorSet.playTogether(scaleAnimator, colorAnimator, alphaAnimator);
        animatorSet.start();
    }

    /**
     * Dims both paints to 35% of their base alpha without animating; a later enable restores them
     * through recoverPaintAlphaColor.
     */
    private void toDisable() {
        Log.i(TAG, "toDisable");
        mIsEnabled = false;
        mStrokeRectPaint.setAlpha(getStrokeAlphaColor(true));
        mContentRectPaint.setAlpha((int) (mContentColorAlpha * 0.35));
        invalidateSelf();
    }

    private void toEnable() {
        mIsEnabled = true;
        recoverPaintAlphaColor();
    }

    /**
     * The flag is cleared before choosing a path, so getStrokeAlphaColor already uses the stroke
     * alpha rather than the checked color's.
     */
    private void toUncheck() {
        Log.i(TAG, "toUncheck");
        mIsChecked = false;

        if (!mIsEnabled) {
            toUncheckNoAnimation();
        } else {
            toUncheckAnimation();
        }
    }

    /**
     * Grows a square from the center: the animated value runs from center x to the original right
     * edge, and scaleValue is the half side. The square is centered on mCenterY using the
     * horizontal half-width, so non-square bounds end with a square inner fill.
     */
    private void toUncheckAnimation() {

        AnimatorSet animatorSet = new AnimatorSet();
        float endX = mContentOriginalRect.right;
        ValueAnimator scaleAnimator = ObjectAnimator.ofFloat(mCenterX, endX);
        scaleAnimator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            float scaleValue = value - mCenterX;
            mContentRect.left = mCenterX - scaleValue;
            mContentRect.top = mCenterY - scaleValue;
            mContentRect.right = mCenterX + scaleValue;
            mContentRect.bottom = mCenterY + scaleValue;
            invalidateSelf();
        });

        ValueAnimator alphaAnimator = ObjectAnimator.ofFloat(0, mContentColorAlpha);
        alphaAnimator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            mContentRectPaint.setAlpha((int) value);
            invalidateSelf();
        });

        // Unlike toCheck, this listener does not reapply the disabled alpha on each frame; the end
        // listener below handles the disabled case instead.
        ValueAnimator colorAnimator = ObjectAnimator.ofArgb(mConstantState.mCheckedColor, mConstantState.mStrokeColor);
        colorAnimator.addUpdateListener(animation -> {
            int value = (int) animation.getAnimatedValue();
            mStrokeRectPaint.setColor(value);
            invalidateSelf();
        });

        animatorSet.setDuration(ANIM_DURATION);
        animatorSet.setInterpolator(INTERPOLATOR);
        animatorSet.playTogether(scaleAnimator, colorAnimator, alphaAnimator);
        // If the drawable was disabled while the animation ran, the animators have left full
        // alphas, so toDisable dims both paints again once it ends.
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (!mIsEnabled) {
                    Log.i(TAG, "onAnimationCancel toUncheck toDisable");
                    toDisable();
                }
            }
        });
        animatorSet.start();
    }

    /**
     * Jumps straight to the end state of the uncheck animation, with both paints at disabled alpha
     * and the stroke color restored.
     */
    private void toUncheckNoAnimation() {
        float scaleValue = mContentOriginalRect.right - mCenterX;
        mContentRect.left = mCenterX - scaleValue;
        mContentRect.top = mCenterY - scaleValue;
        mContentRect.right = mCenterX + scaleValue;
        mContentRect.bottom = mCenterY + scaleValue;

        mContentRectPaint.setAlpha((int) (mContentColorAlpha * 0.35));
        mStrokeRectPaint.setColor(mConstantState.mStrokeColor);
        mStrokeRectPaint.setAlpha(getStrokeAlphaColor(true));
        invalidateSelf();
    }

    /**
     * Each attribute is read in its own try block, so one that throws flags only itself. If any
     * are flagged, the theme attribute array is captured by reflection for applyTheme, and init is
     * skipped because applyTheme calls it. Otherwise the paints are rebuilt from the new values at
     * once.
     */
    private void updateStateFromTypedArray(@NonNull TypedArray a) {
        try {
            if (a.hasValue(R.styleable.CheckBoxDrawable_corner)) {
                mConstantState.mOuterCorner = a.getDimension(R.styleable.CheckBoxDrawable_corner, 0);
            }
        } catch (Exception e) {
            mConstantState.mIsUseCornerAttr = true;
        }

        try {
            if (a.hasValue(R.styleable.CheckBoxDrawable_strokColor)) {
                mConstantState.mStrokeColor = a.getColor(R.styleable.CheckBoxDrawable_strokColor, 0x2E000000);
            }
        } catch (Exception e) {
            mConstantState.mIsUseStrokeColorAttr = true;
        }

        try {
            if (a.hasValue(R.styleable.CheckBoxDrawable_checkedColor)) {
                mConstantState.mCheckedColor = a.getColor(R.styleable.CheckBoxDrawable_checkedColor, 0xFF1368FB);
            }
        } catch (Exception e) {
            mConstantState.mIsUseCheckedColorAttr = true;
        }

        try {
            if (a.hasValue(R.styleable.CheckBoxDrawable_color)) {
                mConstantState.mContentColor = a.getColor(R.styleable.CheckBoxDrawable_color, 0xFFE2E9F2);
            }
        } catch (Exception e) {
            mConstantState.mIsUseContentColorAttr = true;
        }

        if (mConstantState.mIsUseCornerAttr || mConstantState.mIsUseStrokeColorAttr || mConstantState.mIsUseCheckedColorAttr || mConstantState.mIsUseContentColorAttr) {
            // Theme attributes are kept so applyTheme can resolve them later
            try {
                ReflectUtils reflectUtils = ReflectUtils.from(a);
                mConstantState.mAttr = (int[]) reflectUtils.method("extractThemeAttrs").invoke(a);
            } catch (Exception ignored) {
            }
        } else {
            init();
        }
    }

    @Override
    public void applyTheme(@NonNull Resources.Theme t) {
        super.applyTheme(t);
        if (mConstantState.mAttr != null) {
            try {
                ReflectUtils reflectUtils = ReflectUtils.from(t);
                TypedArray attrs = (TypedArray) reflectUtils.method("resolveAttributes", int[].class, int[].class).invoke(t, mConstantState.mAttr, R.styleable.CheckBoxDrawable);
                if (mConstantState.mIsUseCornerAttr) {
                    mConstantState.mOuterCorner = attrs.getDimension(R.styleable.CheckBoxDrawable_corner, 0);
                }
                if (mConstantState.mIsUseStrokeColorAttr) {
                    mConstantState.mStrokeColor = attrs.getColor(R.styleable.CheckBoxDrawable_strokColor, 0xFFFF0000);
                }
                if (mConstantState.mIsUseContentColorAttr) {
                    mConstantState.mContentColor = attrs.getColor(R.styleable.CheckBoxDrawable_color, 0xFF00FF00);
                }
                if (mConstantState.mIsUseCheckedColorAttr) {
                    mConstantState.mCheckedColor = attrs.getColor(R.styleable.CheckBoxDrawable_checkedColor, 0xFFFF0000);
                }
                init();
                invalidateSelf();
                // Recycled only after every read from the resolved array.
                attrs.recycle();
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public boolean canApplyTheme() {
        return true;
    }

    /**
     * Uses the system display metrics, not the drawable's own resources, so the result reflects
     * the default density.
     */
    public float dp2Px(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // Outer rectangle first, then the inner one on top. The inner fill covers the outer color
        // except for the border ring until the check animation shrinks it away.
        canvas.drawRoundRect(mStrokeRect, mConstantState.mOuterCorner, mConstantState.mOuterCorner, mStrokeRectPaint);
        canvas.drawRoundRect(mContentRect, mConstantState.mOuterCorner - mBorderOffset, mConstantState.mOuterCorner - mBorderOffset, mContentRectPaint);
    }

    @Nullable
    @Override
    public ConstantState getConstantState() {
        return mConstantState;
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void inflate(@NonNull Resources r, @NonNull XmlPullParser parser, @NonNull AttributeSet attrs, @Nullable Resources.Theme theme) throws IOException, XmlPullParserException {
        super.inflate(r, parser, attrs, theme);
        TypedArray obtainAttributes;
        if (theme == null) {
            obtainAttributes = r.obtainAttributes(attrs, R.styleable.CheckBoxDrawable);
        } else {
            obtainAttributes = theme.obtainStyledAttributes(attrs, R.styleable.CheckBoxDrawable, 0, 0);
        }
        updateStateFromTypedArray(obtainAttributes);
        obtainAttributes.recycle();
    }

    @Override
    public boolean isProjected() {
        return true;
    }

    @Override
    public boolean isStateful() {
        return true;
    }

    /**
     * Copies the constant state once, so later attribute or theme writes on this drawable do not
     * reach others built from the same state. The copy still shares the mAttr array reference.
     */
    @Override
    public Drawable mutate() {
        if (!mMutated && super.mutate() == this) {
            mConstantState = new CheckBoxDrawableState(mConstantState);
            mMutated = true;
        }
        return this;
    }

    @Override
    public void onBoundsChange(@NonNull Rect bounds) {
        super.onBoundsChange(bounds);
        mCenterX = bounds.centerX();
        mCenterY = bounds.centerY();
        mStrokeRect.left = bounds.left + mPaddingSize;
        mStrokeRect.top = bounds.top + mPaddingSize;
        mStrokeRect.right = bounds.right - mPaddingSize;
        mStrokeRect.bottom = bounds.bottom - mPaddingSize;
        mViewRect.set(mStrokeRect);

        mContentRect.left = bounds.left + mBorderOffset + mPaddingSize;
        mContentRect.top = bounds.top + mBorderOffset + mPaddingSize;
        mContentRect.right = bounds.right - mBorderOffset - mPaddingSize;
        mContentRect.bottom = bounds.bottom - mBorderOffset - mPaddingSize;

        mContentOriginalRect.set(mContentRect);

        boundsChanged = true;
        if (pendingStateChange) {
            pendingStateChange = false;
            Log.d(TAG, "pendingStateChange = true  need invokeStateChange");
            invokeStateChange(mStates);
        }

    }

    @Override
    public boolean onStateChange(int[] state) {
        Log.d(TAG, "onStateChange state: " + state.length);
        if (state.length == 0 || isStateNotChanged(state)) {
            Log.d(TAG, "onStateChange no state changed");
            return true;
        } else if (!boundsChanged) {
            pendingStateChange = true;
            Log.d(TAG, "onStateChange  waiting onBoundsChange");
            mStates = state;
            return true;
        } else {
            return invokeStateChange(state);
        }
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
    }

    /**
     * Configuration shared by every drawable created from it: corner radius, the three colors, the
     * flags marking attributes left for theme resolution, and the captured theme attribute array.
     */
    public static class CheckBoxDrawableState extends ConstantState {
        public int[] mAttr;
        public boolean mIsUseCornerAttr;
        public boolean mIsUseCheckedColorAttr;
        public boolean mIsUseContentColorAttr;
        public boolean mIsUseStrokeColorAttr;
        public float mOuterCorner;
        public int mContentColor;
        public int mCheckedColor;
        public int mStrokeColor;

        public CheckBoxDrawableState() {
        }

        /**
         * Field-by-field copy used by mutate; mAttr is copied by reference, not cloned.
         */
        public CheckBoxDrawableState(@NonNull CheckBoxDrawableState state) {
            mAttr = state.mAttr;
            mIsUseCornerAttr = state.mIsUseCornerAttr;
            mIsUseCheckedColorAttr = state.mIsUseCheckedColorAttr;
            mIsUseContentColorAttr = state.mIsUseContentColorAttr;
            mIsUseStrokeColorAttr = state.mIsUseStrokeColorAttr;
            mOuterCorner = state.mOuterCorner;
            mContentColor = state.mContentColor;
            mCheckedColor = state.mCheckedColor;
            mStrokeColor = state.mStrokeColor;
        }

        @Override
        public int getChangingConfigurations() {
            return 0;
        }

        @NonNull
        @Override
        public Drawable newDrawable() {
            // Passes this same state object rather than a copy, so drawables created here share it
            // until one of them calls mutate.
            return new CheckBoxDrawable(this);
        }

        @NonNull
        @Override
        public Drawable newDrawable(@Nullable Resources res) {
            return new CheckBoxDrawable(this);
        }
    }
}
