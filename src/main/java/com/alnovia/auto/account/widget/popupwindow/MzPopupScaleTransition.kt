/*
 * Scales a popup's view between two fixed factors as a platform Transition, optionally around a
 * pivot given in screen coordinates. Start and end capture ignore the view's actual scale and
 * store the constructor's values, so createAnimator always compares the same pair. When the pair
 * differs, it sets the view's pivot from calculatePivot and drives scaleX and scaleY through an
 * animator's update listener. setPivotOnScreen must be called before the transition runs for the
 * pivot to apply.
 */
package com.alnovia.auto.account.widget.popupwindow

import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.graphics.PointF
import android.transition.Transition
import android.transition.TransitionValues
import android.view.View
import android.view.ViewGroup
import kotlin.math.abs

class MzPopupScaleTransition(private val mStartValue: Float, private val mEndValue: Float) :
    Transition() {
    /**
     * A screen-space pivot, where -1 means unset, in which case the view keeps its own pivot.
     */
    private var mPivotXOnScreen = -1
    private var mPivotYOnScreen = -1

    /**
     * Converts the screen pivot into view-local coordinates by subtracting the view's screen
     * position. For example, pivot (500, 300) on a view at (400, 200) gives (100, 100). If either
     * coordinate is negative, the view's current pivot is kept.
     */
    private fun calculatePivot(view: View): PointF {
        var pivotX = view.pivotX
        var pivotY = view.pivotY
        if (mPivotXOnScreen >= 0 && mPivotYOnScreen >= 0) {
            val location = IntArray(2)
            view.getLocationOnScreen(location)
            pivotX = (mPivotXOnScreen - location[0]).toFloat()
            pivotY = (mPivotYOnScreen - location[1]).toFloat()
        }
        return PointF(pivotX, pivotY)
    }

    private fun isEqual(a: Float, b: Float): Boolean {
        return abs(a - b) < 1.0E-8
    }

    override fun captureEndValues(transitionValues: TransitionValues) {
        transitionValues.values["PROPERTY_SCALE_X"] = mEndValue
        transitionValues.values["PROPERTY_SCALE_Y"] = mEndValue
    }

    override fun captureStartValues(transitionValues: TransitionValues) {
        transitionValues.values["PROPERTY_SCALE_X"] = mStartValue
        transitionValues.values["PROPERTY_SCALE_Y"] = mStartValue
    }

    override fun createAnimator(
        sceneRoot: ViewGroup,
        startValues: TransitionValues,
        endValues: TransitionValues
    ): ValueAnimator? {
        val startScaleX = startValues.values["PROPERTY_SCALE_X"] as Float
        val startScaleY = startValues.values["PROPERTY_SCALE_Y"] as Float
        val endScaleX = endValues.values["PROPERTY_SCALE_X"] as Float
        val endScaleY = endValues.values["PROPERTY_SCALE_Y"] as Float
        // Returns null when start and end match within 1e-8 on both axes, so an equal pair adds no
        // animation.
        if (!isEqual(startScaleX, endScaleX) || !isEqual(startScaleY, endScaleY)) {
            val view = startValues.view!!
            val pivot = calculatePivot(view)
            view.pivotX = pivot.x
            view.pivotY = pivot.y
            // The holder names are only keys read back in the listener, not view property names,
            // so the listener applies the values itself.
            val animator = ValueAnimator.ofPropertyValuesHolder(
                PropertyValuesHolder.ofFloat("PROPERTY_SCALE_X", startScaleX, endScaleX),
                PropertyValuesHolder.ofFloat("PROPERTY_SCALE_Y", startScaleY, endScaleY)
            )
            animator.addUpdateListener { valueAnimator: ValueAnimator ->
                val scaleX = valueAnimator.getAnimatedValue("PROPERTY_SCALE_X") as Float
                view.scaleX = scaleX
                val scaleY = valueAnimator.getAnimatedValue("PROPERTY_SCALE_Y") as Float
                view.scaleY = scaleY
            }
            return animator
        }
        return null
    }

    override fun getTransitionProperties(): Array<String> {
        return arrayOf("PROPERTY_SCALE_X", "PROPERTY_SCALE_Y")
    }

    fun setPivotOnScreen(pivotX: Int, pivotY: Int) {
        mPivotXOnScreen = pivotX
        mPivotYOnScreen = pivotY
    }

    companion object {
        private const val PROPERTY_SCALE_X = "PROPERTY_SCALE_X"
        private const val PROPERTY_SCALE_Y = "PROPERTY_SCALE_Y"
    }
}
