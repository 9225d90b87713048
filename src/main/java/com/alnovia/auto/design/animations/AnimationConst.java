/*
 * Shared duration and cubic-bezier easing curve, with control points (0.33, 0) and (0.67, 1), for
 * alpha animations.
 */
package com.alnovia.auto.design.animations;

import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

public class AnimationConst {
    public static final long ALPHA_BASE_DURATION = 200;
    public static final Interpolator ALPHA_BASE_INTERPOLATOR = new PathInterpolator(0.33f, 0.0f, 0.67f, 1.0f);
}
