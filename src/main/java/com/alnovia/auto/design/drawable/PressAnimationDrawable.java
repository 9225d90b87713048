/*
 * Draws press feedback as two rounded shapes sharing one bounds rectangle: an opaque base-colour
 * layer and a tinted overlay whose alpha and size animate. onStateChange decides whether the
 * drawable counts as active (both enabled and pressed), then starts either the press or the
 * release path. Each path runs a ValueAnimator for alpha and a spring for scale. Both animations
 * write their progress into shared fields and call updateState, which recentres the shapes in the
 * drawable bounds and applies the alpha. XML inflation reads attributes and then runs init again;
 * colours that are still theme references are resolved later in applyTheme.
 */
package com.alnovia.auto.design.drawable;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.Interpolator;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.RoundedCornerTreatment;
import com.google.android.material.shape.ShapeAppearanceModel;

import com.alnovia.auto.design.R;
import com.alnovia.auto.design.utils.ReflectUtils;

import java.io.IOException;

import androidx.core.view.animation.PathInterpolatorCompat;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import androidx.dynamicanimation.animation.FloatValueHolder;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;

public class PressAnimationDrawable extends Drawable {
    private static final String TAG = "MzPressAnimationDrawable";
    private static final boolean DEBUG = false;
    /**
     * Cubic easing shared by the press and release alpha animations.
     */
    private static final Interpolator sAlphaCubic = PathInterpolatorCompat.create(0.33f, 0f, 0.67f, 1f);
    private static final int DIVIDER_HEIGHT_RANGE = 2;
    private static final int DIVIDER_WIDTH_RANGE = 2;
    private static final boolean DEFAULT_USE_FULL_STYLE = true;
    private static final int DEFAULT_CORNER_SIZE = 0;
    private static final int DEFAULT_DRAW_OFFSET = 0;
    private static final float DEFAULT_BOUND_SCALE_TO = 1f;
    private static final float DEFAULT_BOUND_SCALE_FROM = 1f;
    private static final float DEFAULT_ALPHA_TO = 0.03f;
    private static final float DEFAULT_ALPHA_FROM = 0f;
    /**
     * The press, release and no-scale durations are all 200, so the chosen duration is 200 ms on
     * every path.
     */
    private static final long DEFAULT_ALPHA_ANIM_TO_PRESS_DURATION = 200;
    private static final long DEFAULT_ALPHA_ANIM_TO_NORMAL_DURATION = 200;
    private static final long DEFAULT_ALPHA_ANIM_NO_SCALE_DURATION = 200;
    /**
     * Alpha given to the base layer on every updateState call.
     */
    private static final int OPAQUE = 255;
    /**
     * Spring stiffness used with a damping ratio of 1 (critically damped), so the scale settles
     * without overshoot.
     */
    private static final float STIFFNESS = 250f;
    private static final float DAMPING = 1f;
    /**
     * The spring works on the scale times 100, so a scale of 0.95 is animated as 95; updateState
     * divides it back down.
     */
    private static final float SPRING_ANIMATION_FLOAT_TO_INT_PROP = 100f;

    private int mShapeDrawableHeight;
    private int mShapeDrawableWidth;
    /**
     * Theme attributes extracted from the inflating TypedArray. They are non-null only when a tint
     * or base colour was a theme reference.
     */
    private int[] mAttr;
    private int mBaseBackground;
    private ValueAnimator mAlphaAnimToPress;
    private ValueAnimator mAlphaAnimToNormal;
    private MaterialShapeDrawable mShapeDrawable;
    private MaterialShapeDrawable mBackgroundDrawable;
    private SpringAnimation mScaleSpringAnimation;
    /**
     * Current overlay alpha on a 0–255 scale, written by both alpha animators.
     */
    private int mAlphaProgress;
    /**
     * Current scale factor of the shapes around the bounds centre, written by the spring listener.
     */
    private float mScaleProgress;
    private final Rect mShapeDrawableBound = new Rect();
    private boolean mUseBaseBackground = true;
    /**
     * Extra pixels added to every side of the shape rectangle; a positive value also makes
     * isProjected return true.
     */
    int mHotPadding = 0;
    private boolean mIsUserTintTheme = false;
    private boolean mIsUseBaseColorTheme = false;

    /**
     * True only while the last state set held both enabled and pressed; read when the press
     * animation ends.
     */
    private boolean mFinalActiveState = false;
    private float mRadius = 0;
    private float mBoundScaleTo = DEFAULT_BOUND_SCALE_TO;
    private float mBoundScaleFrom = DEFAULT_BOUND_SCALE_FROM;
    private int mTint = Color.BLACK;
    private float mAlphaFrom = DEFAULT_ALPHA_FROM;
    private float mAlphaTo = DEFAULT_ALPHA_TO;
    private boolean mUseFullStyle = DEFAULT_USE_FULL_STYLE;
    private int mDrawOffsetX = DEFAULT_DRAW_OFFSET;
    private int mDrawOffsetY = DEFAULT_DRAW_OFFSET;


    public PressAnimationDrawable() {
        init();
    }

    /**
     * Order matters: the shape drawables must exist before initToNormalAnim calls updateState,
     * which sets their bounds and alpha.
     */
    private void init() {
        initShapeDrawable();
        initScaleSpringAnimation();
        initToPressAnim();
        initToNormalAnim();
    }

    private void initScaleSpringAnimation() {
        if (mScaleSpringAnimation == null) {
            SpringForce springForce = new SpringForce();
            springForce.setDampingRatio(DAMPING);
            springForce.setStiffness(STIFFNESS);
            SpringAnimation springAnimation = new SpringAnimation(new FloatValueHolder());
            springAnimation.setSpring(springForce);
            mScaleSpringAnimation = springAnimation;
            // A threshold of 0.002 in the ×100 units is a scale step of 0.00002.
            springAnimation.setMinimumVisibleChange(0.002f);
            mScaleSpringAnimation.setStartValue(SPRING_ANIMATION_FLOAT_TO_INT_PROP * mBoundScaleFrom);
            mScaleProgress = mBoundScaleFrom;
            mScaleSpringAnimation.addUpdateListener((animation, value, velocity) -> {
                mScaleProgress = value / SPRING_ANIMATION_FLOAT_TO_INT_PROP;
                updateState();
            });
        }
    }

    /**
     * On the first call this builds both shapes from one model. On later calls, such as from
     * inflate, it only re-syncs the tint, base colour and corner radius with the fields.
     */
    private void initShapeDrawable() {
        if (mShapeDrawable == null) {
            ShapeAppearanceModel.Builder shapeBuilder = ShapeAppearanceModel.builder();
            RoundedCornerTreatment cornerShape = new RoundedCornerTreatment();
            setShapeCornerRadius(shapeBuilder, cornerShape, DEFAULT_CORNER_SIZE);
            ShapeAppearanceModel shapeModel = shapeBuilder.build();
            mShapeDrawable = new MaterialShapeDrawable(shapeModel);
            mBackgroundDrawable = new MaterialShapeDrawable(shapeModel);
            mShapeDrawable.setAlpha(Math.round(255 * mAlphaFrom));
            mBackgroundDrawable.setAlpha(255);
            mBackgroundDrawable.draw(new Canvas());
        }
        ColorStateList shapeTint = mShapeDrawable.getFillColor();
        if (shapeTint == null || shapeTint.getDefaultColor() != mTint) {
            mShapeDrawable.setTint(mTint);
        }
        ColorStateList backgroundTint = mBackgroundDrawable.getFillColor();
        if (backgroundTint == null || backgroundTint.getDefaultColor() != mBaseBackground) {
            mBackgroundDrawable.setTint(mBaseBackground);
        }
        // Only the top-left corner size is compared, because every corner is set together through
        // withCornerSize or setAllCornerSizes.
        if (mShapeDrawable.getShapeAppearanceModel().getTopLeftCornerSize().getCornerSize(new RectF(mShapeDrawable.getBounds())) != mRadius) {
            mShapeDrawable.setShapeAppearanceModel(mShapeDrawable.getShapeAppearanceModel().withCornerSize(mRadius));
            mBackgroundDrawable.setShapeAppearanceModel(mBackgroundDrawable.getShapeAppearanceModel().withCornerSize(mRadius));
        }
    }

    private boolean isBoundScale() {
        return Float.compare(mBoundScaleTo, 1f) != 0;
    }

    private void initToNormalAnim() {
        if (mAlphaAnimToNormal == null) {
            mAlphaAnimToNormal = ValueAnimator.ofFloat(mAlphaTo, mAlphaFrom);
            mAlphaAnimToNormal.setInterpolator(sAlphaCubic);
            mAlphaAnimToNormal.setDuration(isBoundScale() ? DEFAULT_ALPHA_ANIM_TO_NORMAL_DURATION : DEFAULT_ALPHA_ANIM_NO_SCALE_DURATION);
            mAlphaAnimToNormal.addUpdateListener(animator -> {
                mAlphaProgress = Math.round(255 * (float) animator.getAnimatedValue());
                updateState();
            });
            // The progress reset happens only when the animator is created, so it runs once, from
            // the constructor.
            mAlphaProgress = Math.round(255 * mAlphaFrom);
            mScaleProgress = mBoundScaleFrom;
            updateState();
        }
    }

    private void initToPressAnim() {
        if (mAlphaAnimToPress == null) {
            mAlphaAnimToPress = ValueAnimator.ofFloat(mAlphaFrom, mAlphaTo);
            mAlphaAnimToPress.setInterpolator(sAlphaCubic);
            mAlphaAnimToPress.setDuration(isBoundScale() ? DEFAULT_ALPHA_ANIM_TO_PRESS_DURATION : DEFAULT_ALPHA_ANIM_NO_SCALE_DURATION);
            mAlphaAnimToPress.addUpdateListener(animator -> {
                mAlphaProgress = Math.round(255 * (float) animator.getAnimatedValue());
                updateState();
            });
            // When a press ends, release follows immediately if the state is no longer active,
            // because toNormal ignores requests while the press animation runs.
            mAlphaAnimToPress.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (!mFinalActiveState) {
                        toNormal();
                    }
                }
            });
        }
    }

    /**
     * Refuses to start while the press animation is running. Because of this a quick tap always
     * finishes the full press fade, and the press end listener then starts this path.
     */
    private void toNormal() {
        if (mAlphaAnimToPress.isRunning()) {
            return;
        }
        // Starts from the current alpha rather than mAlphaTo, so a release during any partial
        // state continues smoothly; for example, 4/255 ≈ 0.016 fades to mAlphaFrom.
        mAlphaAnimToNormal.setFloatValues(mAlphaProgress / 255f, mAlphaFrom);
        mAlphaAnimToNormal.start();
        // The spring restarts from the current scale and settles at mBoundScaleFrom (×100), for
        // example 95 → 100.
        mScaleSpringAnimation.setStartValue(mScaleProgress * SPRING_ANIMATION_FLOAT_TO_INT_PROP);
        mScaleSpringAnimation.getSpring().setFinalPosition(mBoundScaleFrom * SPRING_ANIMATION_FLOAT_TO_INT_PROP);
        mScaleSpringAnimation.start();
    }

    /**
     * Cancels any running release first, so the two alpha animators never write mAlphaProgress
     * together. Then it animates from the current values toward mAlphaTo and mBoundScaleTo.
     */
    private void toPress() {
        mAlphaAnimToNormal.cancel();
        mAlphaAnimToPress.setFloatValues(mAlphaProgress / 255f, mAlphaTo);
        mAlphaAnimToPress.start();
        mScaleSpringAnimation.setStartValue(mScaleProgress * SPRING_ANIMATION_FLOAT_TO_INT_PROP);
        mScaleSpringAnimation.getSpring().setFinalPosition(mBoundScaleTo * SPRING_ANIMATION_FLOAT_TO_INT_PROP);
        mScaleSpringAnimation.start();
    }

    @Override
    public boolean canApplyTheme() {
        return true;
    }

    @Override
    public void applyTheme(Resources.Theme t) {
        super.applyTheme(t);
        // Runs only if inflation found unresolved theme colours and extracting their attributes
        // succeeded.
        if (mAttr != null) {
            try {
                // Calls the hidden Theme.resolveAttributes through reflection to resolve the saved
                // theme attributes against this theme; any exception is swallowed.
                TypedArray typedArray = (TypedArray) ReflectUtils.from(t)
                        .method("resolveAttributes", int[].class, int[].class)
                        .invoke(t, mAttr, R.styleable.MzPressAnimationDrawable);

                if (mIsUserTintTheme) {
                    mTint = typedArray.getColor(R.styleable.MzPressAnimationDrawable_tint,
                            0xD9FFFFFF);
                }
                if (mIsUseBaseColorTheme) {
                    setBaseColor(typedArray.getColor(R.styleable.MzPressAnimationDrawable_baseColor, 0));
                }

                mShapeDrawable.setTint(mTint);
                mBackgroundDrawable.setTint(mBaseBackground);
                invalidateSelf();

                typedArray.recycle();
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // The base layer is drawn first so the translucent overlay tints it.
        if (mUseBaseBackground) {
            mBackgroundDrawable.draw(canvas);
        }
        mShapeDrawable.draw(canvas);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void inflate(Resources r, XmlPullParser parser,
                        AttributeSet attrs, Resources.Theme theme)
            throws IOException, XmlPullParserException {
        super.inflate(r, parser, attrs, theme);
        TypedArray typedArray;
        // Without a theme, theme-reference colours stay unresolved, and getColor then throws
        // inside updateStateFromTypedArray.
        if (theme == null) {
            typedArray = r.obtainAttributes(attrs, R.styleable.MzPressAnimationDrawable);
        } else {
            typedArray = theme.obtainStyledAttributes(attrs, R.styleable.MzPressAnimationDrawable, 0, 0);
        }
        updateStateFromTypedArray(typedArray);
        typedArray.recycle();

        // Applies the inflated radius and tint to the existing shapes. The animators already
        // exist, so they keep their construction-time setup until toPress or toNormal sets new
        // values.
        init();
    }

    @Override
    public boolean isProjected() {
        return mHotPadding > 0;
    }

    @Override
    public boolean isStateful() {
        return true;
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        getBounds().offset(mDrawOffsetX, mDrawOffsetY);
        updateState();
    }

    @SuppressLint("LongLogTag")
    @Override
    public boolean onStateChange(int[] stateSet) {
        // An empty or null state set only refreshes the geometry; neither animation is started.
        if (stateSet == null || stateSet.length == 0) {
            updateState();
            return true;
        }
        boolean hasEnabled = false;
        boolean hasPressed = false;
        // The loop only looks for enabled and pressed; other states such as focused are ignored.
        for (int i : stateSet) {
            if (i == android.R.attr.state_enabled) {
                hasEnabled = true;
                continue;
            }
            if (i == android.R.attr.state_pressed) {
                hasPressed = true;
            }
        }
        boolean finalActiveState = hasEnabled && hasPressed;
        mFinalActiveState = finalActiveState;
        // State is passed to both shapes so that a ColorStateList fill can react, and then the
        // matching animation starts.
        mBackgroundDrawable.setState(stateSet);
        mShapeDrawable.setState(stateSet);
        if (finalActiveState) {
            toPress();
        } else {
            toNormal();
        }
        // Always reports a change, so the host redraws after every state update.
        return true;
    }

    @Override
    public void setAlpha(int alpha) {
        mShapeDrawable.setAlpha(alpha);
        invalidateSelf();
    }

    /**
     * The new value is used only when toNormal next runs; updateState does not read it.
     */
    public void setAlphaFrom(float alphaFrom) {
        mAlphaFrom = alphaFrom;
        updateState();
    }

    public void setAlphaTo(float alphaTo) {
        mAlphaTo = alphaTo;
        updateState();
    }

    public void setBaseColor(int color) {
        mBaseBackground = color;
        mBackgroundDrawable.setTint(color);
        invalidateSelf();
    }

    /**
     * Like the alpha limits, the scale limits take effect on the next press or release;
     * mScaleProgress is left unchanged here.
     */
    public void setBoundScaleFrom(float boundScaleFrom) {
        mBoundScaleFrom = boundScaleFrom;
        updateState();
    }

    public void setBoundScaleTo(float boundScaleTo) {
        mBoundScaleTo = boundScaleTo;
        updateState();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mShapeDrawable.setColorFilter(colorFilter);
        invalidateSelf();
    }

    public void setHotPadding(int hotPadding) {
        mHotPadding = hotPadding;
        updateState();
    }

    /**
     * Applies the radius to both shapes right away. In non-full style it also fixes the shape size
     * at twice the radius.
     */
    public void setRadius(int radius) {
        mRadius = radius;
        mShapeDrawable.setShapeAppearanceModel(mShapeDrawable.getShapeAppearanceModel().withCornerSize(mRadius));
        mBackgroundDrawable.setShapeAppearanceModel(mBackgroundDrawable.getShapeAppearanceModel().withCornerSize(mRadius));
        updateState();
    }

    @Override
    public void setTint(int tint) {
        mTint = tint;
        mShapeDrawable.setTint(tint);
        updateState();
    }

    public void setUseBaseBackground(boolean useBaseBackground) {
        mUseBaseBackground = useBaseBackground;
        invalidateSelf();
    }

    public void setUseFullStyle(boolean useFullStyle) {
        mUseFullStyle = useFullStyle;
        updateState();
    }

    /**
     * Each field is overwritten only when the attribute is present, so missing attributes keep
     * their defaults.
     */
    private void updateStateFromTypedArray(TypedArray a) {
        if (a.hasValue(R.styleable.MzPressAnimationDrawable_radius)) {
            mRadius = a.getDimension(R.styleable.MzPressAnimationDrawable_radius, 0);
        }
        if (a.hasValue(R.styleable.MzPressAnimationDrawable_pressScaleTo)) {
            mBoundScaleTo = a.getFloat(R.styleable.MzPressAnimationDrawable_pressScaleTo, 1);
        }
        if (a.hasValue(R.styleable.MzPressAnimationDrawable_pressScaleFrom)) {
            mBoundScaleFrom = a.getFloat(R.styleable.MzPressAnimationDrawable_pressScaleFrom, 1);
        }
        if (a.hasValue(R.styleable.MzPressAnimationDrawable_drawOffsetX)) {
            mDrawOffsetX = a.getDimensionPixelSize(R.styleable.MzPressAnimationDrawable_drawOffsetX, 0);
        }

        if (a.hasValue(R.styleable.MzPressAnimationDrawable_drawOffsetY)) {
            mDrawOffsetY = a.getDimensionPixelSize(R.styleable.MzPressAnimationDrawable_drawOffsetY, 0);
        }

        if (a.hasValue(R.styleable.MzPressAnimationDrawable_pressAlphaFrom)) {
            mAlphaFrom = a.getFloat(R.styleable.MzPressAnimationDrawable_pressAlphaFrom, DEFAULT_ALPHA_FROM);
        }
        if (a.hasValue(R.styleable.MzPressAnimationDrawable_pressAlphaTo)) {
            mAlphaTo = a.getFloat(R.styleable.MzPressAnimationDrawable_pressAlphaTo, DEFAULT_ALPHA_TO);
        }

        if (a.hasValue(R.styleable.MzPressAnimationDrawable_useFullStyle)) {
            mUseFullStyle = a.getBoolean(R.styleable.MzPressAnimationDrawable_useFullStyle, DEFAULT_USE_FULL_STYLE);
        }
        if (a.hasValue(R.styleable.MzPressAnimationDrawable_hotPadding)) {
            mHotPadding = a.getDimensionPixelSize(R.styleable.MzPressAnimationDrawable_hotPadding, 0);
        }
        // TypedArray.getColor throws UnsupportedOperationException when the value is an unresolved
        // theme attribute. The flag set here makes applyTheme read the colour later.
        try {
            if (a.hasValue(R.styleable.MzPressAnimationDrawable_tint)) {
                mTint = a.getColor(R.styleable.MzPressAnimationDrawable_tint, 0);
            }
        } catch (UnsupportedOperationException e) {
            mIsUserTintTheme = true;
        }

        try {
            if (a.hasValue(R.styleable.MzPressAnimationDrawable_baseColor)) {
                int color = a.getColor(R.styleable.MzPressAnimationDrawable_baseColor, 0);
                setBaseColor(color);
            }
        } catch (UnsupportedOperationException e) {
            mIsUseBaseColorTheme = true;
        }

        // theme attributes are kept so applyTheme can resolve them later
        if (mIsUserTintTheme || mIsUseBaseColorTheme) {
            try {
                ReflectUtils reflect = ReflectUtils.from(a);
                mAttr = (int[]) reflect.method("extractThemeAttrs").invoke(a);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Puts the same rounded treatment and size on all four corners.
     */
    private void setShapeCornerRadius(ShapeAppearanceModel.Builder builder, RoundedCornerTreatment model, float radius) {
        builder.setAllCorners(model);
        builder.setAllCornerSizes(radius);
    }

    /**
     * Recomputes the shared shape rectangle from the bounds, the style, the scale progress and the
     * hot padding. Called by every setter and animation frame.
     */
    public void updateState() {
        // In full style the shape fills the bounds. Otherwise it is a 2·radius square, for example
        // 24×24 for a radius of 12.
        mShapeDrawableWidth = !mUseFullStyle ? Math.round(mRadius * 2) : getBounds().width();
        mShapeDrawableHeight = !mUseFullStyle ? Math.round(mRadius * 2) : getBounds().height();
        // width / 2 is integer division before the float scale. With bounds (0,0,200,100), scale
        // 0.95 and no padding: left = 100−95 = 5, top = (int) (50−47.5) = 2, right = 195, bottom =
        // (int) 97.5 = 97.
        mShapeDrawableBound.set(
                (int) (getBounds().centerX() - mShapeDrawableWidth / 2 * mScaleProgress - mHotPadding),
                (int) (getBounds().centerY() - mShapeDrawableHeight / 2 * mScaleProgress - mHotPadding),
                (int) (mShapeDrawableWidth / 2 * mScaleProgress + mHotPadding + (float) getBounds().centerX()),
                (int) (mShapeDrawableHeight / 2 * mScaleProgress + mHotPadding + (float) getBounds().centerY())
        );
        mBackgroundDrawable.setBounds(mShapeDrawableBound);
        mShapeDrawable.setBounds(mShapeDrawableBound);
        mBackgroundDrawable.setAlpha(OPAQUE);
        mShapeDrawable.setAlpha(mAlphaProgress);
        invalidateSelf();
    }


}
