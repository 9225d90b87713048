package com.alnovia.auto.design.scrollbarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A separate vertical scroll bar: a thumb whose length and place follow a scrolled view.
 */
public class MzScrollBarView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mRange;
    private int mExtent;
    private int mOffset;

    public MzScrollBarView(Context context) {
        this(context, null);
    }

    public MzScrollBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(0x4D000000);
    }

    /**
     * @param range  the content height
     * @param extent the visible height
     * @param offset the scrolled distance
     */
    public void setScrollRange(int range, int extent, int offset) {
        mRange = range;
        mExtent = extent;
        mOffset = offset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mRange <= mExtent || mRange <= 0) {
            return;
        }
        float top = getHeight() * (float) mOffset / mRange;
        float bottom = top + getHeight() * (float) mExtent / mRange;
        float radius = getWidth() / 2f;
        canvas.drawRoundRect(0, top, getWidth(), bottom, radius, radius, mPaint);
    }
}
