/*
 * Draws the selected-state highlight of a side-navigation item: a rounded background with a narrow
 * bar over its left edge, both added as child views. The constructor reads bar width, item width,
 * bar colour and background colours from the SideNavigationView styled attributes, then builds the
 * children from those fields. startAnim(true) shows the view and slides both children in from the
 * left. startAnim(false) hides it and cancels any running slide. updateUiColor re-resolves the
 * colours and rebuilds the background, so the highlight can follow a theme change made on the
 * context.
 */
package com.alnovia.auto.design.navigation.verticaltablayout.widget;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.TintTypedArray;
import androidx.core.content.ContextCompat;
import androidx.core.view.animation.PathInterpolatorCompat;

import com.alnovia.auto.design.R;
import com.alnovia.auto.design.theme.AttrUtil;
import com.alnovia.auto.design.view.FlymeViewCompatKt;
import com.google.android.material.internal.ThemeEnforcement;

import java.util.List;

/**
 * 选中背景
 */
@SuppressLint("RestrictedApi")
public class NavigationMenuAnimBgView extends RelativeLayout {

    private static final String TAG = "TabAnimBgView";
    /**
     * Fallback style passed to the attribute lookup; it supplies values that neither the layout
     * attributes nor the theme's sideNavigationViewStyle provide.
     */
    private static final int DEF_STYLE_RES = R.style.Widget_Flyme_Auto_SideNavigationView;
    /**
     * One millisecond, so each slide reaches its end position almost at once.
     */
    private static final int ANIM_DURATION = 1;
    private ValueAnimator bgTranslationAnimator;
    private ValueAnimator lineTranslationAnimator;
    private final int lineWidth;
    private final int width;
    private View mBgView;
    private View mLineView;
    private int mBgCorner;
    private final int lineColorResId;
    private int bgStartColor, bgEndColor, colorsRes;

    public NavigationMenuAnimBgView(Context context) {
        this(context, null);
    }

    public NavigationMenuAnimBgView(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.sideNavigationViewStyle);
    }

    public NavigationMenuAnimBgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TintTypedArray attributes =
                ThemeEnforcement.obtainTintedStyledAttributes(
                        getContext(),
                        attrs,
                        R.styleable.SideNavigationView,
                        defStyleAttr,
                        DEF_STYLE_RES);
        // getDimension returns pixels, so the fallbacks here are 10 px for the bar and 320 px for
        // the item width.
        lineWidth = (int) attributes.getDimension(R.styleable.SideNavigationView_itemBarWidth, 10);
        width = (int) attributes.getDimension(R.styleable.SideNavigationView_itemWidth, 320);
        lineColorResId = attributes.getResourceId(R.styleable.SideNavigationView_itemBarColor, -1);
        // A value of 0 means no colour list was given, which selects the separate start and end
        // colour attributes below.
        colorsRes = attributes.getResourceId(R.styleable.SideNavigationView_itemBackgroundColors, 0);
        if (colorsRes != 0) {
            // Only indexes 0 and 1 are read, so the referenced list must hold at least two
            // colours.
            List<Integer> colors = FlymeViewCompatKt.readColors(getContext(), colorsRes);
            bgStartColor = colors.get(0);
            bgEndColor = colors.get(1);
        } else {
            // A fallback of -1 is the ARGB int 0xFFFFFFFF, which is opaque white.
            bgStartColor = attributes.getColor(R.styleable.SideNavigationView_itemBackgroundStartColor, -1);
            bgEndColor = attributes.getColor(R.styleable.SideNavigationView_itemBackgroundEndColor, -1);
        }
        mBgCorner = AttrUtil.resolveDimension(context, R.attr.cornerSmall);
        // The typed array is recycled here, so every attribute read has to happen above this line.
        attributes.recycle();

        // initView reads lineWidth, bgStartColor and lineColorResId, so it must run after they are
        // set.
        initView();
    }

    private void initView() {
        mBgView = new View(getContext());
        GradientDrawable gradientDrawables = new GradientDrawable();
        gradientDrawables.setShape(GradientDrawable.RECTANGLE);
        // 16 dp is converted to pixels by the screen density; at density 2.0 the corner radius is
        // 32 px.
        gradientDrawables.setCornerRadius(getResources().getDisplayMetrics().density * 16.0F);
        gradientDrawables.setColor(bgStartColor);
        mBgView.setBackground(gradientDrawables);
        // -1 is MATCH_PARENT in both directions, so the background fills this view.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -1);
        addView(mBgView, layoutParams);

        mLineView = new View(getContext());
        // The bar is lineWidth wide and full height; with no layout rules it sits at the top-left
        // and is drawn over the background because it is added later.
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(lineWidth, -1);
        mLineView.setLayoutParams(layoutParams1);
        mLineView.setBackgroundColor(ContextCompat.getColor(getContext(), lineColorResId));
        addView(mLineView);
    }

    private void toCheck() {
        setVisibility(View.VISIBLE);

        // The animator is built once and reused; each start() runs again from the start value.
        if(bgTranslationAnimator == null){
            // Starts one full item width to the left; with width 320 the background moves from x =
            // -320 to 0.
            bgTranslationAnimator = ValueAnimator.ofFloat(-width, 0);
            bgTranslationAnimator.setDuration(ANIM_DURATION);
            bgTranslationAnimator.setInterpolator(PathInterpolatorCompat.create(0.25f, 0.1f, 0.25f, 0.1f));
            bgTranslationAnimator.addUpdateListener(animator -> mBgView.setTranslationX((float) animator.getAnimatedValue()));
        }
        bgTranslationAnimator.start();

        if(lineTranslationAnimator != null){
            lineTranslationAnimator.start();
        }

        if(lineTranslationAnimator == null){
            // The bar slides its own width, so with lineWidth 10 it moves from x = -10 to 0.
            lineTranslationAnimator = ValueAnimator.ofFloat(-lineWidth, 0);
            lineTranslationAnimator.setDuration(ANIM_DURATION);
            lineTranslationAnimator.setInterpolator(PathInterpolatorCompat.create(0.25f, 0.1f, 0.25f, 0.1f));
            lineTranslationAnimator.addUpdateListener(animator -> mLineView.setTranslationX((float) animator.getAnimatedValue()));
        }
        lineTranslationAnimator.start();

    }

    /**
     * Hiding happens first; cancel() then stops any slide at its current offset, and the next
     * toCheck restarts from the start value.
     */
    private void toNormal() {
        setVisibility(View.GONE);
        if(bgTranslationAnimator != null){
            bgTranslationAnimator.cancel();
        }
        if(lineTranslationAnimator != null){
            lineTranslationAnimator.cancel();
        }
    }

    /**
     * Single entry point that callers use to show or hide the highlight from a checked flag.
     */
    public void startAnim(boolean checked) {
        if (checked) {
            toCheck();
        } else {
            toNormal();
        }
    }

    /**
     * Colours are re-read only when a colour list resource was configured; otherwise the
     * constructor's colours are kept.
     */
    public void updateUiColor() {
        if (colorsRes != 0) {
            List<Integer> colors = FlymeViewCompatKt.readColors(getContext(), colorsRes);
            bgStartColor = colors.get(0);
            bgEndColor = colors.get(1);
        }
        // A fresh drawable replaces the old one and uses the same 16 dp radius that initView
        // applies.
        GradientDrawable gradientDrawables = new GradientDrawable();
        gradientDrawables.setShape(GradientDrawable.RECTANGLE);
        gradientDrawables.setCornerRadius(getResources().getDisplayMetrics().density * 16.0F);
        gradientDrawables.setColor(bgStartColor);
        mBgView.setBackground(gradientDrawables);

        // The bar colour is resolved again from its resource id so that it follows the context's
        // current theme.
        mLineView.setBackgroundColor(ContextCompat.getColor(getContext(), lineColorResId));
    }

}
