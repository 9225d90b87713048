/*
 * Draws a seek bar vertically by swapping measured width and height and rotating the canvas before
 * the base bar paints, then paints an optional indicator drawable at the thumb height on the
 * upright canvas. Touches set progress straight from the touch Y coordinate, and start, change and
 * stop events go to the single listener kept in mListener rather than to the base class. mRotation
 * picks the direction: -90 puts the maximum at the top, and any other value puts it at the bottom.
 */
package com.alnovia.auto.design.seekbar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.alnovia.auto.design.R;
import com.alnovia.auto.design.interf.IFlymeSeekbar;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@SuppressLint("AppCompatCustomView")
public class FlymeVerticalSeekBar extends AppCompatSeekBar implements SeekBar.OnSeekBarChangeListener, IFlymeSeekbar.IFlymeSeekbarVertical {
    private Drawable mThumbRect;
    private Drawable mThumbIndicator;
    private static final int ROTATE_90 = 90;
    private static final int ROTATE_DESC_90 = -90;
    /**
     * Stays -90 only when the view is built without attributes; initAttr replaces it from
     * seekOrientation with a default of 0, which every branch treats as the non -90 direction.
     */
    private int mRotation = ROTATE_DESC_90;
    /**
     * Holds this view itself after construction, and each callback skips forwarding while it still
     * equals this, so a callback never calls itself.
     */
    SeekBar.OnSeekBarChangeListener mListener;

    public FlymeVerticalSeekBar(Context context) {
        super(context);
        initAttr(null);
    }

    public FlymeVerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttr(attrs);
    }

    public FlymeVerticalSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttr(attrs);
    }

    private void initAttr(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.FlymeVerticalSeekBar);
            mRotation = typedArray.getInt(R.styleable.FlymeVerticalSeekBar_seekOrientation, 0);
            typedArray.recycle();
        }
        // Goes to the override below, which stores the listener in mListener only and never
        // registers it with the base class.
        setOnSeekBarChangeListener(this);
    }

    /**
     * Set by onTouchEvent for down, move and up; notifyListener clears it on down, up and cancel,
     * so it stays true between move events.
     */
    private boolean fromUser = false;

    /**
     * Runs after the progress update in onTouchEvent: down starts tracking and then presses the
     * view, up and cancel unpress and then stop tracking, and any other action, such as move,
     * returns early without clearing fromUser.
     */
    private void notifyListener(int action) {
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                onStartTrackingTouch(this);
                setPressed(true);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                onStopTrackingTouch(this);
                break;
            default:
                return;
        }
        fromUser = false;
    }

    /**
     * Draws the indicator's bitmap at the thumb height with SRC_IN, and only when both drawables
     * are BitmapDrawables and progress lies strictly between min and max.
     */
    public void drawThumb(Canvas canvas) {
        if (mThumbIndicator == null || mThumbRect == null) {
            return;
        }
        if (!(mThumbRect instanceof BitmapDrawable) || !(mThumbIndicator instanceof BitmapDrawable)) {
            return;
        }
        int progress = getProgress();
        if (progress == getMax() || progress == getMin()) {
            return;
        }
        final BitmapDrawable bd = (BitmapDrawable) mThumbRect;
        final BitmapDrawable bd2 = (BitmapDrawable) mThumbIndicator;
        canvas.save();
        PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
        Paint paint = new Paint();
        paint.setFilterBitmap(false);
        paint.setStyle(Paint.Style.STROKE);
        paint.setXfermode(xfermode);
        mThumbIndicator.setBounds(5, 0, mThumbIndicator.getIntrinsicWidth() - 8, mThumbIndicator.getIntrinsicHeight());
        float top;
        int mProgress = mRotation == ROTATE_DESC_90 ? getMax() - progress : progress;
        top = (getHeight() * mProgress) / getMax();
        Bitmap bitmap = bd2.getBitmap();
        canvas.drawBitmap(bitmap, 0, top, paint);
        PorterDuffXfermode xfermode2 = new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER);
        paint.setXfermode(xfermode2);
        canvas.restore();
    }

    /**
     * Called from onDraw after the canvas is restored, so it works in upright view coordinates;
     * nothing is drawn without an indicator or at either end of the range.
     */
    public void drawThumbDrawable(Canvas canvas) {
        if (mThumbIndicator == null)
            return;
        int progress = getProgress();
        if (progress == getMax() || progress == getMin()) {
            return;
        }
        int mProgress = mRotation == ROTATE_DESC_90 ? getMax() - progress : progress;
        // The product and division are integer arithmetic done before the float conversion: with
        // height 300, max 100 and progress 30 under -90, mProgress is 70 and top is 210.
        float top = (getHeight() * mProgress) / getMax();
        canvas.save();
        canvas.translate(0, top);
        // Narrow the indicator near the low end of the range
        if (progress < 8) {
            int space;
            // The inset applied to each side is 15 for progress up to 2, 9 at 3, 8 at 4, 3 at 5, 2
            // at 6 and 1 at 7.
            if (progress < 3) {
                space = 15;
            } else if (progress < 5) {
                space = 12 - progress;
            } else {
                space = 8 - progress;
            }
            mThumbIndicator.setBounds(space, 0, mThumbIndicator.getIntrinsicWidth() - space, mThumbIndicator.getIntrinsicHeight());
        } else {
            mThumbIndicator.setBounds(0, 0, mThumbIndicator.getIntrinsicWidth(), mThumbIndicator.getIntrinsicHeight());
        }
        mThumbIndicator.draw(canvas);
        canvas.restore();
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.save();
        // Rotating by -90 and translating by -height maps the base bar's left-to-right track to
        // bottom-to-top inside the view; the other branch maps it to top-to-bottom.
        if (mRotation == ROTATE_DESC_90) {
            canvas.rotate(-90);
            canvas.translate(-getHeight(), 0);
        } else {
            canvas.rotate(90);
            canvas.translate(0, -getWidth());
        }
        super.onDraw(canvas);
        canvas.restore();
        // Runs after restore, so the indicator is placed in unrotated view coordinates.
        drawThumbDrawable(canvas);
    }

    @Override
    public synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The specs are swapped so the base bar measures itself as a horizontal bar of the view's
        // length, and the result is swapped back.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The self check prevents a loop, since mListener starts as this view.
        if (mListener != null && mListener != this) {
            mListener.onProgressChanged(seekBar, progress, fromUser);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (mListener != null && mListener != this) {
            mListener.onStartTrackingTouch(seekBar);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (mListener != null && mListener != this) {
            mListener.onStopTrackingTouch(seekBar);
        }
        // Reports the finished touch to the Sensors Data analytics helper after any listener, for
        // both up and cancel.
        SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        // Progress is max times the fraction of the height at the touch Y: with height 400, max
        // 100 and Y 100 it is 25, stored as 75 under -90. Touches outside the view are left to
        // ProgressBar.setProgress, which clamps to its range.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_MOVE:
                fromUser = true;
                if (mRotation == ROTATE_DESC_90) {
                    int progress = (int) (getMax() * event.getY() / getHeight());
                    setProgress(getMax() - progress);
                    // Re-runs the base size handling at the current size so the thumb and track
                    // follow the new progress.
                    onSizeChanged(getWidth(), getHeight(), 0, 0);
                    if (fromUser) {
                        onProgressChanged(FlymeVerticalSeekBar.this, getProgress(), true);
                    }
                } else {
                    int progress = (int) (getMax() * event.getY() / getHeight());
                    setProgress(progress);
                    onSizeChanged(getWidth(), getHeight(), 0, 0);
                    if (fromUser) {
                        onProgressChanged(FlymeVerticalSeekBar.this, getProgress(), true);
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                break;
        }
        // Runs for every action after any progress update, so down starts tracking only once the
        // first value is set.
        notifyListener(event.getAction());
        return true;
    }

    @Override
    public void setOnSeekBarChangeListener(OnSeekBarChangeListener l) {
        // Replaces the base setter without calling it; only the listener stored here hears events
        // from this class.
        this.mListener = l;
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
    }

    /**
     * drawThumbDrawable paints this drawable; the view is not invalidated here, so it appears on
     * the next draw.
     */
    public void setThumbIndicator(Drawable bitmap) {
        mThumbIndicator = bitmap;
    }

    public void setThumbRect(Drawable bitmap) {
        mThumbRect = bitmap;
    }
}
