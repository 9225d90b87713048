/*
 * Abstract frame-layout base for buttons that keep an integer of state flags, where the lowest bit
 * means activating and a value of zero means idle. Subclasses implement onStateChanged, which idle
 * and setActivating call after they rewrite the flags. setStateFlags itself notifies nobody, so a
 * direct caller must trigger any refresh itself. Each instance builds a press animation helper
 * from the same attributes and style, then registers itself as the animated target.
 */
package com.alnovia.auto.design.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.alnovia.auto.design.R;
import com.alnovia.auto.design.animations.PressAnimationHelper;
import com.alnovia.auto.design.interf.IFlymeButton;

@SuppressLint("RestrictedApi")
    public abstract class AbsStateButton extends FrameLayout implements IFlymeButton {
        public PressAnimationHelper mPressAnimationHelper;
        /**
         * Bit field of button state; only the lowest bit is read here, and setActivating keeps
         * every other bit as it was.
         */
        private int stateFlags;

        public AbsStateButton(Context context) {
            this(context, null);
        }

        public AbsStateButton(Context context, AttributeSet attrs) {
            this(context, attrs, R.attr.stateButtonStyle);
        }

        public AbsStateButton(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            mPressAnimationHelper = new PressAnimationHelper(context, attrs, defStyleAttr, 0, this);
            mPressAnimationHelper.addTargetView(this, false);
        }

        public final int getStateFlags() {
            return stateFlags;
        }

        @Override
        public void idle() {
            // Clears every bit and notifies even when the flags were already zero.
            setStateFlags(0);
            onStateChanged();
        }

        @Override
        public boolean isActivating() {
            return (getStateFlags() & 1) != 0;
        }

        @Override
        public boolean isIdle() {
            return (getStateFlags() == 0);
        }

        public abstract void onStateChanged();

        @Override
        public void setActivating(boolean activate) {
            int flags = getStateFlags();
            // True only when the stored bit differs from the request: flags 0 with activate true
            // gives true==true, so bit 1 is set by clearing it and ORing in the new value; flags 1
            // with activate true gives false==true, so nothing changes and no callback fires.
            if (((flags & 1) == 0) == activate) {
                // Update activating flag.
                setStateFlags((flags & ~1) | (activate ? 1 : 0));
                onStateChanged();
            }
        }

        @Override
        public void setPressed(boolean pressed) {
            super.setPressed(pressed);
        }

        public final void setStateFlags(int flags) {
            this.stateFlags = flags;
        }
    }
