/*
 * Visibility transition that scales a view between half size and its captured scale, growing it on
 * appear and shrinking it on disappear. captureStartValues and captureEndValues record the view's
 * bounds and scale, skipping views that are GONE. onAppear and onDisappear pick a pivot on an edge
 * chosen from the epicenter, or from the view's center when no epicenter is set, and pass start
 * and end States to createRectAnimator. That method builds one ObjectAnimator per axis, driving
 * StateProperty through StateEvaluator, and plays both together under the overshooting PATH_SCALE
 * curve.
 */
package com.alnovia.auto.design.animations;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.animation.TypeEvaluator;
import android.content.Context;
import android.graphics.Rect;
import android.transition.TransitionValues;
import android.transition.Visibility;
import android.util.AttributeSet;
import android.util.Property;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.PathInterpolator;

import androidx.annotation.Keep;

@Keep
public class PopupWindowScaleTransition extends Visibility {
    /**
     * Keys into TransitionValues.values, written by captureValues and read back in onAppear and
     * onDisappear.
     */
    private static final String PROPNAME_BOUNDS = "android:epicenterReveal:bounds";
    private static final String PROPNAME_SCALE_X = "android:epicenterReveal:scaleX";
    private static final String PROPNAME_SCALE_Y = "android:epicenterReveal:scaleY";
    /**
     * The second control point's y of 1.15 exceeds 1, so the scale briefly overshoots its end
     * value before settling.
     */
    static final TimeInterpolator PATH_SCALE = new PathInterpolator(0.3f, 1.15f, 0.3f, 1f);
    /**
     * Both stay null, so no per-axis interpolator is set and PATH_SCALE on the AnimatorSet drives
     * both axes.
     */
    private final TimeInterpolator mInterpolatorX = null;
    private final TimeInterpolator mInterpolatorY = null;

    /**
     * Reads or writes one scale axis of a view as a State; 'x' (char code 120) selects scaleX, and
     * any other char selects scaleY.
     */
    public static class StateProperty extends Property<View, State> {
        public static final char TARGET_X = 'x';
        public static final char TARGET_Y = 'y';
        /**
         * get returns this same instance on every call, so its value is only valid until the next
         * get.
         */
        private final State mTempState = new State();
        private final int mTargetDimension;

        public StateProperty(char targetDimension) {
            // Property name becomes "state_x" or "state_y".
            super(State.class, "state" + '_' + targetDimension);
            this.mTargetDimension = targetDimension;
        }

        @Override
        public State get(View view) {
            this.mTempState.scale = this.mTargetDimension == 120 ? view.getScaleX() : view.getScaleY();
            return this.mTempState;
        }

        @Override
        public void set(View view, State state) {
            int i = this.mTargetDimension;
            float f = state.scale;
            if (i == 120) {
                view.setScaleX(f);
            } else {
                view.setScaleY(f);
            }
        }
    }

    public PopupWindowScaleTransition() {
    }

    public PopupWindowScaleTransition(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    private void captureValues(TransitionValues transitionValues) {
        View view = transitionValues.view;
        // 8 is View.GONE; a gone view records no bounds or scale.
        if (view.getVisibility() == 8) {
            return;
        }
        // Bounds are in the view's own coordinates, with the origin at 0,0.
        Rect rect = new Rect(0, 0, view.getWidth(), view.getHeight());
        transitionValues.values.put(PROPNAME_BOUNDS, rect);
        transitionValues.values.put(PROPNAME_SCALE_X, Float.valueOf(view.getScaleX()));
        transitionValues.values.put(PROPNAME_SCALE_Y, Float.valueOf(view.getScaleY()));
    }

    /**
     * state and state3 are the x start and end; state2 and state4 are the y start and end.
     */
    private static Animator createRectAnimator(View view, State state, State state2, State state3, State state4, TransitionValues transitionValues, TimeInterpolator timeInterpolator, TimeInterpolator timeInterpolator2) {
        StateEvaluator stateEvaluator = new StateEvaluator();
        ObjectAnimator ofObject = ObjectAnimator.ofObject(view, new StateProperty('x'), stateEvaluator, new State[]{state, state3});
        if (timeInterpolator != null) {
            ofObject.setInterpolator(timeInterpolator);
        }
        ObjectAnimator ofObject2 = ObjectAnimator.ofObject(view, new StateProperty('y'), stateEvaluator, new State[]{state2, state4});
        if (timeInterpolator2 != null) {
            ofObject2.setInterpolator(timeInterpolator2);
        }
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(new Animator[]{ofObject, ofObject2});
        // Set on the AnimatorSet, which applies it to both child animators.
        animatorSet.setInterpolator(PATH_SCALE);
        return animatorSet;
    }

    /**
     * With no epicenter, a zero-size rect at the bounds' center is used; e.g. bounds 0,0,200,100
     * give 100,50,100,50.
     */
    private Rect getEpicenterOrCenter(Rect rect) {
        Rect epicenter = getEpicenter();
        if (epicenter != null) {
            return epicenter;
        }
        int centerX = rect.centerX();
        int centerY = rect.centerY();
        return new Rect(centerX, centerY, centerX, centerY);
    }

    @Override
    public void captureEndValues(TransitionValues transitionValues) {
        super.captureEndValues(transitionValues);
        captureValues(transitionValues);
    }

    @Override
    public void captureStartValues(TransitionValues transitionValues) {
        super.captureStartValues(transitionValues);
        captureValues(transitionValues);
    }

    @Override
    public Animator onAppear(ViewGroup viewGroup, View view, TransitionValues transitionValues, TransitionValues transitionValues2) {
        if (transitionValues2 == null) {
            return null;
        }
        Rect rect = (Rect) transitionValues2.values.get(PROPNAME_BOUNDS);
        Rect epicenterOrCenter = getEpicenterOrCenter(rect);
        // Pivot goes on the edge nearer the epicenter. E.g. bounds 0..200 with epicenter 20..40
        // give a right gap of 160 against a left gap of 20, so pivotX is 0 and the view grows from
        // its left edge.
        if (Math.abs(rect.right - epicenterOrCenter.right) > Math.abs(rect.left - epicenterOrCenter.left)) {
            view.setPivotX(0.0f);
        } else {
            view.setPivotX(rect.right);
        }
        // An epicenter top above half the height pins the top edge, otherwise the bottom; e.g.
        // height 100 with epicenter top 30 gives pivotY 0.
        if (epicenterOrCenter.top < rect.height() / 2) {
            view.setPivotY(0.0f);
        } else {
            view.setPivotY(rect.bottom);
        }
        // Set now so the view already sits at the animator's start value before the animation
        // begins.
        view.setScaleX(0.5f);
        view.setScaleY(0.5f);
        // Animates each axis from 0.5 up to the scale captured in the end values.
        return createRectAnimator(view, new State(0.5f), new State(0.5f), new State(((Float) transitionValues2.values.get(PROPNAME_SCALE_X)).floatValue()), new State(((Float) transitionValues2.values.get(PROPNAME_SCALE_Y)).floatValue()), transitionValues2, this.mInterpolatorX, this.mInterpolatorY);
    }

    @Override
    public Animator onDisappear(ViewGroup viewGroup, View view, TransitionValues transitionValues, TransitionValues transitionValues2) {
        if (transitionValues == null) {
            return null;
        }
        Rect rect = (Rect) transitionValues.values.get(PROPNAME_BOUNDS);
        Rect epicenterOrCenter = getEpicenterOrCenter(rect);
        // Same pivot rule as onAppear; the absolute differences are identical with operands
        // swapped.
        if (Math.abs(epicenterOrCenter.right - rect.right) > Math.abs(epicenterOrCenter.left - rect.left)) {
            view.setPivotX(0.0f);
        } else {
            view.setPivotX(rect.right);
        }
        if (epicenterOrCenter.top < rect.height() / 2) {
            view.setPivotY(0.0f);
        } else {
            view.setPivotY(rect.bottom);
        }
        // Animates each axis from the scale captured in the start values down to 0.5.
        return createRectAnimator(view, new State(((Float) transitionValues.values.get(PROPNAME_SCALE_X)).floatValue()), new State(((Float) transitionValues.values.get(PROPNAME_SCALE_Y)).floatValue()), new State(0.5f), new State(0.5f), transitionValues, this.mInterpolatorX, this.mInterpolatorY);
    }

    /**
     * Mutable holder for one scale value passed between StateEvaluator and StateProperty.
     */
    public static class State {
        float scale;

        public State() {
        }

        public State(float f) {
            this.scale = f;
        }
    }

    /**
     * Linear interpolation start + (end - start) * fraction, written into one reused State; e.g.
     * 0.5 to 1.0 at fraction 0.4 gives 0.7.
     */
    public static class StateEvaluator implements TypeEvaluator<State> {
        private final State mTemp = new State();

        private StateEvaluator() {
        }

        @Override // android.animation.TypeEvaluator
        public State evaluate(float f, State state, State state2) {
            State state3 = this.mTemp;
            float f2 = state.scale;
            state3.scale = (state2.scale - f2) * f + f2;
            return state3;
        }
    }
}
