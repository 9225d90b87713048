/*
 * Wraps a child drawable and, on start(), animates its scale about the bounds centre and its alpha
 * from the configured "from" values to the "to" values. All configuration, including the child,
 * lives in MyConstantState. newDrawable shares that state between instances until mutate copies
 * it. Outside an animation, draw uses the current mXScale, mYScale and mAlpha. These start at the
 * "to" values, so a wrapper that was never started shows its end state. start() runs the scale
 * pair and the alpha animator together, each with its own duration and interpolator.
 */
package com.alnovia.auto.design.drawable;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;
import android.util.AttributeSet;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alnovia.auto.design.R;
import com.alnovia.auto.design.animations.AnimationConst;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 提供了多种动画效果的drawablewrapper,包括缩放和透明度
 */
public class AnimatedDrawableWrapper extends DrawableWrapper implements Animatable {
    /**
     * The cubic control points (0.3, 1.15) and (0.3, 1) lift the curve above 1, so the scale
     * overshoots its target before settling.
     */
    private static final Interpolator SCALE_INTERPOLATOR = new PathInterpolator(0.3f, 1.15f, 0.3f, 1f);
    private AnimatorSet mAnimator;
    private MyConstantState mConstantState;
    private float mXScale;
    private float mYScale;
    /**
     * Current animated values. draw reads them on every frame; the update listeners in start()
     * write them.
     */
    private int mAlpha;

    public AnimatedDrawableWrapper() {
        this(new MyConstantState(), null);
    }

    /**
     * The state is stored by reference, not copied, so instances built from one state see each
     * other's changes until mutate.
     */
    public AnimatedDrawableWrapper(MyConstantState state, Resources res) {
        super(state.mDrawable);
        mConstantState = state;
        mAlpha = state.mToAlpha;
        mYScale = mConstantState.mToYScale;
        mXScale = mConstantState.mToXScale;
    }

    private void updateStateFromTypedArray(TypedArray typedArray) {
        // Alpha is read as a float and truncated, so it is given on the 0..255 scale (e.g. 127.9
        // becomes 127). The default of 255 means fully opaque.
        mConstantState.mFromAlpha = (int) typedArray.getFloat(R.styleable.AnimatedGradientDrawable_android_fromAlpha, 255);
        mConstantState.mToAlpha = (int) typedArray.getFloat(R.styleable.AnimatedGradientDrawable_android_toAlpha, 255);
        mConstantState.mFromXScale = typedArray.getFloat(R.styleable.AnimatedGradientDrawable_android_fromXScale, 1f);
        mConstantState.mToXScale = typedArray.getFloat(R.styleable.AnimatedGradientDrawable_android_toXScale, 1f);
        mConstantState.mFromYScale = typedArray.getFloat(R.styleable.AnimatedGradientDrawable_android_fromYScale, 1f);
        mConstantState.mToYScale = typedArray.getFloat(R.styleable.AnimatedGradientDrawable_android_toYScale, 1f);
        mConstantState.mDrawable = typedArray.getDrawable(R.styleable.AnimatedGradientDrawable_android_drawable);
        // Durations are in milliseconds, as the animators take them.
        mConstantState.mScaleDuration = typedArray.getInteger(R.styleable.AnimatedGradientDrawable_scaleDuration, 400);
        mConstantState.mAlphaDuration = typedArray.getInteger(R.styleable.AnimatedGradientDrawable_alphaDuration, 200);
        // Resets the live values to the end state so the inflated drawable draws fully scaled and
        // opaque before any animation.
        mYScale = mConstantState.mToYScale;
        mXScale = mConstantState.mToXScale;
        mAlpha = mConstantState.mToAlpha;
        // Makes the wrapper delegate drawing, bounds and callbacks to the newly inflated child.
        setDrawable(mConstantState.mDrawable);
    }

    @Override
    public void applyTheme(@NonNull Resources.Theme t) {
        super.applyTheme(t);
        mConstantState.mDrawable.applyTheme(t);
    }

    @Override
    public boolean canApplyTheme() {
        return true;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // The animators only store mAlpha, so it is pushed to the child here on every frame.
        setAlpha(mAlpha);
        final Rect bounds = getBounds();
        canvas.save();
        // Scales around the centre: with bounds 0..100 and scale 0.5, the content covers 25..75.
        canvas.scale(mXScale, mYScale, bounds.centerX(), bounds.centerY());
        super.draw(canvas);
        canvas.restore();
    }

    @NonNull
    @Override
    public MyConstantState getConstantState() {
        return mConstantState;
    }

    @Override
    public void inflate(@NonNull Resources res, @NonNull XmlPullParser parser, @NonNull AttributeSet attrs, @Nullable Resources.Theme theme) throws IOException, XmlPullParserException {
        super.inflate(res, parser, attrs, theme);
        TypedArray typedArray;
        if (theme == null) {
            typedArray = res.obtainAttributes(attrs, R.styleable.AnimatedGradientDrawable);
        } else {
            typedArray = theme.obtainStyledAttributes(attrs, R.styleable.AnimatedGradientDrawable, 0, 0);
        }
        updateStateFromTypedArray(typedArray);
        typedArray.recycle();
    }

    @Override
    public boolean isRunning() {
        return mAnimator != null && mAnimator.isRunning();
    }

    @NonNull
    @Override
    public Drawable mutate() {
        // Gives this instance its own state, with a cloned child where possible, so later edits no
        // longer reach instances that shared the old state.
        mConstantState = new MyConstantState(mConstantState);
        setDrawable(mConstantState.mDrawable);
        return this;
    }

    @Override
    public void start() {
        // Each call cancels any previous set before building a new one, so stop() reaches the running set.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = new AnimatorSet();
        final ValueAnimator scaleXAnimator = ValueAnimator.ofFloat(mConstantState.mFromXScale, mConstantState.mToXScale);
        scaleXAnimator.addUpdateListener(animation -> {
            mXScale = (float) animation.getAnimatedValue();
            invalidateSelf();
        });
        final ValueAnimator scaleYAnimator = ValueAnimator.ofFloat(mConstantState.mFromYScale, mConstantState.mToYScale);
        scaleYAnimator.addUpdateListener(animation -> {
            mYScale = (float) animation.getAnimatedValue();
            invalidateSelf();
        });
        // The scale pair sits in a nested set so its duration and overshoot interpolator apply
        // only to it. With the defaults, scale lasts 400 ms, alpha lasts 200 ms, and the whole run
        // ends after 400 ms.
        final AnimatorSet scaleAnimator = new AnimatorSet();
        scaleAnimator.setDuration(mConstantState.mScaleDuration);
        scaleAnimator.setInterpolator(SCALE_INTERPOLATOR);
        scaleAnimator.playTogether(scaleXAnimator, scaleYAnimator);

        // Alpha is animated as an int, because setAlpha takes an int in 0..255.
        final ValueAnimator alphaAnimator = ValueAnimator.ofInt(mConstantState.mFromAlpha, mConstantState.mToAlpha);
        alphaAnimator.addUpdateListener(animation -> {
            mAlpha = (int) animation.getAnimatedValue();
            invalidateSelf();
        });
        alphaAnimator.setInterpolator(AnimationConst.ALPHA_BASE_INTERPOLATOR);
        alphaAnimator.setDuration(mConstantState.mAlphaDuration);
        mAnimator.playTogether(scaleAnimator, alphaAnimator);
        mAnimator.start();
    }

    @Override
    public void stop() {
        if (mAnimator != null) {
            // cancel stops the animators at their current values instead of jumping to the end.
            mAnimator.cancel();
        }
    }

    public static final class MyConstantState extends ConstantState {
        public Drawable mDrawable;
        private float mFromXScale = 1f;
        private float mFromYScale = 1f;
        private float mToXScale = 1f;
        private float mToYScale = 1f;
        private int mFromAlpha = 255;
        private int mToAlpha = 255;
        private int mScaleDuration = 400;
        private int mAlphaDuration = 200;

        public MyConstantState() {

        }

        /**
         * The child is cloned through its own ConstantState when it has one; otherwise both states
         * keep the same child instance.
         */
        public MyConstantState(MyConstantState state) {
            mFromXScale = state.mFromXScale;
            mToXScale = state.mToXScale;
            mFromYScale = state.mFromYScale;
            mToYScale = state.mToYScale;
            mFromAlpha = state.mFromAlpha;
            mToAlpha = state.mToAlpha;
            mAlphaDuration = state.mAlphaDuration;
            mScaleDuration = state.mScaleDuration;
            final ConstantState state1 = state.mDrawable.getConstantState();
            mDrawable = state1 != null ? state1.newDrawable() : state.mDrawable;
        }

        @Override
        public int getChangingConfigurations() {
            return 0;
        }

        @NonNull
        @Override
        public Drawable newDrawable() {
            return new AnimatedDrawableWrapper(this, null);
        }
    }
}
