/*
 * Dims a view to 75% of its alpha while it is pressed and restores the alpha on release. The
 * static setPressed stores the pre-press alpha in a view tag, which both marks the view as dimmed
 * and holds the value to restore. PressTouchListener calls it on touch down, up and cancel. The
 * instance setPressed does so for the bound view only while pressedAlphaEnabled, read from the
 * FlymeView attributes with a default of true, allows it.
 */
package com.alnovia.auto.design.animations;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.alnovia.auto.design.R;

public class PressAlphaHelper {
    public static final float PRESSED_ALPHA = 0.75f;
    private View mView;
    private boolean mPressedAlphaEnabled;

    public PressAlphaHelper() {
    }

    /**
     * Reads pressedAlphaEnabled, defaulting to true, then recycles the TypedArray.
     */
    public PressAlphaHelper(Context context, AttributeSet attributeSet, int i, int i2, View view) {
        this.mView = view;
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.FlymeView, i, i2);
        this.mPressedAlphaEnabled = obtainStyledAttributes.getBoolean(R.styleable.FlymeView_pressedAlphaEnabled, true);
        obtainStyledAttributes.recycle();
    }

    public static class PressTouchListener implements View.OnTouchListener {
        private PressTouchListener() {
        }

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            int action = motionEvent.getAction();
            // 0 is ACTION_DOWN, 1 ACTION_UP and 3 ACTION_CANCEL; returning false leaves the event
            // to the view's own handling.
            if (action == 0) {
                PressAlphaHelper.setPressed(view, true);
            } else if (action == 1 || action == 3) {
                PressAlphaHelper.setPressed(view, false);
            }
            return false;
        }
    }

    public static void setPressed(View view, boolean z) {
        Object tag = view.getTag(R.id.fa_key_set_pressed_with_alpha);
        if (z) {
            // Already dimmed, so a second press neither dims again nor overwrites the saved alpha.
            if (tag != null) {
                return;
            }
            float alpha = view.getAlpha();
            view.setAlpha(0.75f * alpha);
            tag = Float.valueOf(alpha);
        } else if (tag == null || !(tag instanceof Float) || ((Float) tag).floatValue() * 0.75f != view.getAlpha()) {
            return;
        } else {
            view.setAlpha(((Float) tag).floatValue());
            tag = null;
        }
        view.setTag(R.id.fa_key_set_pressed_with_alpha, tag);
    }

    public void addTarget(View view) {
        // Replaces any touch listener already on the view, and does not consult
        // mPressedAlphaEnabled.
        view.setOnTouchListener(new PressTouchListener());
    }

    public void setPressed(boolean z) {
        if (this.mPressedAlphaEnabled) {
            setPressed(this.mView, z);
        }
    }

    public void setPressedAlphaEnabled(boolean z) {
        this.mPressedAlphaEnabled = z;
    }
}
