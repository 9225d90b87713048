/*
 * IconIndicator is a horizontally scrolling row of page icons kept in step with a ViewPager2.
 * setViewPager registers an internal callback that routes each page selection to setCurrentItem
 * and forwards all events to an optional listener. notifyDataSetChanged rebuilds one child per
 * adapter item. setCurrentItem updates the pager, swaps the selected and unselected backgrounds
 * and posts a smooth scroll that centres the chosen icon.
 */
package com.alnovia.auto.account.widget.banner

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.viewpager2.widget.ViewPager2

import com.alnovia.auto.design.R

/**
 * 自定义图标指示器，支持ViewPager2, 实现指示器多图标显示，图标超出可显示区域可横向移动,指示当前显示的图标位于中间区域
 */
class IconIndicator : HorizontalScrollView {

    /**
     * 绑定的viewPager2
     */
    private var mViewPager: ViewPager2? = null

    /**
     * 承载tab的布局
     */
    private var mIconsLayout: LinearLayout? = null

    /**
     * 设置page监听
     */
    private var mListener: ViewPager2.OnPageChangeCallback? = null

    /**
     * 当前选择的tab
     */
    private var mSelectedIndex: Int = 0

    /**
     * Pending scroll runnable. It is kept so the view can cancel it on detach and post it again on
     * attach, and it clears itself once it runs.
     */
    private var mIconSelector: Runnable? = null

    constructor(context: Context?) : super(context) {
        initParams()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initParams()
    }

    /**
     * 初始化参数
     */
    private fun initParams() {
        // The single LinearLayout is the only direct child, which a HorizontalScrollView requires.
        // Icons are added to it, not to this view.
        isHorizontalScrollBarEnabled = false
        mIconsLayout = LinearLayout(context)
        addView(mIconsLayout, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT,
            Gravity.CENTER))
    }


    /**
     * viewPager2页面滑动监听
     */
    private val pageChangeCallback: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback () {
        /**
         * @param state [ViewPager2.SCROLL_STATE_IDLE] [ViewPager2.SCROLL_STATE_DRAGGING] [ViewPager2.SCROLL_STATE_SETTLING]
         */
        override fun onPageScrollStateChanged(state: Int) {
            mListener?.onPageScrollStateChanged(state)
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            mListener?.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        /**
         * 当前显示的页面
         * @param position 要显示的页面index
         */
        override fun onPageSelected(position: Int) {
            // Pages changed by swiping flow back through setCurrentItem, so the icon backgrounds
            // and scroll position follow the pager.
            this@IconIndicator.setCurrentItem(position)
            mListener?.onPageSelected(position)
        }
    }


    fun setViewPager(view: ViewPager2) {
        // Rebinding the same pager returns early, so pageChangeCallback is never added twice.
        if (mViewPager === view) {
            return
        }
        // Unhooks the previously bound pager so it no longer drives this indicator.
        mViewPager?.unregisterOnPageChangeCallback(pageChangeCallback)
        // Checked before mViewPager is assigned, so a pager without an adapter leaves the old
        // binding cleared but not replaced.
        view.adapter ?: throw (IllegalStateException("ViewPager does not have adapter instance."))
        mViewPager = view
        view.registerOnPageChangeCallback(pageChangeCallback)
        notifyDataSetChanged()
    }

    fun setViewPager(view: ViewPager2, initialPosition: Int) {
        setViewPager(view)
        // The initial position is applied after the rebuild in notifyDataSetChanged, which had
        // reset the selection to the stored or clamped index.
        setCurrentItem(initialPosition)
    }

    fun setCurrentItem(item: Int) {
        // Requires a bound pager. It also pushes the item to the pager, so it works both as a
        // response to page selection and as a way to drive it.
        val viewPager = mViewPager ?: throw(IllegalStateException("ViewPager has not been bound."))
        mSelectedIndex = item
        viewPager.setCurrentItem(item)
        val tabCount: Int = mIconsLayout!!.childCount
        for (i in 0 until tabCount) {
            val child: View = mIconsLayout!!.getChildAt(i)
            val isSelected: Boolean = i == item
            child.isSelected = isSelected
            // Only the matching child triggers the scroll, so an item outside the child range
            // updates backgrounds but never scrolls.
            if (isSelected) {
                child.setBackgroundResource(R.drawable.fa_viewpager_icon_selected)
                animateToIcon(item)
            } else {
                child.setBackgroundResource(R.drawable.fa_viewpager_icon_unselected)
            }
        }
    }

    fun setOnPageChangeCallback(listener: ViewPager2.OnPageChangeCallback?) {
        this.mListener = listener
    }

    /**
     * 动态重新设置布局
     */
    fun notifyDataSetChanged() {
        // Requires a bound pager; setViewPager has already checked that it has an adapter.
        mIconsLayout!!.removeAllViews()
        val adapter = mViewPager!!.adapter
        val count: Int? = adapter?.itemCount
        val unSelectedGap = resources.getDimension(R.dimen.fa_indicator_unselected_gap)
        for (i in 0 until count!!) {
            val child = LinearLayout(context)
            child.setBackgroundResource(R.drawable.fa_viewpager_indicator_selector)
            val lp = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            lp.leftMargin = unSelectedGap.toInt()
            mIconsLayout!!.addView(child, lp)
        }
        // Clamps a stale selection. For example, index 5 with 3 items becomes 2, and with 0 items
        // it becomes 0, and setCurrentItem then has no children to mark.
        if (mSelectedIndex >= count) {
            mSelectedIndex = (count - 1).coerceAtLeast(0)
        }
        setCurrentItem(mSelectedIndex)
        requestLayout()
    }

    /**
     * Any earlier pending scroll is cancelled, so only the latest selection scrolls.
     */
    private fun animateToIcon(position: Int) {
        val iconView: View = mIconsLayout!!.getChildAt(position)
        if (mIconSelector != null) {
            // Remove any sort of callback that may have been previously posted
            removeCallbacks(mIconSelector)
        }
        mIconSelector = Runnable {
            // Centres the icon: with left 300, icon width 40 and view width 200, it scrolls to 300
            // - 80 = 220. The values are read when the runnable runs, not when it is posted.
            val scrollPos = iconView.left - (width - iconView.width) / 2
            this@IconIndicator.smoothScrollTo(scrollPos, 0)
            mIconSelector = null
        }
        post(mIconSelector)
    }

    /**
     * A scroll that was still pending at detach time is posted again here.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (mIconSelector != null) {
            // Re-post the selector we saved
            post(mIconSelector)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (mIconSelector != null) {
            removeCallbacks(mIconSelector)
        }
    }

    /**
     * An image view styled through the fa_viewpager_indicator_image_selector theme attribute. Its
     * index is fixed at 0, and a null context throws.
     */
    class TabImageView(context: Context?) : AppCompatImageView(context!!, null, R.attr.fa_viewpager_indicator_image_selector) {
        val index = 0
    }

}
