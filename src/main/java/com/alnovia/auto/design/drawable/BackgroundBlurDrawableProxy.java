/*
 * Holds the parameters for a blurred background (blur radius, four corner radii, colour and alpha)
 * and exposes them through getters and setters. It paints nothing itself: the first state change
 * while its callback is a View calls setupBackgroundBlur on that view. The colour may be a theme
 * attribute that cannot be read at inflate time. In that case the unresolved attributes are saved
 * through reflection, and applyTheme resolves them later. Parameters live in ProxyConstantState,
 * which is shared between instances until mutate copies it.
 */
package com.alnovia.auto.design.drawable;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alnovia.auto.design.R;
import com.alnovia.auto.design.utils.ReflectUtils;
import com.alnovia.auto.design.view.FlymeViewCompatKt;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 虚化背景的Drawable
 */
@Keep
public class BackgroundBlurDrawableProxy extends Drawable {
    private ProxyConstantState mConstantState;
    /**
     * Per-instance flag, so setupBackgroundBlur runs at most once for each drawable.
     */
    private boolean mHadSetupBlur;

    public BackgroundBlurDrawableProxy() {

        // These defaults hold only for code-built instances; inflate overwrites each of them.
        this(new ProxyConstantState(100, 30, 0xd9ffffff), null);
    }

    private BackgroundBlurDrawableProxy(ProxyConstantState state, Resources resources) {
        mConstantState = state;
    }

    private void updateStateFromTypedArray(TypedArray typedArray) {
        // A missing blurRadius attribute gives 0, replacing the constructor default of 100.
        mConstantState.mBlurRadius = typedArray.getInteger(R.styleable.BackgroundBlurDrawableProxy_blurRadius, 0);
        // cornerRadius is the fallback for each corner: with cornerRadius 16px and topLeftRadius
        // 8px, the top-left corner is 8 and the others are 16.
        int defaultRadius = typedArray.getDimensionPixelSize(R.styleable.BackgroundBlurDrawableProxy_cornerRadius, 0);
        mConstantState.mCornerRadiusTL = typedArray.getDimensionPixelSize(R.styleable.BackgroundBlurDrawableProxy_android_topLeftRadius, defaultRadius);
        mConstantState.mCornerRadiusTR = typedArray.getDimensionPixelSize(R.styleable.BackgroundBlurDrawableProxy_android_topRightRadius, defaultRadius);
        mConstantState.mCornerRadiusBL = typedArray.getDimensionPixelSize(R.styleable.BackgroundBlurDrawableProxy_android_bottomLeftRadius, defaultRadius);
        mConstantState.mCornerRadiusBR = typedArray.getDimensionPixelSize(R.styleable.BackgroundBlurDrawableProxy_android_bottomRightRadius, defaultRadius);
        try {
            // TypedArray.getColor throws UnsupportedOperationException when the value is an
            // unresolved theme attribute. mColor then keeps its earlier value.
            mConstantState.mColor = typedArray.getColor(R.styleable.BackgroundBlurDrawableProxy_color, 0xd9ffffff);
        } catch (UnsupportedOperationException ignore) {
            // The color is a theme attribute: keep the attrs so it can be resolved in applyTheme
            try {
                // The hidden extractThemeAttrs is reached by reflection. If it fails, mAttr stays
                // null and applyTheme leaves the colour unchanged.
                mConstantState.mAttr = (int[]) ReflectUtils.from(typedArray).method("extractThemeAttrs").invoke(typedArray);
            } catch (Exception ignore1) {
            }
        }
    }

    @Override
    public void applyTheme(@NonNull Resources.Theme t) {
        super.applyTheme(t);
        if (mConstantState.mAttr != null) {
            try {
                // Resolves the saved attributes against the theme through the hidden
                // resolveAttributes. Any failure is swallowed and the previous colour stays.
                @SuppressLint("Recycle")
                TypedArray typedArray = (TypedArray) ReflectUtils.from(t).method("resolveAttributes", int[].class, int[].class).invoke(t, mConstantState.mAttr, R.styleable.BackgroundBlurDrawableProxy);
                mConstantState.mColor = typedArray.getColor(R.styleable.BackgroundBlurDrawableProxy_color, 0xd9ffffff);
                typedArray.recycle();
            } catch (Exception ignore) {
            }
        }
    }

    @Override
    public boolean canApplyTheme() {
        return true;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
    }

    public float[] getAllCornerRadius() {
        // The order is top-left, top-right, bottom-right, bottom-left, the same order that
        // setCornerRadius(float...) takes.
        return new float[]{mConstantState.mCornerRadiusTL, mConstantState.mCornerRadiusTR
                , mConstantState.mCornerRadiusBR, mConstantState.mCornerRadiusBL};
    }

    @Override
    public int getAlpha() {
        return mConstantState.mAlpha;
    }

    public int getBlurRadius() {
        return mConstantState.mBlurRadius;
    }

    public int getColor() {
        return mConstantState.mColor;
    }

    /**
     * Returns only the top-left radius, truncated, whatever the other corners hold.
     */
    public int getCornerRadius() {
        return (int) mConstantState.mCornerRadiusTL;
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void inflate(@NonNull Resources r, @NonNull XmlPullParser parser, @NonNull AttributeSet attrs, @Nullable Resources.Theme theme) throws IOException, XmlPullParserException {
        super.inflate(r, parser, attrs, theme);
        final TypedArray typedArray;
        if (theme == null) {
            typedArray = r.obtainAttributes(attrs, R.styleable.BackgroundBlurDrawableProxy);
        } else {
            typedArray = theme.obtainStyledAttributes(attrs, R.styleable.BackgroundBlurDrawableProxy, 0, 0);
        }
        updateStateFromTypedArray(typedArray);
        typedArray.recycle();
    }

    @Override
    public boolean isStateful() {
        // Reporting itself as stateful makes the host view pass it state changes. That is how
        // onStateChange, the hook that sets up the blur, gets called.
        return true;
    }

    @NonNull
    @Override
    public Drawable mutate() {
        mConstantState = new ProxyConstantState(mConstantState);
        return this;
    }

    @Override
    public boolean onStateChange(int[] state) {
        final Callback callback = getCallback();
        // The callback is a View only once the drawable is attached as that view's drawable;
        // before then this does nothing and is retried on the next state change.
        if (callback instanceof View && !mHadSetupBlur) {
            FlymeViewCompatKt.setupBackgroundBlur((View) callback);
            mHadSetupBlur = true;
        }
        // Returns the base result, so no redraw is requested for the state change.
        return super.onStateChange(state);
    }

    @Override
    public void setAlpha(int alpha) {
        // Only stored for getAlpha; draw paints nothing with it.
        mConstantState.mAlpha = alpha;
    }

    public void setBlurRadius(int blurRadius) {
        mConstantState.mBlurRadius = blurRadius;
    }

    public void setColor(int color) {
        mConstantState.mColor = color;
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {

    }

    /**
     * The argument order is clockwise from top-left, while the fields are assigned in a different
     * order.
     */
    public void setCornerRadius(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        mConstantState.mCornerRadiusTL = topLeft;
        mConstantState.mCornerRadiusTR = topRight;
        mConstantState.mCornerRadiusBL = bottomLeft;
        mConstantState.mCornerRadiusBR = bottomRight;
    }

    public void setCornerRadius(int radius) {
        setCornerRadius(radius, radius, radius, radius);
    }

    public static final class ProxyConstantState extends ConstantState {
        public int[] mAttr;
        private int mAlpha = 255;
        private int mBlurRadius;
        private float mCornerRadiusBR;
        private float mCornerRadiusBL;
        private float mCornerRadiusTR;
        private float mCornerRadiusTL;
        private int mColor;

        public ProxyConstantState(int blurRadius, int cornerRadius, int color) {
            mBlurRadius = blurRadius;
            // All four corners start equal; inflate or the setters can change each corner
            // separately.
            mCornerRadiusBR = mCornerRadiusBL = mCornerRadiusTR = mCornerRadiusTL = cornerRadius;
            mColor = color;
        }

        public ProxyConstantState(ProxyConstantState state) {
            mBlurRadius = state.mBlurRadius;
            mCornerRadiusTL = state.mCornerRadiusTL;
            mCornerRadiusTR = state.mCornerRadiusTR;
            mCornerRadiusBL = state.mCornerRadiusBL;
            mCornerRadiusBR = state.mCornerRadiusBR;
            mColor = state.mColor;
            mAlpha = state.mAlpha;
            // The copy takes the same mAttr array reference, so both states resolve the same saved
            // attributes.
            mAttr = state.mAttr;
        }

        @Override
        public int getChangingConfigurations() {
            // Zero means this state reports no configuration changes that it depends on.
            return 0;
        }

        @NonNull
        @Override
        public Drawable newDrawable() {
            return new BackgroundBlurDrawableProxy(this, null);
        }
    }
}
