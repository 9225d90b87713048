/*
 * CircleIndicator draws one dot per page in a single row and fills the selected dot with a
 * separate paint. Sizes and colours come from the Indicator styleable attributes when present.
 * init builds one Rect per page and onDraw draws a circle in each, with its radius taken from the
 * rect height. onMeasure, unless given an exact size, sizes the view to fit exactly that row.
 * onPageSelected moves the highlight and redraws.
 */
package com.alnovia.auto.account.widget.banner

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

import com.alnovia.auto.account.R
import com.jallaza.commonlib.util.GLog

class CircleIndicator : View, Indicator {
    /**
     * Number of dots, set by init. While it is 0, onDraw draws nothing.
     */
    private var indicatorSize = 0
    private var selPosition = 0

    private val selPaint: Paint by lazy {
        Paint()
    }

    private val normalPaint: Paint by lazy {
        Paint()
    }

    /**
     * Pixel defaults, used when the matching attribute is absent, which includes the one-argument
     * constructor, where attrs is null.
     */
    private var itemPaddingStart = 20
    private var indicatorItemWidth = 40
    private var indicatorItemHeight = 20
    private var selColor = 0xFFFFFFFF.toInt()
    private var normalColor = 0x4DFFFFFF
    /**
     * Slot i spans (itemPaddingStart + indicatorItemWidth) * i to that value plus
     * indicatorItemWidth, along the top edge.
     */
    private val rectList = mutableListOf<Rect>()

    constructor(context: Context) : super(context) {
        initParam(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initParam(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initParam(attrs, defStyle)
    }

    /**
     * Only the attributes actually set are visited, so an absent one keeps the field's initial
     * value rather than the dp fallback passed below. The paints take their colours once at the
     * end, so changing the colour fields afterwards does not recolour anything.
     */
    private fun initParam(attrs: AttributeSet?, defStyle: Int) {
        val attr = context.theme.obtainStyledAttributes(attrs, R.styleable.Indicator, defStyle, 0)
        for (i in 0 until attr.indexCount) {
            when (val nowIndex = attr.getIndex(i)) {
                R.styleable.Indicator_indicator_itemWidth -> indicatorItemWidth =
                    attr.getDimensionPixelSize(
                        nowIndex,
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            20f,
                            resources.displayMetrics
                        ).toInt()
                    )

                R.styleable.Indicator_itemHeight -> indicatorItemHeight =
                    attr.getDimensionPixelSize(
                        nowIndex,
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            6f,
                            resources.displayMetrics
                        ).toInt()
                    )

                R.styleable.Indicator_itemPaddingStart -> itemPaddingStart =
                    attr.getDimensionPixelSize(
                        nowIndex,
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            12f,
                            resources.displayMetrics
                        ).toInt()
                    )

                R.styleable.Indicator_normalColor -> normalColor =
                    attr.getColor(nowIndex, Color.BLACK)

                R.styleable.Indicator_selColor -> selColor =
                    attr.getColor(nowIndex, Color.WHITE)
            }
        }
        attr.recycle()
        selPaint.color = selColor
        selPaint.isAntiAlias = true
        normalPaint.color = normalColor
        normalPaint.isAntiAlias = true
    }

    /**
     * With the defaults (padding 20, width 40, height 20) and 3 pages, the rects span x 0–40,
     * 60–100 and 120–160. Calling it again rebuilds the list from scratch.
     */
    override fun init(indicatorSize: Int) {
        this.indicatorSize = indicatorSize
        rectList.clear()
        for (i in 0 until indicatorSize) {
            val realPadding = (itemPaddingStart + indicatorItemWidth) * i
            GLog.d(TAG, "left:$realPadding")
            val rect = Rect(
                realPadding,
                0,
                realPadding + indicatorItemWidth,
                indicatorItemHeight
            )
            rectList.add(rect)
        }
        invalidate()
    }

    /**
     * Each circle sits at its rect's centre with radius height / 2, so a width larger than the
     * height leaves extra gap between dots. If selPosition matches no index, every dot uses
     * normalPaint.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (indicatorSize == 0) {
            return
        }
        for ((index, rect) in rectList.withIndex()) {
            if (selPosition == index) {
                canvas.drawCircle(rect.exactCenterX(), rect.exactCenterY(), rect.height().toFloat() / 2, selPaint)
            } else {
                canvas.drawCircle(rect.exactCenterX(), rect.exactCenterY(), rect.height().toFloat() / 2, normalPaint)
            }
        }
    }

    /**
     * Without an EXACTLY spec, the width is one item plus (padding + width) for each later item.
     * With the defaults and 3 pages that is 40 + 60 * 2 = 160, the right edge of the last rect.
     * With 0 pages it is 40 - 60, clamped to 0.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSpecMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSpecSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSpecMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSpecSize = MeasureSpec.getSize(heightMeasureSpec)
        var realWidth: Int
        var realHeight: Int
        realWidth = if (widthSpecMode == MeasureSpec.EXACTLY) widthSpecSize else {
            //px 此处不区分 wrap_content/match_parent/宽度值的情况
            (indicatorItemWidth + (itemPaddingStart + indicatorItemWidth) * (indicatorSize - 1)).coerceAtLeast(0)
        }
        realHeight = if (heightSpecMode == MeasureSpec.EXACTLY) heightSpecSize else {
            indicatorItemHeight
        }
        setMeasuredDimension(realWidth, realHeight)
    }

    /**
     * The position is not range-checked here; out-of-range values only leave every dot unselected.
     */
    override fun onPageSelected(position: Int) {
        selPosition = position
        invalidate()
    }

    companion object {
        private const val TAG = "CircleIndicator"
    }
}
