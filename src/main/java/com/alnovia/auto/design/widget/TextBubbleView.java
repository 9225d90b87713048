/*
 * A TextView that paints its own dark rounded body, with an upward triangle above it, before the
 * text is drawn. The caller sets the triangle's x position and can fix the body width.
 */
package com.alnovia.auto.design.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A tip text in a bubble whose arrow points up at a given x position.
 */
public class TextBubbleView extends TextView {
    /**
     * Height and half-width of the arrow, in pixels. The body starts this far down from the top.
     */
    private static final int ARROW = 16;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mArrow = new Path();
    private int mArrowPos;
    private int mBubbleWidth;

    public TextBubbleView(Context context) {
        this(context, null);
    }

    public TextBubbleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(0xEE333333);
        setTextColor(0xFFFFFFFF);
        // The extra top padding keeps the text below the arrow strip. All these values are raw
        // pixels, not dp.
        setPadding(24, 24 + ARROW, 24, 24);
    }

    public void setArrowPos(int arrowPos) {
        mArrowPos = arrowPos;
        invalidate();
    }

    public void setBubbleWidth(int width) {
        mBubbleWidth = width;
        // TextView.setWidth fixes the view at exactly this many pixels. onDraw uses the field for
        // the body width.
        setWidth(width);
    }

    public void setTipText(String text) {
        setText(text);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A width of 0 or less falls back to the laid-out width.
        int width = mBubbleWidth > 0 ? mBubbleWidth : getWidth();
        canvas.drawRoundRect(0, ARROW, width, getHeight(), 16, 16, mPaint);
        mArrow.reset();
        // For mArrowPos 100 the triangle runs from (84,16) to (100,0) to (116,16), and its base
        // meets the body's top edge.
        mArrow.moveTo(mArrowPos - ARROW, ARROW);
        mArrow.lineTo(mArrowPos, 0);
        mArrow.lineTo(mArrowPos + ARROW, ARROW);
        mArrow.close();
        canvas.drawPath(mArrow, mPaint);
        // The shapes are drawn first and super is called last, which puts the text on top of them.
        super.onDraw(canvas);
    }
}
