/*
 * Draws and animates the checked highlight behind a side-navigation item for a host view, which
 * forwards onDraw, onSizeChanged and checked changes here. The theme decides between two styles.
 * In the dynamic style a full-size rounded rectangle is shown or hidden by fading the background
 * paint's alpha between zero and the alpha of the side background start color. Otherwise a
 * gradient background slides in from the left while a side bar grows from the left edge, both
 * driven by fractions from 0 to 1. The shared SideNaviStateManager holds each position's last
 * checked value, so an animation runs only on a real change. Icon and text colors are faded, and
 * switchCheckableViewState then hands the checked flag and the stored color lists back to them.
 */
package com.alnovia.auto.design.navigation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.alnovia.auto.design.R;
import com.alnovia.auto.design.theme.AttrUtil;
import com.alnovia.auto.design.theme.ThemeUtil;

import androidx.core.graphics.ColorUtils;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.animation.PathInterpolatorCompat;

@RestrictTo({RestrictTo.Scope.GROUP_ID})
class AnimatedSideHelper {
    // Duration in ms of the dynamic-style background alpha fade.
    private static final long ALPHA_DURATION = 200;
    // Duration in ms of the text and icon color fade, set on the whole set and so on each of its
    // children.
    private static final long COLOR_DURATION = 200;
    // Duration in ms of the non-dynamic slide-in of background and side bar.
    private static final long DURATION = 350;
    private static final int FINAL_VIEW_ALPHA = 76;
    @NonNull
    private static final Interpolator ALPHA_INTERPOLATOR = PathInterpolatorCompat.create(0.33f, 0f, 0.67f, 1f);
    @NonNull
    private static final Interpolator SCALE_IN_INTERPOLATOR = PathInterpolatorCompat.create(0.2f, 0f, 0.2f, 1f);
    @NonNull
    private static final Interpolator SCALE_OUT_INTERPOLATOR = PathInterpolatorCompat.create(0.2f, 0f, 0.2f, 1f);
    // Scale applied about the view's centre in dynamic onDraw; the non-animated paths reset it to
    // 1, which draws unscaled.
    private float mScaled = 1.0f;
    // Alpha of sideBackgroundStartColor, taken in setAnimatedSideInfo; it is the fully checked
    // background alpha in the dynamic style and stays 0 until that setter runs.
    private int mDefaultAlpha = 0;
    // Corner radius in px for the dynamic rounded rectangle, resolved only when the dynamic style
    // is on.
    private int mBgCorner;
    // Background alpha last applied in the dynamic style; the non-animated paths set it straight
    // to its end value.
    private int mCurAlpha;

    // Style values supplied by the host: the start color gives the paint color and the checked
    // alpha, start and end colors form the horizontal gradient, bar color and width shape the side
    // bar, and a non-null drawable is drawn instead of the gradient rectangle.
    public static class AnimatedSideInfo {
        public BitmapDrawable sideBackgroundDrawable = null;
        public int sideBackgroundEndColor;
        public int sideBackgroundStartColor;
        public int sideBarColor;
        public int sideBarWidth;
    }

    private static final String TAG = "AnimatedSideHelper";
    private static final boolean DEBUG = false;

    // Paint for the side bar; its color is set in onSizeChanged.
    @NonNull
    private final Paint mLinePaint;
    // Background paint: color from setAnimatedSideInfo, gradient shader from onSizeChanged in the
    // non-dynamic style, alpha animated in the dynamic style.
    @NonNull
    private final Paint mBgPaint;
    @NonNull
    private final ImageView mIcon;
    @NonNull
    private final TextView mText;
    // Full text color list, restored after color fades replace it with single-color lists; starts
    // as the text view's own colors.
    @Nullable
    private ColorStateList mTextColors;
    @Nullable
    private ColorStateList mIconTintList;
    @Nullable
    private ValueAnimator mPressToCheckAnim;
    @Nullable
    private ValueAnimator mCheckToPressAnim;
    // Currently running background animation; every path that starts a new one cancels this first
    // so two sets never write the same fields.
    private AnimatorSet mAnimatorSet;
    private int mDefaultViewAlpha;
    private int mCurrentViewAlpha;
    private ValueAnimator mItemPressAnim;
    private final boolean mIsRtl = false;
    // Fraction 0..1 of sideBarWidth drawn as the side bar.
    private float mCurrentLineWidthPercent;
    // Fraction 0..1 of the view width by which the background has slid in.
    private float mCurrentBackgroundWidthPercent;
    @NonNull
    private AnimatedSideInfo mAnimatedSideInfo;
    private boolean mIsPressedRelease;
    private ValueAnimator mItemPressReleaseAnim;
    // Latest checked value from onCheckedChanged, which switchCheckableViewState applies to icon
    // and text.
    private boolean mChecked = false;
    // Color fade set built by startColorToNormalAnimation; kept so a later check or uncheck can
    // cancel it.
    @Nullable
    private Animator mColorAnimator = null;
    @NonNull
    private final SideNaviStateManager mSideNaviStateManager;
    private final boolean mDynamicStyle;
    // Log tag built from the item text in onCheckedChanged.
    private String mLogTag;

    public AnimatedSideHelper(@NonNull Context context,
                               @NonNull SideNaviStateManager stateManager,
                              @NonNull ImageView icon,
                              @NonNull TextView text) {
        mIcon = icon;
        mText = text;

        if (mText.getTextColors() != null) {
            mTextColors = mText.getTextColors();
        }

        mLinePaint = new Paint();
        mLinePaint.setStyle(Paint.Style.FILL);
        mLinePaint.setAntiAlias(true);

        mBgPaint = new Paint();
        mBgPaint.setStyle(Paint.Style.FILL);
        mBgPaint.setAntiAlias(true);
        mBgPaint.setDither(true);

        // The style is read once here, and every later branch uses this flag.
        mDynamicStyle = ThemeUtil.isDynamicStyle(context);
        if (mDynamicStyle) {
            mBgCorner = AttrUtil.resolveDimension(context, R.attr.cornerSmall);
        }
        mSideNaviStateManager = stateManager;
    }

    private void cancelAnimSet() {
        if (mAnimatorSet != null) {
            mAnimatorSet.cancel();
        }
    }

    private void cancelCheckToPressAnim() {
        if (mCheckToPressAnim != null) {
            mCheckToPressAnim.cancel();
        }
    }

    private void cancelPressToCheckAnim() {
        if (mPressToCheckAnim != null) {
            mPressToCheckAnim.cancel();
        }
    }

    // Cancels the color set stored in mColorAnimator.
    private void cancelToCheckAnim() {
        if (mColorAnimator != null) {
            mColorAnimator.cancel();
        }
    }

    private void checkedToPressed(@NonNull View view) {
        if (mPressToCheckAnim != null) {
            mPressToCheckAnim.cancel();
        }

        mCheckToPressAnim = ValueAnimator.ofInt(mCurAlpha, mDefaultAlpha / 2);
        mCheckToPressAnim.setInterpolator(ALPHA_INTERPOLATOR);
        mCheckToPressAnim.setDuration(ALPHA_DURATION);
        mCheckToPressAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                mCurAlpha = (int) animation.getAnimatedValue();
                mBgPaint.setAlpha(mCurAlpha);
                view.invalidate();
            }
        });
        cancelAnimSet();
        mCheckToPressAnim.start();
    }

    @NonNull
    private ColorStateList createCheckedColorStateList(@NonNull ColorStateList current, @NonNull ColorStateList latest) {
        int currentColor = current.getDefaultColor();
        int checkedColor = latest.getColorForState(new int[]{android.R.attr.state_checked}, currentColor);
        int[][] states = new int[][]{
                {android.R.attr.state_checked},
                new int[]{}
        };
        int[] colors = new int[]{checkedColor, currentColor};
        return new ColorStateList(states, colors);
    }

    // A single entry with an empty state set matches every state, so the one color shows whether
    // or not the view is checked.
    @NonNull
    private ColorStateList createLatestColorStateList(@ColorInt int checkColor) {
        int[][] states = new int[][]{
                new int[]{}
        };
        int[] colors = new int[]{checkColor};
        return new ColorStateList(states, colors);
    }

    @Nullable
    private ValueAnimator createToCheckColorAnimator(@Nullable ColorStateList current, @NonNull ValueAnimator.AnimatorUpdateListener listener) {
        if (current == null) {
            return null;
        }
        int currentColor = current.getDefaultColor();
        int checkedColor = current.getColorForState(new int[]{android.R.attr.state_checked}, currentColor);

        if (currentColor != checkedColor) {
            ValueAnimator animator = ValueAnimator.ofArgb(ColorUtils.setAlphaComponent(currentColor, mCurrentViewAlpha), checkedColor);
            animator.setInterpolator(ALPHA_INTERPOLATOR);
            animator.addUpdateListener(listener);
            return animator;
        } else {
            return null;
        }
    }

    // Returns a fade from the list's checked color to its default color, or null when the list is
    // null or both colors are equal, so the caller can skip it; e.g. default 0x99FFFFFF and
    // checked 0xFFFFFFFF fade from 0xFFFFFFFF down to 0x99FFFFFF, with the duration taken from the
    // enclosing set.
    @Nullable
    private ValueAnimator createToNormalColorAnimator(@Nullable ColorStateList current, @NonNull ValueAnimator.AnimatorUpdateListener listener) {
        if (current == null) {
            return null;
        }
        int currentColor = current.getDefaultColor();
        int checkedColor = current.getColorForState(new int[]{android.R.attr.state_checked}, currentColor);

        if (checkedColor != currentColor) {
            ValueAnimator animator = ValueAnimator.ofArgb(checkedColor, currentColor);
            animator.setInterpolator(ALPHA_INTERPOLATOR);
            animator.addUpdateListener(listener);
            return animator;
        } else {
            return null;
        }
    }

    private void pressedToChecked(@NonNull View view) {
        if (mCheckToPressAnim != null) {
            mCheckToPressAnim.cancel();
        }

        mPressToCheckAnim = ValueAnimator.ofInt(mCurAlpha, mDefaultAlpha);
        mPressToCheckAnim.setInterpolator(ALPHA_INTERPOLATOR);
        mPressToCheckAnim.setDuration(ALPHA_DURATION);
        mPressToCheckAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                mCurAlpha = (int) animation.getAnimatedValue();
                mBgPaint.setAlpha(mCurAlpha);
                view.invalidate();
            }
        });
        cancelAnimSet();
        mPressToCheckAnim.start();
    }

    private void printColors(@Nullable ColorStateList colors, @NonNull String ctx) {
        String text;
        int def;
        int check;
        if (colors == null) {
            text = ctx + " colors is null";
        } else {
            def = colors.getDefaultColor();
            check = colors.getColorForState(new int[]{android.R.attr.state_checked}, -1);
            text = ctx + " default color:" + Integer.toHexString(def) + " check color:" + Integer.toHexString(check);
        }
        Log.i(TAG, text);
    }

    // No color fade is played for checking; any running to-normal set is cancelled, and Android's
    // cancel also fires its end listener, then the new state is applied at once.
    private void startColorToCheckAnimation() {
        Log.d(mLogTag, "startColorToCheckAnimation");
        if (mColorAnimator != null) {
            mColorAnimator.cancel();
        }

        switchCheckableViewState();
    }

    // Fades text and icon from their checked colors to their default colors together over
    // COLOR_DURATION, pushing a single-color list each frame; the end listener, which cancel also
    // triggers, then restores the full lists through switchCheckableViewState.
    private void startColorToNormalAnimation() {
        if (mColorAnimator != null) {
            mColorAnimator.cancel();
        }

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(COLOR_DURATION);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                Log.d(mLogTag, "startColorToNormalAnimation onAnimationEnd");
                switchCheckableViewState();
            }
        });
        // Stored before starting so a later check or uncheck can cancel this set.
        mColorAnimator = animatorSet;

        ValueAnimator toNormalAnim = createToNormalColorAnimator(mTextColors, new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                int color = (int) animator.getAnimatedValue();
                ColorStateList colors = createLatestColorStateList(color);
                mText.setTextColor(colors);
            }
        });

        ValueAnimator toNormalIconAnim = createToNormalColorAnimator(mIconTintList, new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int color = (int) valueAnimator.getAnimatedValue();
                ColorStateList colors = createLatestColorStateList(color);
                // The icon may have no image yet, in which case there is nothing to tint this
                // frame.
                Drawable drawable = mIcon.getDrawable();
                if (drawable != null) {
                    DrawableCompat.setTintList(drawable, colors);
                }
            }
        });
        if (toNormalAnim != null) {
            animatorSet.playTogether(toNormalAnim);
        }

        if (toNormalIconAnim != null) {
            animatorSet.playTogether(toNormalIconAnim);
        }

        // When neither list differs between default and checked, no child exists and the state is
        // applied right away so icon and text still update.
        if (!animatorSet.getChildAnimations().isEmpty()) {
            animatorSet.start();
        } else {
            switchCheckableViewState();
        }
    }

    // Only views implementing Checkable get the flag, and for those the stored lists replace any
    // single-color list left by a fade so state colors apply again; a null stored list leaves the
    // current colors in place.
    private void switchCheckableViewState() {
        Log.d(mLogTag, "switchCheckableViewState:" + mChecked);
        if (mIcon instanceof Checkable) {
            ((Checkable) mIcon).setChecked(mChecked);
            if (mIconTintList != null) {
                mIcon.setImageTintList(mIconTintList);
            }
        }

        if (mText instanceof Checkable) {
            ((Checkable) mText).setChecked(mChecked);
            if (mTextColors != null) {
                mText.setTextColor(mTextColors);
            }
        }
    }

    // Non-dynamic check: side bar and background fractions both run from 0 to 1 together over
    // DURATION, and each frame redraws the view.
    private void toCheck(@NonNull View view) {
        ValueAnimator lineWidthAnim = ValueAnimator.ofFloat(0.0F, 1.0F);
        lineWidthAnim.setInterpolator(PathInterpolatorCompat.create(0.25f, 0.1f, 0.25f, 0.1f));
        lineWidthAnim.addUpdateListener(animation -> {
            mCurrentLineWidthPercent = (float) animation.getAnimatedValue();
            view.invalidate();
        });

        ValueAnimator backgroundWidthAnim = ValueAnimator.ofFloat(0.0F, 1.0F);
        backgroundWidthAnim.setInterpolator(PathInterpolatorCompat.create(0.25f, 0.1f, 0.25f, 0.1f));

        backgroundWidthAnim.addUpdateListener(animation -> {
            mCurrentBackgroundWidthPercent = (float) animation.getAnimatedValue();
            view.invalidate();
        });

        // The old set is cancelled before being replaced so its listeners stop writing the
        // fractions.
        cancelAnimSet();
        if (mAnimatorSet == null) {
            mAnimatorSet = new AnimatorSet();
        }

        mAnimatorSet = new AnimatorSet();
        mAnimatorSet.playTogether(lineWidthAnim, backgroundWidthAnim);
        mAnimatorSet.setDuration(DURATION);
        mAnimatorSet.start();

        if (mDynamicStyle) {
            startColorToCheckAnimation();
        }
    }

    // Non-animated: every background animation is cancelled and the alpha jumps to mDefaultAlpha.
    // Animated: the background alpha is also set straight to mDefaultAlpha, and only the color
    // path runs through startColorToCheckAnimation.
    private void toDynamicCheck(@NonNull View view, boolean animate) {
        if (!animate) {
            cancelAnimSet();
            cancelCheckToPressAnim();
            cancelPressToCheckAnim();
            mCurAlpha = mDefaultAlpha;
            mScaled = 1.0f;
            mBgPaint.setAlpha(mCurAlpha);
            view.invalidate();
            switchCheckableViewState();
            return;
        }

        Log.d(mLogTag, "toDynamicCheck");
        if (mItemPressAnim != null) {
            mItemPressAnim.cancel();
        }
        mBgPaint.setAlpha(mDefaultAlpha);
        view.invalidate();

        cancelAnimSet();
        cancelCheckToPressAnim();
        cancelPressToCheckAnim();
        startColorToCheckAnimation();
    }

    // Fades the dynamic background from mDefaultAlpha to 0 while the color fade runs alongside;
    // when not animating or when the list scrolls fast (isRecycler), everything is cancelled and
    // the alpha drops to 0 at once.
    private void toDynamicNormal(@NonNull View view, boolean animate) {
        if (!animate || mSideNaviStateManager.isRecycler()) {
            cancelToCheckAnim();
            cancelAnimSet();
            cancelPressToCheckAnim();
            cancelCheckToPressAnim();
            mCurAlpha = 0;
            mScaled = 1.0f;
            mBgPaint.setAlpha(mCurAlpha);
            // postInvalidate queues the redraw through the view's message queue and can be called
            // off the UI thread.
            view.postInvalidate();
            switchCheckableViewState();
            return;
        }

        Log.d(mLogTag, "toDynamicNormal");
        // Starts from mDefaultAlpha, not mCurAlpha; e.g. a start color with alpha 51 fades 51 to 0
        // over 200 ms.
        ValueAnimator checkedAnim = ValueAnimator.ofInt(mDefaultAlpha, 0);
        checkedAnim.setInterpolator(ALPHA_INTERPOLATOR);
        checkedAnim.setDuration(ALPHA_DURATION);
        checkedAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                mCurAlpha = (int) animation.getAnimatedValue();
                mBgPaint.setAlpha(mCurAlpha);
                view.invalidate();
            }
        });

        cancelAnimSet();
        cancelCheckToPressAnim();
        cancelPressToCheckAnim();
        if (mAnimatorSet == null) {
            mAnimatorSet = new AnimatorSet();
        }
        mAnimatorSet = new AnimatorSet();
        mAnimatorSet.play(checkedAnim);
        mAnimatorSet.start();

        startColorToNormalAnimation();
    }

    // Non-dynamic uncheck has no reverse animation: the running set is cancelled and dropped and
    // both fractions go to 0, so the highlight is gone on the next draw.
    private void toNormal(@NonNull View view) {
        if (mAnimatorSet != null) {
            mAnimatorSet.cancel();
            mAnimatorSet = null;
        }

        mCurrentBackgroundWidthPercent = 0.0F;
        mCurrentLineWidthPercent = 0.0F;
        view.invalidate();
    }

    private void toPressAnimation() {
        if (mDefaultViewAlpha == 0) {
            mDefaultViewAlpha = Color.alpha(mText.getTextColors().getDefaultColor());
        }
        if (mItemPressReleaseAnim != null) {
            mItemPressReleaseAnim.cancel();
        }

        int defaultTint = mText.getTextColors().getDefaultColor();
        defaultTint = ColorUtils.setAlphaComponent(defaultTint, mDefaultViewAlpha);
        int colorPressed = ColorUtils.setAlphaComponent(defaultTint, FINAL_VIEW_ALPHA);

        mItemPressAnim = ObjectAnimator.ofArgb(new int[]{defaultTint, colorPressed});
        mItemPressAnim.setInterpolator(ALPHA_INTERPOLATOR);
        mItemPressAnim.setDuration(ALPHA_DURATION);
        mItemPressAnim.addUpdateListener(animator -> {
            int color = (int) animator.getAnimatedValue();
            mCurrentViewAlpha = Color.alpha(color);
            ColorStateList colorStateList = new ColorStateList(new int[][]{new int[]{}}, new int[]{color});
            mText.setTextColor(colorStateList);
            mIcon.setImageTintList(colorStateList);
        });

        mItemPressAnim.start();
    }

    private void toPressReleaseAnimation() {
        if (mDefaultViewAlpha != 0 && mCurrentViewAlpha != 0) {
            if (mItemPressAnim != null) {
                mItemPressAnim.cancel();
            }

            int defaultTint = mText.getTextColors().getDefaultColor();
            defaultTint = ColorUtils.setAlphaComponent(defaultTint, mDefaultViewAlpha);
            int pressColor = ColorUtils.setAlphaComponent(defaultTint, mCurrentViewAlpha);

            mItemPressReleaseAnim = ObjectAnimator.ofArgb(new int[]{pressColor, defaultTint});
            mItemPressReleaseAnim.setInterpolator(ALPHA_INTERPOLATOR);
            mItemPressReleaseAnim.setDuration(ALPHA_DURATION);
            mItemPressReleaseAnim.addUpdateListener(animator -> {
                int color = (int) animator.getAnimatedValue();
                mCurrentViewAlpha = Color.alpha(color);
                ColorStateList colorStateList = new ColorStateList(new int[][]{new int[]{}}, new int[]{color});
                mText.setTextColor(colorStateList);
                mIcon.setImageTintList(colorStateList);
            });
            mItemPressReleaseAnim.start();
        } else {
            Log.d(mLogTag, "toPressReleaseAnimation drop due to fast scroll");
        }
    }

    // lastChecked is the value recorded for this position before this call, so a check animates
    // only when it was unchecked and an uncheck only when it was checked; e.g. position 3 stored
    // false with isChecked true and animate true gives an animated dynamic check, and repeating
    // the call then snaps without animating.
    public void onCheckedChanged(@NonNull View view, int position, boolean isChecked, boolean animate) {
        boolean lastChecked = mSideNaviStateManager.isChecked(position);
        if (mText != null) {
            mLogTag = TAG + "_" + mText.getText().toString();
            Log.d(mLogTag, "onCheckedChange, :" + mText.getText() + ",lastCheck:" + lastChecked + ",isChecked:" + isChecked);
        }
        mChecked = isChecked;
        if (isChecked) {
            if (mDynamicStyle) {
                toDynamicCheck(view, !lastChecked && animate);
            } else {
                // The non-dynamic style has no color fade, so the checked flag and colors are
                // applied right after the slide starts.
                toCheck(view);
                switchCheckableViewState();
            }
        } else {
            if (mDynamicStyle) {
                toDynamicNormal(view, lastChecked && animate);
            } else {
                toNormal(view);
                switchCheckableViewState();
            }
        }
        // Recorded last so the next call for this position compares against this value.
        mSideNaviStateManager.put(position, isChecked);
    }

    // Cancels the release fade and re-applies the stored lists so icon and text show full state
    // colors rather than a fade's single color.
    public void onConfigurationChanged() {
        if (mItemPressReleaseAnim != null) {
            mItemPressReleaseAnim.cancel();
        }

        if (mIconTintList != null && mIcon != null) {
            mIcon.setImageTintList(mIconTintList);
        }


        if (mTextColors != null && mText != null) {
            mText.setTextColor(mTextColors);
        }
    }

    // The dynamic style draws a full-size rounded rectangle whose paint alpha carries the checked
    // state, scaled about the centre. The non-dynamic style shifts the canvas left by width minus
    // fraction times width, e.g. width 300 and fraction 0.5 give -150, and fraction 0 hides it
    // fully.
    public void onDraw(@NonNull View view, @NonNull Canvas canvas) {
        int height = view.getHeight();
        int width = view.getWidth();
        boolean isDynamicStyle = mDynamicStyle;
        canvas.save();
        if (isDynamicStyle) {
            canvas.scale(mScaled, mScaled, width / 2f, height / 2f);
            canvas.drawRoundRect(0f, 0f, width, height, mBgCorner, mBgCorner, mBgPaint);
            canvas.restore();
            return;
        }
        canvas.translate(mCurrentBackgroundWidthPercent * width - width, 0);
        if (mAnimatedSideInfo.sideBackgroundDrawable != null) {
            mAnimatedSideInfo.sideBackgroundDrawable.draw(canvas);
        } else {
            canvas.drawRect(0f, 0f, width, height, mBgPaint);
        }
        // Restored before the bar so the bar is drawn untranslated from the left edge; e.g.
        // sideBarWidth 8 and fraction 0.5 draw a 4 px bar.
        canvas.restore();
        float translate = mCurrentLineWidthPercent * (float) mAnimatedSideInfo.sideBarWidth;
        canvas.drawRect(0f, 0f, translate, height, mLinePaint);
    }

    // In the non-dynamic style, builds a gradient spanning 0 to width in view coordinates and
    // sizes the drawable to the view; since onDraw translates the canvas, the gradient moves with
    // the sliding background.
    public void onSizeChanged(int width, int height) {
        if (!mDynamicStyle) {
            mLinePaint.setColor(mAnimatedSideInfo.sideBarColor);
            LinearGradient backgroundShader = new LinearGradient(
                    0.0F,
                    0.0F,
                    width,
                    0.0F,
                    mAnimatedSideInfo.sideBackgroundStartColor,
                    mAnimatedSideInfo.sideBackgroundEndColor,
                    Shader.TileMode.CLAMP);
            mBgPaint.setShader(backgroundShader);
            if (mAnimatedSideInfo.sideBackgroundDrawable != null) {
                mAnimatedSideInfo.sideBackgroundDrawable.setBounds(0, 0, width, height);
            }
        }
    }

    // Stores the style and takes the start color's alpha as the checked alpha, e.g. 0x80 gives
    // 128; the dynamic rectangle draws this color with the animated alpha applied over it.
    public void setAnimatedSideInfo(@NonNull AnimatedSideInfo animatedSideInfo) {
        mAnimatedSideInfo = animatedSideInfo;
        mDefaultAlpha = Color.alpha(mAnimatedSideInfo.sideBackgroundStartColor);
        mBgPaint.setColor(mAnimatedSideInfo.sideBackgroundStartColor);
    }

    // Stored only; the list is applied by switchCheckableViewState and onConfigurationChanged.
    public void setIconTintList(@Nullable ColorStateList iconTintList) {
        mIconTintList = iconTintList;
    }

    public void setPressed(@NonNull View view, int position, boolean pressed, boolean isCanceled) {
        if (mDynamicStyle) {
            boolean lastChecked = mSideNaviStateManager.isChecked(position);
            if (mText != null) {
                Log.d(mLogTag, mText.getText() + " setPressed, lastChecked:" +
                        lastChecked + ",pressed:" + pressed + ", isCanceled:" + isCanceled);
            }
        }
    }

    // Stored only; the list is applied by switchCheckableViewState and onConfigurationChanged.
    public void setTextColors(@Nullable ColorStateList textColors) {
        mTextColors = textColors;
    }
}
