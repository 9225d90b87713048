/*
 * Material button with a press animation, a pre-click hook and its own record of whether it is
 * checkable. The constructor reads android:checked from this library's attributes and
 * android:checkable from the Material button's attributes, both against the same default style,
 * then creates the press helper and applies the checked state. Press changes go to the helper, and
 * clicks go through performClick, where a pre-click listener can consume them before the normal
 * handling.
 */
package com.alnovia.auto.design.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SoundEffectConstants;

import com.alnovia.auto.design.R;
import com.alnovia.auto.design.animations.PressAnimationHelper;
import com.google.android.material.button.MaterialButton;

@SuppressLint("RestrictedApi")
public class FlymeButton extends MaterialButton {

    private static final int DEF_STYLE_RES = R.style.Widget_Flyme_Auto_FlymeButton;

    /**
     * Optional; when its callback returns true, the click is consumed and no ordinary click
     * listener runs.
     */
    private OnPreClickListener mOnPreClickListener;

    /**
     * Copy of the checkable attribute and of every setCheckable call; isCheckable returns it
     * instead of the superclass value.
     */
    private boolean checkable;

    public interface OnPreClickListener {
        boolean onPreClick(FlymeButton button);
    }

    public FlymeButton(Context context) {
        this(context, null);
    }

    public FlymeButton(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.flymeButtonStyle);
    }

    public FlymeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // DEF_STYLE_RES is the fallback style for both attribute reads and for the press helper,
        // so all three agree when the theme sets no flymeButtonStyle.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.FlymeButton, defStyleAttr, DEF_STYLE_RES);
        boolean checked = ta.getBoolean(R.styleable.FlymeButton_android_checked, false);
        ta.recycle();

        // Reads checkable from MaterialButton's attribute array.
        TypedArray ta2 = context.obtainStyledAttributes(attrs, com.google.android.material.R.styleable.MaterialButton, defStyleAttr, DEF_STYLE_RES);
        checkable = ta2.getBoolean(com.google.android.material.R.styleable.MaterialButton_android_checkable, false);
        ta2.recycle();

        mPressAnimationHelper = new PressAnimationHelper(context, attrs, defStyleAttr, DEF_STYLE_RES, this);
        // Applied after checkable has been read, and logged through the overridden setChecked.
        setChecked(checked);
    }

    private final PressAnimationHelper mPressAnimationHelper;

    @Override
    public boolean isCheckable() {
        return checkable;
    }

    @Override
    public boolean performClick() {
        if (mOnPreClickListener != null) {
            if (mOnPreClickListener.onPreClick(this)) {
                Log.d("FlymeButton", "performClick: onPreClickListener=true");
                // The superclass click path is skipped entirely here, so the click sound is played
                // directly before reporting the click as handled.
                playSoundEffect(SoundEffectConstants.CLICK);
                return true;
            }
        }
        // Without a click listener the standard click handling plays no sound, so it is played
        // here; with a listener the superclass plays it, so the sound is not doubled.
        if (!this.hasOnClickListeners()) {
            Log.d("FlymeButton", "performClick: hasOnClickListeners=false");
            playSoundEffect(SoundEffectConstants.CLICK);
        }
        Log.d("FlymeButton", "performClick");
        return super.performClick();
    }

    @Override
    public void setCheckable(boolean checkable) {
        super.setCheckable(checkable);
        // Keeps the local copy in step with the superclass so isCheckable reports the same value.
        this.checkable = checkable;
    }

    @Override
    public void setChecked(boolean checked) {
        Log.d("FlymeButton", "checked:" + checked + " last:" + isChecked() + " text:" + getText());
        super.setChecked(checked);
    }

    public void setOnPreClickListener(OnPreClickListener listener) {
        mOnPreClickListener = listener;
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        // Every press and release goes to the helper so it can animate both directions.
        mPressAnimationHelper.setPressed(pressed);
    }

    public void setPressedAlphaEnabled(boolean enabled) {
        mPressAnimationHelper.setPressedAlphaEnabled(enabled);
    }
}
