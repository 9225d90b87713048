/*
 * Adds a loading bit to the state flags of `AbsStateButton` and keeps the button's text and icon
 * in a `StateButtonAttrHelper`. `setLoading` changes the bit only when the value differs and then
 * calls `onStateChanged`.
 */
package com.alnovia.auto.design.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.alnovia.auto.design.R;
import com.alnovia.auto.design.interf.IFlymeButton;

/**
 * Button widget with loading state support.<br>
 */
@SuppressLint("RestrictedApi")
public abstract class LoadingStateButton extends AbsStateButton implements IFlymeButton.LoadingSupportable{

    /**
     * Bit 1, value 2, within the flags returned by `getStateFlags`.
     */
    private static final int STATE_LOADING = 0x1 << 1;

    private final StateButtonAttrHelper attrHelper;

    public LoadingStateButton(Context context) {
        this(context, null);
    }

    public LoadingStateButton(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.stateButtonStyle);
    }

    @SuppressLint("ClickableViewAccessibility")
    public LoadingStateButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        attrHelper = new StateButtonAttrHelper(getContext(), attrs, defStyleAttr, 0);
    }

    public final StateButtonAttrHelper getAttrHelper() {
        return attrHelper;
    }

    public String getText() {
        return attrHelper.getText();
    }

    @Override
    public boolean isLoading() {
        return (getStateFlags() & STATE_LOADING) != 0;
    }

    @Override
    public void setIcon(Drawable icon) {
        attrHelper.setIcon(icon);
    }

    @Override
    public void setLoading(boolean loading) {
        // A repeated call with the same value is ignored, so `onStateChanged` does not fire again.
        if (((getStateFlags() & STATE_LOADING) != 0) != loading) {
            // Only the loading bit changes: flags `0b101` with `loading` true become `0b111`, and
            // `0b111` with false become `0b101`.
            setStateFlags((getStateFlags() & ~STATE_LOADING) | (loading ? STATE_LOADING : 0));
            onStateChanged();
        }
    }

    @Override
    public void setText(String text) {
        attrHelper.setText(text);
    }
}
