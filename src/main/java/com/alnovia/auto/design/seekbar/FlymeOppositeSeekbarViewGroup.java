/*
 * Two seek bars, top and bottom, inflated from one layout, with this group listening to both.
 * Every event goes to one OnSeekBarChangeListener, tagged SEEKBAR_TOP or SEEKBAR_BOTTOM by
 * comparing the source with the top bar. Attributes can replace each bar's progress drawable and
 * supply two thumb drawables, which are used only by drawThumb when a caller passes it a canvas.
 * The setters pass progress values straight to the chosen bar.
 */
package com.alnovia.auto.design.seekbar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import com.alnovia.auto.design.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FlymeOppositeSeekbarViewGroup extends FrameLayout implements SeekBar.OnSeekBarChangeListener{
    private SeekBar mTopSeekBar;
    private Drawable mTopIndicator;
    private SeekBar mBottomSeekBar;
    private Drawable mBottomIndicator;
    private Drawable mThumbIndicator;
    /**
     * Together with mThumbIndicator, this is read only by drawThumb.
     */
    private Drawable mThumbRect;

    private OnSeekBarChangeListener mSeekBarListener;

    /**
     * Any source other than the top bar is reported as SEEKBAR_BOTTOM.
     */
    public static final int SEEKBAR_TOP = 0;
    public static final int SEEKBAR_BOTTOM = 1;

    public interface OnSeekBarChangeListener{
        void onProgressChanged(FlymeOppositeSeekbarViewGroup seekBar, int index, int progress, boolean fromUser);
        void onStartTrackingTouch(FlymeOppositeSeekbarViewGroup seekBar, int index);
        void onStopTrackingTouch(FlymeOppositeSeekbarViewGroup seekBar, int index);
    }

    public FlymeOppositeSeekbarViewGroup(Context context) {
        this(context, null);
    }

    public FlymeOppositeSeekbarViewGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlymeOppositeSeekbarViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public FlymeOppositeSeekbarViewGroup(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inflateView(attrs);
    }

    @SuppressLint("ResourceType")
    private void inflateView(AttributeSet attrs) {
        // Without attrs all four drawables stay null: both bars keep their layout drawables and
        // drawThumb draws nothing.
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs,
                    R.styleable.FlymeOppositeSeekbarViewGroupSeekBar);
            mTopIndicator = typedArray.getDrawable(R.styleable.FlymeOppositeSeekbarViewGroupSeekBar_topIndicator);
            mBottomIndicator = typedArray.getDrawable(R.styleable.FlymeOppositeSeekbarViewGroupSeekBar_bottomIndicator);
            mThumbIndicator = typedArray.getDrawable(R.styleable.FlymeOppositeSeekbarViewGroupSeekBar_android_thumb);
            mThumbRect = typedArray.getDrawable(R.styleable.FlymeOppositeSeekbarViewGroupSeekBar_thumbRect);
            typedArray.recycle();
        }
        // Must come before bindSeekBar, which finds both bars by id.
        LayoutInflater.from(getContext()).inflate(R.layout.fa_opposite_seekbar, this);
        bindSeekBar();
    }

    private void bindSeekBar() {
        mTopSeekBar = findViewById(R.id.fa_seekBarTop);
        mTopSeekBar.setOnSeekBarChangeListener(this);
        mBottomSeekBar = findViewById(R.id.fa_seekBarBottom);
        mBottomSeekBar.setOnSeekBarChangeListener(this);
        // A bar's progress drawable is replaced only when its attribute was given.
        if (mTopIndicator != null) {
            mTopSeekBar.setProgressDrawable(mTopIndicator);
        }
        if (mBottomIndicator != null) {
            mBottomSeekBar.setProgressDrawable(mBottomIndicator);
        }
    }

    @Override
    public boolean drawChild(Canvas canvas, View child, long drawingTime) {
        return super.drawChild(canvas, child, drawingTime);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    /**
     * Draws only when both drawables are BitmapDrawables. The rect bitmap is drawn at the canvas
     * origin, then the indicator bitmap is drawn at x 0 with y 30 and again at y 10.
     */
    public void drawThumb(Canvas canvas) {
        if (mThumbIndicator != null && mThumbRect != null) {
            if (mThumbRect instanceof BitmapDrawable && mThumbIndicator instanceof BitmapDrawable) {
                BitmapDrawable thumbRectDrawable = (BitmapDrawable) mThumbRect;
                BitmapDrawable thumbIndicatorDrawable = (BitmapDrawable) mThumbIndicator;

                canvas.save();
                PorterDuffXfermode porterDuffXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
                Paint paint = new Paint();
                paint.setFilterBitmap(false);
                paint.setStyle(Paint.Style.FILL);
                canvas.drawBitmap(thumbRectDrawable.getBitmap(), 0, 0, paint);
                // The transfer mode is set only after the rect is drawn, so the rect is drawn
                // normally. Under SRC_IN the indicator appears only where the canvas already has
                // opaque pixels, such as the rect.
                paint.setXfermode(porterDuffXfermode);
                int height = 30;
                float top = 0;
                canvas.drawBitmap(thumbIndicatorDrawable.getBitmap(), top, height, paint);
                canvas.drawBitmap(thumbIndicatorDrawable.getBitmap(), top, height - 20, paint);
                canvas.restore();
            }
        }

    }

    public SeekBar getBottomSeekBar() {
        return mBottomSeekBar;
    }

    public SeekBar getTopSeekBar() {
        return mTopSeekBar;
    }

    /**
     * Forwards every change, including ones made through the setters below, which report fromUser
     * as false.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (mSeekBarListener != null) {
            mSeekBarListener.onProgressChanged(this, seekBar == mTopSeekBar ? SEEKBAR_TOP:SEEKBAR_BOTTOM, progress,
                    fromUser);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (mSeekBarListener != null) {
            mSeekBarListener.onStartTrackingTouch(this, seekBar == mTopSeekBar ? SEEKBAR_TOP:SEEKBAR_BOTTOM);
        }
    }

    /**
     * The listener is told first, then the analytics click record is made for whichever bar was
     * released.
     */
    @Override
    @SensorsDataInstrumented
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (mSeekBarListener != null) {
            mSeekBarListener.onStopTrackingTouch(this, seekBar == mTopSeekBar ? SEEKBAR_TOP:SEEKBAR_BOTTOM);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
    }

    /**
     * The platform seek bar clamps the value to its range; a change reaches the listener tagged
     * SEEKBAR_BOTTOM.
     */
    public void setBottomProgress(int progress) {
        mBottomSeekBar.setProgress(progress);
    }

    /**
     * Secondary progress only changes what is drawn; onProgressChanged is not called.
     */
    public void setBottomSecondaryProgress(int progress) {
        mBottomSeekBar.setSecondaryProgress(progress);
    }

    public void setSeekBarChangeListener(OnSeekBarChangeListener seekBarListener) {
        mSeekBarListener = seekBarListener;
    }

    /**
     * Same as setBottomProgress, but for the top bar, and changes are tagged SEEKBAR_TOP.
     */
    public void setTopProgress(int progress) {
        mTopSeekBar.setProgress(progress);
    }

    public void setTopSecondaryProgress(int progress) {
        mTopSeekBar.setSecondaryProgress(progress);
    }
}
