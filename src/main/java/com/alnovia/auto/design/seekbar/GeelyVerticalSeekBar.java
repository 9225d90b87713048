/*
 * Turns the platform SeekBar upright: measuring and size changes reach the base class with width
 * and height swapped, onDraw rotates the canvas, and D-pad keys are remapped so up and down act as
 * the horizontal right and left keys. Touches become progress from the Y coordinate with the thumb
 * offset removed at both ends, and are reported through this class's own listener interface
 * instead of SeekBar's. mRotation equal to 90 puts the minimum at the top; any other value puts
 * the maximum at the top.
 */
package com.alnovia.auto.design.seekbar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.SeekBar;

import com.alnovia.auto.design.R;

@SuppressLint("AppCompatCustomView")
public class GeelyVerticalSeekBar extends SeekBar {
    private static final int ROTATE_90 = 90;
    private static final int ROTATE_DESC_90 = -90;
    /**
     * Compared only with 90, so -90 and any other value take the same branch everywhere.
     */
    private int mRotation = ROTATE_DESC_90;

    /**
     * Typed with the nested interface below, not SeekBar's, so the base class never receives it.
     */
    private OnSeekBarChangeListener mOnSeekBarChangeListener;

    public GeelyVerticalSeekBar(Context context) {
        super(context);
    }

    public GeelyVerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.GeelyVerticalSeekBar);
            // Only this constructor reads the orientation attribute and sets the padding; the
            // other two keep -90 and the inherited padding.
            mRotation = typedArray.getInt(R.styleable.GeelyVerticalSeekBar_geelySeekOrientation, ROTATE_DESC_90);
            typedArray.recycle();
        }
        Log.d("GeelyVerticalSeekBar", "thumbOffset:" + getThumbOffset());
        // Left and right padding mark the ends of the base bar's track, which becomes vertical
        // once the canvas is rotated.
        setPadding(getThumbOffset(), getPaddingTop(), getThumbOffset(), getPaddingBottom());
    }

    public GeelyVerticalSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Swapped so the base bar lays its track out along the view's height.
        super.onSizeChanged(h, w, oldw, oldh);
    }

    /**
     * 旋转画布后绘制进度条
     */
    public void onDraw(Canvas c) {
        if (mRotation == ROTATE_90) {
            c.rotate(90);
            c.translate(0, -getWidth());
        } else {
            c.rotate(-90);
            c.translate(-getHeight(), 0);
        }
        super.onDraw(c);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only key-down events are handled; every other action returns false without reaching the
        // base class.
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        KeyEvent keyEvent = null;
        // Up and down become right and left, the keys the base bar uses to change a horizontal
        // value, and left and right become down and up. The new event carries only the action and
        // key code.
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_DPAD_UP:
                keyEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT);
                break;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                keyEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT);
                break;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                keyEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN);
                break;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                keyEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP);
                break;
            default:
                keyEvent = new KeyEvent(KeyEvent.ACTION_DOWN, event.getKeyCode());
                break;
        }
        KeyEvent.DispatcherState keyState = new KeyEvent.DispatcherState();
        keyState.isTracking(event);
        // dispatch calls this view's key callbacks with the substituted event.
        return keyEvent.dispatch(this, keyState, event);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        // Down, move and up each set progress through trackTouchEvent; cancel only ends tracking,
        // and other actions go to the base class.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                onStartTrackingTouch();
                trackTouchEvent(event);
                break;
            case MotionEvent.ACTION_MOVE:
                trackTouchEvent(event);
                // Keeps a parent, such as a scrolling container, from taking over the drag.
                attemptClaimDrag();
                // Repeats trackTouchEvent's computation without clamping and without telling the
                // listener; ProgressBar.setProgress keeps the value in range.
                double progressf = (event.getY() - getThumbOffset()) / (getHeight() - getThumbOffset() * 2);
                int progress = getMin() + (getMax() - getMin()) - (int) ((getMax() - getMin()) * progressf);
                if (mRotation == ROTATE_90) {
                    progress = (int) ((getMax() - getMin()) * progressf + getMin());
                }
                setProgress(progress);
                break;
            case MotionEvent.ACTION_UP:
                trackTouchEvent(event);
                onStopTrackingTouch();
                break;
            case MotionEvent.ACTION_CANCEL:
                onStopTrackingTouch();
                break;
            default:
                return super.onTouchEvent(event);
        }
        return true;
    }

    private void trackTouchEvent(MotionEvent event) {
        Log.d("dbg", "trackTouchEvent:mRotation>>>" + mRotation);
        Log.d("GeelyVerticalSeekBar", "trackTouchEvent:progress thumb:" + getThumbOffset() + " height:" + getHeight() + " event.getY:" + event.getY());
        // The fraction runs from 0 at the top thumb offset to 1 at the bottom one: with height
        // 340, thumb offset 20 and Y 100 it is 80/300, about 0.27, so with min 0 and max 100
        // progress is 100 - 26 = 74, or 26 when mRotation is 90.
        double progressf = (event.getY() - getThumbOffset()) / (getHeight() - getThumbOffset() * 2);
        int progress = getMin() + (getMax() - getMin()) - (int) ((getMax() - getMin()) * progressf);
        Log.d("GeelyVerticalSeekBar", "trackTouchEvent:progress before >>>" + progress);
        if (mRotation == ROTATE_90) {
            progress = (int) ((getMax() - getMin()) * progressf + getMin());
        }
        // Touches beyond the padded track give fractions outside 0 to 1, and the result is clamped
        // here before the listener sees it.
        if (progress > getMax()) {
            progress = getMax();
        }
        if (progress < getMin()) {
            progress = getMin();
        }
        Log.d("GeelyVerticalSeekBar", "trackTouchEvent:progress last>>>" + progress);
        setProgress(progress);
        if (mOnSeekBarChangeListener != null) {
            mOnSeekBarChangeListener.onProgressChanged(GeelyVerticalSeekBar.this, progress);
        }
    }

    private void attemptClaimDrag() {
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    /**
     * 根据进度移动滑块
     */
    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        // Programmatic changes also re-run the swapped size handling so the thumb moves to match.
        onSizeChanged(getWidth(), getHeight(), 0, 0);
    }

    public void onStartTrackingTouch() {
        if (mOnSeekBarChangeListener != null) {
            mOnSeekBarChangeListener.onStartTrackingTouch(this);
        }
    }

    public void onStopTrackingTouch() {
        if (mOnSeekBarChangeListener != null) {
            mOnSeekBarChangeListener.onStopTrackingTouch(this);
        }
    }

    /**
     * Because the parameter is the nested interface, this overloads rather than overrides
     * SeekBar's setter; a listener of SeekBar's own type goes to the base class instead.
     */
    public void setOnSeekBarChangeListener(OnSeekBarChangeListener l) {
        this.mOnSeekBarChangeListener = l;
    }


    /**
     * Sets the orientation without redrawing; only 90 differs from the default.
     */
    public void setTopToBottom(int rotation) {
        this.mRotation = rotation;
    }


    /**
     * onProgressChanged receives the clamped value from each touch update in trackTouchEvent, with
     * no fromUser flag.
     */
    public interface OnSeekBarChangeListener {
        public void onProgressChanged(GeelyVerticalSeekBar seekBar, int progress);

        public void onStartTrackingTouch(GeelyVerticalSeekBar seekBar);

        public void onStopTrackingTouch(GeelyVerticalSeekBar seekBar);
    }
}
