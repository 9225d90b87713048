/*
 * A seek bar that registers itself as its own change listener. This lets it mark itself activated
 * above the minimum, clamp progress into an optional operating range, and then forward each
 * callback to the listener given through setOnSeekBarChangeListener. It also draws an extra
 * indicator drawable, vertically centred at a set offset from the left padding, and keeps that
 * drawable's state, visibility and invalidation in step with the view. Stop-tracking events are
 * also reported to the analytics helper. updateUiColor replaces the indicator, progress and
 * background drawables from resources in one call.
 */
package com.alnovia.auto.design.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.content.ContextCompat;

import com.alnovia.auto.design.R;
import com.alnovia.auto.design.interf.IFlymeSeekbar;
import com.alnovia.auto.design.view.FlymeViewCompatKt;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FlymeSeekBar extends AppCompatSeekBar implements SeekBar.OnSeekBarChangeListener, IFlymeSeekbar {
    private static final String TAG = "FlymeSeekBar";
    /**
     * Default style resource, used when neither the attributes nor the theme style supply a value.
     */
    private static final int DEF_STYLE_RES = R.style.Widget_Flyme_Auto_SeekBar;
    private Drawable mIndicatorDrawable;
    private int mIndicatorDrawableStart;
    private Rect mDrawableRect = new Rect();

    /**
     * Holds the caller's listener. The superclass listener stays this instance, because the public
     * setter is overridden to store here instead.
     */
    private SeekBar.OnSeekBarChangeListener mOnSeekBarChangeListenerWrapped;

    // Outline 路径相关
    private int mProgressInset;
    private Outline mTmpOutline = new Outline();
    private Path mOutlinePath = new Path();
    private Rect mBgRect;

    /**
     * NOT_SET (-1) turns each bound off. Any other value is an inclusive limit enforced in
     * onProgressChanged.
     */
    private int mOperateMin = NOT_SET;
    private int mOperateMax = NOT_SET;

    private static final int NOT_SET = -1;

    public FlymeSeekBar(Context context) {
        this(context, null);
    }

    public FlymeSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, com.jallaza.mvi.R.attr.seekBarStyle);
    }

    public FlymeSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Calls the superclass setter directly, because this class's own setter only records the
        // caller's listener.
        super.setOnSeekBarChangeListener(this);

        TypedArray a = context.obtainStyledAttributes(
                attrs, R.styleable.FlymeSeekBar, defStyleAttr, DEF_STYLE_RES);

        mIndicatorDrawable = a.getDrawable(R.styleable.FlymeSeekBar_indicatorDrawable);
        // Horizontal offset in pixels from the left padding to the indicator, 0 by default.
        mIndicatorDrawableStart =
                a.getDimensionPixelSize(R.styleable.FlymeSeekBar_indicatorDrawableStart, 0);
        mProgressInset =
                a.getDimensionPixelSize(R.styleable.FlymeSeekBar_progressInset, 0);

        a.recycle();
    }

    @Override
    public void setProgressInset(int progressInset) {
        mProgressInset = progressInset;
    }

    /**
     * Rebuilds the path only when the background bounds differ from the cached mBgRect. The
     * background outline is inset by mProgressInset on every side: a rect of 0,0–200,40 with inset
     * 4 becomes 4,4–196,36, rounded with the outline's radius. A non-rectangular outline leaves
     * the path empty.
     */
    private void rebuildOutlinePath() {
        final Drawable background = getBackground();
        if (background == null) {
            return;
        }
        Rect bgRect = background.getBounds();
        if (bgRect.equals(mBgRect)) {
            return;
        }
        mBgRect = new Rect(bgRect);
        final Outline tmpOutline = mTmpOutline;
        tmpOutline.setEmpty();
        tmpOutline.setAlpha(1.0f);
        ViewOutlineProvider.BACKGROUND.getOutline(this, tmpOutline);
        mOutlinePath.reset();
        final Rect tmpRect = new Rect();
        if (tmpOutline.getRect(tmpRect)) {
            tmpRect.inset(mProgressInset, mProgressInset);
            final RectF rectF = new RectF(tmpRect.left, tmpRect.top, tmpRect.right,
                    tmpRect.bottom);
            mOutlinePath.addRoundRect(rectF, tmpOutline.getRadius(), tmpOutline.getRadius(),
                    Path.Direction.CW);
        }
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        Log.d(TAG, "drawableStateChanged");
        final Drawable d = mIndicatorDrawable;
        // Only stateful indicators get the new state, and they are redrawn only when setState
        // reports that the appearance changed.
        if (d != null && d.isStateful()) {
            if (d.setState(getDrawableState())) {
                invalidateDrawable(d);
            }
        }
    }

    @Override
    public void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        if (mIndicatorDrawable != null) mIndicatorDrawable.jumpToCurrentState();
    }

    @Override
    public synchronized void onDraw(Canvas canvas) {
        // The indicator is drawn after the bar, so it appears on top of it.
        super.onDraw(canvas);
        if (mIndicatorDrawable != null) {
            final int drawablePosX = getPaddingLeft() + mIndicatorDrawableStart;
            int height = getMeasuredHeight();
            // Center the drawable vertically.
            int intrinsicWidth = mIndicatorDrawable.getIntrinsicWidth();
            int intrinsicHeight = mIndicatorDrawable.getIntrinsicHeight();
            // Centres the indicator vertically. A height of 48 and an intrinsic height of 24 give
            // top 12 and bottom 36.
            final int posY = (height - intrinsicHeight) / 2;

            mDrawableRect.set(drawablePosX, posY, drawablePosX + intrinsicWidth,
                    (height + intrinsicHeight) / 2);
            mIndicatorDrawable.setBounds(mDrawableRect);
            mIndicatorDrawable.draw(canvas);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Log.d(TAG, "onProgressChanged:" + progress + " fromUser:" + fromUser);

        // Activated whenever progress is above getMin(), so state-based drawables can style a bar
        // that is not empty.
        setActivated(getMin() < progress);

        // Progress outside the operating range is pushed back with setProgress, and the wrapped
        // listener receives the clamped value. For example, with operateMax 80 a progress of 95 is
        // reported as 80.
        if (mOperateMin != NOT_SET && progress < mOperateMin) {
            progress = mOperateMin;
            setProgress(progress);
        } else if (mOperateMax != NOT_SET && progress > mOperateMax) {
            progress = mOperateMax;
            setProgress(progress);
        }


        if (mOnSeekBarChangeListenerWrapped != null) {
            mOnSeekBarChangeListenerWrapped.onProgressChanged(seekBar, progress, fromUser);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (mOnSeekBarChangeListenerWrapped != null) {
            mOnSeekBarChangeListenerWrapped.onStartTrackingTouch(seekBar);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (mOnSeekBarChangeListenerWrapped != null) {
            mOnSeekBarChangeListenerWrapped.onStopTrackingTouch(seekBar);
        }
        // The tracking event is reported after the caller's listener has run.
        SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
    }

    @Override
    public void setOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener listener) {
        this.mOnSeekBarChangeListenerWrapped = listener;
    }

    @Override
    public void setIndicatorDrawable(Drawable indicatorDrawable) {
        mIndicatorDrawable = indicatorDrawable;
    }

    @Override
    public void setIndicatorDrawableStart(int indicatorDrawableStart) {
        mIndicatorDrawableStart = indicatorDrawableStart;
    }

    @Override
    public boolean verifyDrawable(Drawable who) {
        // Claims the indicator as this view's own, so invalidation requests for it are accepted.
        return mIndicatorDrawable == who || super.verifyDrawable(who);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        final Drawable indicatorDrawable = mIndicatorDrawable;
        if (indicatorDrawable != null) {
            // Keeps the indicator's visibility in step with the view. Passing false means it is
            // not restarted.
            indicatorDrawable.setVisible(visibility == View.VISIBLE, false);
        }
    }

    public void updateUiColor(int indicatorRes, int progressRes, int bgRes) {
        Log.d(TAG, "updateUiColor isDark" + FlymeViewCompatKt.isUiModeNight(getContext().getResources().getConfiguration()));
        setIndicatorDrawable(ContextCompat.getDrawable(getContext(), indicatorRes));
        setProgressDrawable(ContextCompat.getDrawable(getContext(), progressRes));
        setBackground(ContextCompat.getDrawable(getContext(), bgRes));
        // Applies the current drawable state to the new indicator at once, instead of waiting for
        // the next state change.
        drawableStateChanged();
    }

    /**
     * Takes effect on the next progress change; progress that is already set is not clamped here.
     */
    public void setOperateMin(int operateMin) {
        mOperateMin = operateMin;
    }

    public void setOperateMax(int operateMax) {
        mOperateMax = operateMax;
    }
}
