/*
 * Banner is a page carousel that wraps a ViewPager2 inflated from banner_layout and is set up by
 * chained calls. bindAdapter must run before setIndicator, because setIndicator sizes the
 * indicator from the adapter's item count. Each page selection goes first to the indicator and
 * then to the optional external callback.
 */
package com.alnovia.auto.account.widget.banner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.alnovia.auto.account.R

class Banner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private val viewPager: ViewPager2

    /**
     * Read again on every page selection, so setOnPageChangeCallback can be called before or after
     * setIndicator.
     */
    internal var onPageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.banner_layout, this, true)
        viewPager = view.findViewById(R.id.viewPager)
    }

    fun <T: RecyclerView.ViewHolder> bindAdapter(adapter: RecyclerView.Adapter<T>): Banner {
        viewPager.adapter = adapter
        return this
    }

    /**
     * Returns null without registering anything when no adapter is bound yet. Otherwise the
     * indicator is sized once from the current item count, so later changes to that count are not
     * passed on.
     */
    fun setIndicator(indicator: Indicator): Banner? {
        if (viewPager.adapter == null) {
            return null
        }
        indicator.init(viewPager.adapter!!.itemCount)
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                indicator.onPageSelected(position)
                onPageChangeCallback?.onPageSelected(position)
            }
        })
        return this
    }

    fun setOnPageChangeCallback(callback: ViewPager2.OnPageChangeCallback): Banner {
        onPageChangeCallback = callback
        return this
    }
}
