package com.alnovia.auto.design.animations;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Press feedback of a view: while pressed its targets shrink a little, and are dimmed unless the
 * style turns the pressed alpha off (the same attribute {@link PressAlphaHelper} reads).
 */
public class PressAnimationHelper {
    private static final float PRESSED_SCALE = 0.95f;
    private static final long DURATION = 100;

    private final List<View> mTargets = new ArrayList<>();
    private final PressAlphaHelper mAlphaHelper;

    public PressAnimationHelper() {
        mAlphaHelper = new PressAlphaHelper();
    }

    public PressAnimationHelper(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, View view) {
        mAlphaHelper = new PressAlphaHelper(context, attrs, defStyleAttr, defStyleRes, view);
    }

    /**
     * @param listenTouch whether the helper follows the target's own touches; otherwise the owner
     *                    calls {@link #setPressed(boolean)}
     */
    public void addTargetView(View view, boolean listenTouch) {
        mTargets.add(view);
        if (listenTouch) {
            view.setOnTouchListener((v, event) -> {
                int action = event.getActionMasked();
                if (action == android.view.MotionEvent.ACTION_DOWN) {
                    animate(v, true);
                } else if (action == android.view.MotionEvent.ACTION_UP || action == android.view.MotionEvent.ACTION_CANCEL) {
                    animate(v, false);
                }
                return false;
            });
        }
    }

    public void setPressed(boolean pressed) {
        for (View view : mTargets) {
            animate(view, pressed);
        }
        mAlphaHelper.setPressed(pressed);
    }

    public void setPressedAlphaEnabled(boolean enabled) {
        mAlphaHelper.setPressedAlphaEnabled(enabled);
    }

    private static void animate(View view, boolean pressed) {
        float scale = pressed ? PRESSED_SCALE : 1f;
        view.animate().scaleX(scale).scaleY(scale).setDuration(DURATION).start();
    }
}
