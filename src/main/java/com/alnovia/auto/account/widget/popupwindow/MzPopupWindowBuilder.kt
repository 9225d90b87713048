/*
 * Builds a PopupWindow that scales and fades in and out and can dim the hosting activity's window
 * behind it. Setters store options in fields that build reads once, so later setter calls do not
 * change a popup that is already built. The start of the enter transition begins dimming, and the
 * start of the exit transition animates the dim back to zero and removes it. The dim is a
 * ColorDrawable on the decor view's overlay, kept in a view tag so that startDim, dimBehind and
 * cancelDim share it between calls.
 */
package com.alnovia.auto.account.widget.popupwindow

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.transition.Fade
import android.transition.Transition
import android.transition.TransitionSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.PathInterpolator
import android.widget.PopupWindow
import kotlin.math.abs

import com.alnovia.auto.account.R

class MzPopupWindowBuilder(private val mContext: Context) {
    private var mCloseOnTouchOutside = false
    private var mContentView: View? = null
    private var mDimAmount = 0.0f
    private var mDimColor = 0
    private var mIsDimEnabled = false
    private var mIsFocusable = false
    private var mOnDismissListener: PopupWindow.OnDismissListener? = null
    /**
     * These default to 0, and the scale transition treats any non-negative pivot as set, so
     * without setPivotOnScreen the popup scales around the screen's top-left corner mapped into
     * its own coordinates.
     */
    private var mPivotXOnScreen = 0
    private var mPivotYOnScreen = 0
    private var mWidth = 0

    /**
     * Removes the overlay drawable that startDim tagged on the root view and clears the tag; it
     * does nothing when the context is not an Activity.
     */
    private fun cancelDim() {
        val context = mContext
        if (context !is Activity) {
            return
        }
        val viewGroup = context.window.decorView.rootView as ViewGroup
        val drawable = viewGroup.getTag(R.id.popupwindow_dim_drawable) as Drawable
        viewGroup.overlay.remove(drawable)
        viewGroup.setTag(R.id.popupwindow_dim_drawable, null as Drawable?)
    }

    private fun createEnterTransition(): Transition {
        // Scale from 0.8 to 1.0 and a fade play together, since a TransitionSet plays its children
        // together by default, and both share one 200 ms duration and interpolator.
        TransitionSet().apply {
            var transition: Transition =
                MzPopupScaleTransition(ANIMATION_START_SCALE, ANIMATION_END_SCALE)
                    .apply { setPivotOnScreen(mPivotXOnScreen, mPivotYOnScreen) }
            addTransition(transition)
            transition = Fade()
            addTransition(transition)
            setDuration(ANIMATION_DURATION.toLong())
            setInterpolator(PathInterpolator(0.0f, 0.0f, 0.2f, 1.0f))
            addListener(object : MzTransitionListenerAdapter() {
                override fun onTransitionStart(transition: Transition) {
                    startDim()
                }
            })
            return this
        }
    }

    private fun createExitTransition(): Transition {
        TransitionSet().apply {
            val transition: Transition =
                MzPopupScaleTransition(ANIMATION_END_SCALE, ANIMATION_START_SCALE)
                    .apply { setPivotOnScreen(mPivotXOnScreen, mPivotYOnScreen) }
            addTransition(Fade())
            addTransition(transition)
            setInterpolator(PathInterpolator(0.0f, 0.0f, 0.2f, 1.0f))
            setDuration(ANIMATION_DURATION.toLong())
            addListener(object : MzTransitionListenerAdapter() {
                override fun onTransitionStart(transition: Transition) {
                    startCancelDim()
                }
            })
            return this
        }
    }

    /**
     * Sets the shared dim drawable's opacity from a 0..1 fraction and refits it to the root view's
     * current size. For example, the default 0.15 gives alpha 38.
     */
    private fun dimBehind(alpha: Float) {
        val context = mContext
        if (context !is Activity) {
            return
        }
        val viewGroup = context.window.decorView.rootView as ViewGroup
        val drawable = viewGroup.getTag(R.id.popupwindow_dim_drawable) as Drawable
        drawable.setBounds(0, 0, viewGroup.width, viewGroup.height)
        drawable.alpha = (alpha * 255.0f).toInt()
    }

    private fun isEqual(a: Float, b: Float): Boolean {
        return abs(a - b) < 1.0E-8
    }

    private fun startCancelDim() {
        if (!mIsDimEnabled) {
            return
        }
        // Animates from the current dim amount down to 0. Frames above zero update the overlay,
        // and the final frame, which lands on 0, removes it through cancelDim.
        val animator = ValueAnimator.ofFloat(mDimAmount, 0.0f)
        animator.duration = ANIMATION_DURATION.toLong()
        animator.addUpdateListener { valueAnimator: ValueAnimator? ->
            val animatedValue = animator.animatedValue as Float
            if (animatedValue > 0.0f) {
                dimBehind(animatedValue)
            } else if (isEqual(animatedValue, 0.0f)) {
                cancelDim()
            }
        }
        animator.start()
    }

    private fun startDim() {
        if (!mIsDimEnabled) {
            return
        }
        val context = mContext
        // A new drawable starts fully transparent and is tagged on the root view so later frames
        // and cancelDim can find it. For a non-Activity context the animator still runs, but
        // dimBehind returns early.
        if (context is Activity) {
            val viewGroup = context.window.decorView.rootView as ViewGroup
            val drawable: Drawable = ColorDrawable(mDimColor)
            drawable.setBounds(0, 0, viewGroup.width, viewGroup.height)
            drawable.alpha = 0
            viewGroup.overlay.add(drawable)
            viewGroup.setTag(R.id.popupwindow_dim_drawable, drawable)
        }
        val animator = ValueAnimator.ofFloat(0.0f, mDimAmount)
        animator.duration = ANIMATION_DURATION.toLong()
        animator.addUpdateListener { dimBehind(animator.animatedValue as Float) }
        animator.start()
    }

    @SuppressLint("ClickableViewAccessibility")
    fun build(): PopupWindow {
        // The height always wraps content, while the width comes from setWidth and is 0 until set.
        PopupWindow(mContentView, mWidth, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            // Outside touches must be reported for the interceptor below to see them.
            isOutsideTouchable = true
            isFocusable = mIsFocusable
            inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
            softInputMode = 16
            setBackgroundDrawable(null)
            setOnDismissListener(mOnDismissListener)
            setEnterTransition(createEnterTransition())
            setExitTransition(createExitTransition())
            // A down event outside the content bounds (0) or an outside touch (4) is consumed
            // and closes the popup when allowed; everything else passes through.
            setTouchInterceptor { view: View?, motionEvent: MotionEvent ->
                val x = motionEvent.x.toInt()
                val y = motionEvent.y.toInt()
                if ((motionEvent.action != 0 || (x >= 0 && x < view!!.width && y >= 0 && y < view.height)) && motionEvent.action != 4) {
                    return@setTouchInterceptor false
                }
                // When closing on an outside touch is off, the outside event is still consumed, so
                // it is dropped rather than passed on.
                if (!mCloseOnTouchOutside) {
                    return@setTouchInterceptor true
                }
                dismiss()
                return@setTouchInterceptor true
            }
            return this
        }
    }

    fun setCloseOnTouchOutside(closeOnTouchOutside: Boolean): MzPopupWindowBuilder {
        mCloseOnTouchOutside = closeOnTouchOutside
        return this
    }

    /**
     * Also resets the dim amount and colour to their defaults, so setDimAmount must be called
     * after this for its value to hold.
     */
    fun setContentView(contentView: View?): MzPopupWindowBuilder {
        mContentView = contentView
        mDimAmount = DEFAULT_DIM_AMOUNT
        mDimColor = mContext.getColor(R.color.color_neutral13)
        return this
    }

    fun setDimAmount(dimAmount: Float): MzPopupWindowBuilder {
        mDimAmount = dimAmount
        return this
    }

    fun setEnableDim(enableDim: Boolean): MzPopupWindowBuilder {
        mIsDimEnabled = enableDim
        return this
    }

    fun setIsFocusable(focusable: Boolean): MzPopupWindowBuilder {
        mIsFocusable = focusable
        return this
    }

    fun setPivotOnScreen(pivotX: Int, pivotY: Int): MzPopupWindowBuilder {
        mPivotXOnScreen = pivotX
        mPivotYOnScreen = pivotY
        return this
    }

    fun setWidth(width: Int): MzPopupWindowBuilder {
        mWidth = width
        return this
    }

    companion object {
        private const val ANIMATION_DURATION = 200
        private const val ANIMATION_END_SCALE = 1.0f
        private const val ANIMATION_START_SCALE = 0.8f
        private const val DEFAULT_DIM_AMOUNT = 0.15f
    }
}
