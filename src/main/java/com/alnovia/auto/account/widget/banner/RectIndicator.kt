/*
 * Indicator for a paging banner. The owner must call init with the page count before anything
 * shows: until then indicatorSize is 0, so the view measures 0 wide and draws nothing.
 * onPageSelected only moves the highlight. onMeasure and onDraw both use the same bar width,
 * height and gap, which are read once from attributes.
 */
package com.alnovia.auto.account.widget.banner

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import com.alnovia.auto.account.R

/**
 * Draws one rounded bar per page in a row and fills the selected one with selPaint; sizes and
 * colours come from the Indicator attributes, as in CircleIndicator.
 */
class RectIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle), Indicator {
    private var indicatorSize = 0
    private var selPosition = 0
    private val selPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val normalPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var itemPaddingStart: Int
    private var indicatorItemWidth: Int
    private var indicatorItemHeight: Int

    init {
        // The fallback values are raw pixels, not dp: when an attribute is absent, bars are 40x8
        // px with a 16 px gap.
        val attr = context.theme.obtainStyledAttributes(attrs, R.styleable.Indicator, defStyle, 0)
        indicatorItemWidth = attr.getDimensionPixelSize(R.styleable.Indicator_indicator_itemWidth, 40)
        indicatorItemHeight = attr.getDimensionPixelSize(R.styleable.Indicator_itemHeight, 8)
        itemPaddingStart = attr.getDimensionPixelSize(R.styleable.Indicator_itemPaddingStart, 16)
        // An alpha of 0x4D makes unselected bars white at about 30% opacity.
        normalPaint.color = attr.getColor(R.styleable.Indicator_normalColor, 0x4DFFFFFF)
        selPaint.color = attr.getColor(R.styleable.Indicator_selColor, 0xFFFFFFFF.toInt())
        attr.recycle()
    }

    override fun init(indicatorSize: Int) {
        this.indicatorSize = indicatorSize
        // requestLayout is needed because the view's width depends on the page count; invalidate
        // alone would redraw at the old size.
        requestLayout()
        invalidate()
    }

    override fun onPageSelected(position: Int) {
        selPosition = position
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val radius = indicatorItemHeight / 2f
        // A selPosition outside 0 until indicatorSize highlights no bar.
        for (i in 0 until indicatorSize) {
            // Each bar starts one bar width plus one gap after the previous bar; with the
            // defaults, bar 2 starts at (16 + 40) * 2 = 112 px.
            val left = ((itemPaddingStart + indicatorItemWidth) * i).toFloat()
            val rect = RectF(left, 0f, left + indicatorItemWidth, indicatorItemHeight.toFloat())
            canvas.drawRoundRect(rect, radius, radius, if (i == selPosition) selPaint else normalPaint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The width covers n bars and n - 1 gaps; with the defaults and 3 pages that is 40 + 56 *
        // 2 = 152 px. resolveSize then caps this by an AT_MOST spec or replaces it with an EXACTLY
        // spec.
        val width = if (indicatorSize == 0) 0 else
            indicatorItemWidth + (itemPaddingStart + indicatorItemWidth) * (indicatorSize - 1)
        setMeasuredDimension(
            resolveSize(width, widthMeasureSpec),
            resolveSize(indicatorItemHeight, heightMeasureSpec)
        )
    }
}
