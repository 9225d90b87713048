/*
 * A Toolbar variant that keeps its own ActionMenuView, built on first menu access and placed as
 * child 0, and forwards that view's item clicks to the listener given through
 * setOnMenuItemClickListener. Image-button children added to the toolbar, such as the navigation
 * button, get press animations and become the anchor for title animations. When enabled, the title
 * animates in as the window gains focus and out as it loses it.
 */
package com.alnovia.auto.design.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.Menu
import android.view.View

import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.Toolbar
import com.google.android.material.internal.ToolbarUtils

import com.alnovia.auto.design.animations.PressAnimationHelper
import com.alnovia.auto.design.animations.TitleAnimationListener
import com.alnovia.auto.design.animations.TitleAnimator
import com.alnovia.auto.design.interf.IFlymeBar
import com.alnovia.auto.design.menu.ActionMenuView
import com.jallaza.mvi.R

/**
 * 自定义Toolbar
 */
class FlymeToolbar : Toolbar, IFlymeBar {

    private var mNavButton: View? = null
    private var mOnMenuItemClickListener: Toolbar.OnMenuItemClickListener? = null
    private var menuView: ActionMenuView? = null

    // Made by the first nav button: the base constructor can add one before this class's fields
    // are set.
    private lateinit var mPressAnimationHelper: PressAnimationHelper

    /**
     * Returns false, meaning the click is not consumed, when no listener has been set.
     */
    private val mMenuViewItemClickListener = ActionMenuView.OnMenuItemClickListener { item ->
        val listener = mOnMenuItemClickListener
        if (listener != null) {
            listener.onMenuItemClick(item)
        } else false
    }

    //标题渐显动画开关
    private var mTitleAnimationEnabled: Boolean = false

    //标题渐显动画
    private lateinit var mTitleAnimator: TitleAnimator

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.attr.toolbarStyle) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        mTitleAnimationEnabled = false
        mTitleAnimator = TitleAnimator(getContext())
    }

    /**
     * Throws unless the menu view can supply a menu, so callers after it may dereference menuView
     * and its menu.
     */
    private fun ensureMenu() {
        ensureMenuView()
        // 访问 menu 以确保菜单已创建
        if (menuView!!.peekMenu() == null && menuView!!.menu == null) {
            throw NullPointerException("null cannot be cast to non-null type androidx.appcompat.view.menu.MenuBuilder")
        }
    }

    private fun ensureMenuView() {
        if (menuView == null) {
            // Built only once; it takes the current popup theme, sits vertically centred at the
            // end, and is added at index 0 so it precedes children already present.
            menuView = ActionMenuView(context).also {
                it.setPopupTheme(popupTheme)
                it.setOnMenuItemClickListener(mMenuViewItemClickListener)
                val layoutParams = generateDefaultLayoutParams()
                layoutParams.gravity = Gravity.CENTER_VERTICAL or Gravity.END
                it.setLayoutParams(layoutParams)
                addView(it, 0)
            }
        }
    }

    private fun startEnterTitleAnimation() {
        ToolbarUtils.getTitleTextView(this)?.let { title ->
            val navButton = mNavButton
            // The animation is anchored to the navigation button only when one was added and a
            // navigation icon is set; otherwise only the title view is animated.
            if (navButton != null && navigationIcon != null) {
                mTitleAnimator.startEnter(title, navButton)
            } else {
                mTitleAnimator.startEnter(title)
            }
        }
    }

    private fun startExitTitleAnimation() {
        ToolbarUtils.getTitleTextView(this)?.let { title ->
            val navButton = mNavButton
            if (navButton != null && navigationIcon != null) {
                mTitleAnimator.startExit(title, navButton)
            } else {
                mTitleAnimator.startExit(title)
            }
        }
    }

    override fun getMenu(): Menu {
        ensureMenu()
        return menuView!!.menu
    }

    override fun getOverflowIcon(): Drawable? {
        ensureMenu()
        return menuView!!.overflowIcon
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        if (child is AppCompatImageButton) {
            // Each AppCompatImageButton is registered for press animation, and the last one added
            // becomes mNavButton.
            if (!::mPressAnimationHelper.isInitialized) mPressAnimationHelper = PressAnimationHelper()
            mPressAnimationHelper.addTargetView(child, false)
            mNavButton = child
        }
        // 去除子控件的长按提示效果
        child.tooltipText = ""
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        // Nothing animates unless enabled and a title is present.
        if (mTitleAnimationEnabled && !TextUtils.isEmpty(title)) {
            if (hasWindowFocus) {
                startEnterTitleAnimation()
            } else {
                startExitTitleAnimation()
            }
        }
    }

    override fun setOnMenuItemClickListener(listener: Toolbar.OnMenuItemClickListener?) {
        // Kept here and not passed to the base class, so only mMenuViewItemClickListener consults
        // it.
        mOnMenuItemClickListener = listener
    }

    override fun setOverflowIcon(drawable: Drawable?) {
        ensureMenu()
        menuView!!.setOverflowIcon(drawable)
    }

    override fun setTitleAnimationEnabled(enabled: Boolean) {
        // Read only in onWindowFocusChanged, so the change takes effect at the next focus change.
        mTitleAnimationEnabled = enabled
    }

    override fun setTitleAnimationListener(listener: TitleAnimationListener) {
        mTitleAnimator.setTitleAnimationListener(listener)
    }
}
