/*
 * A step seek bar whose filled part ends at the centre of the label for the current step, not at
 * its usual proportional point. Before each draw it reads the matching label from the holder array
 * set by setBottomTextViewHolder and sets the progress drawable's level from that label's
 * position. At progress 0, at max, or with no holders set, the level is left as the superclass set
 * it.
 */
package com.alnovia.auto.design.seekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.TextView;

import com.alnovia.auto.design.widget.FlymeSeekBar;

public class FlymeLinkageSeekbar extends FlymeSeekBar {
    private static final String TAG = "FlymeLinkageSeekbar";
    private static final int MAX_LEVEL = 10_000;

    private FlymeLinkageSeekbarViewGroup.TextViewHolder[] mBottomTextViewHolder;

    public FlymeLinkageSeekbar(Context context) {
        super(context);
    }

    public FlymeLinkageSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlymeLinkageSeekbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns the level it set, or -1 when it set none. Progress is used as an index into the
     * holder array, so the array must hold at least max + 1 labels.
     */
    private int resetDrawableLevel() {
        int progress = getProgress();
        if (progress == 0 || progress == getMax()) { // 两端
            return -1;
        }
        if (mBottomTextViewHolder == null) {
            // 未设置 mBottomTextViewHolder
            return -1;
        }

        // 以当前选中文字的中心位置占整个 SeekBar 宽度的比例作为 level
        TextView textView = mBottomTextViewHolder[progress].textView;
        int width = textView.getWidth();
        int left = textView.getLeft();
        int barWidth = getWidth();
        // Level runs from 0 to MAX_LEVEL across the bar width. For example, a label at left 300
        // and 100 wide on a 1000-wide bar gives (300 + 50) * 10000 / 1000 = 3500.
        int widthPercent = (left + (width / 2)) * MAX_LEVEL / barWidth;

        Drawable d;
        // From API 29 on, only the progress layer of the current drawable gets the level, and that
        // drawable must be a LayerDrawable or the cast throws; below 29 the whole progress
        // drawable gets it.
        if (Build.VERSION.SDK_INT >= 29) {
            LayerDrawable layerDrawable = (LayerDrawable) getCurrentDrawable();
            d = layerDrawable.findDrawableByLayerId(android.R.id.progress);
        } else {
            d = getProgressDrawable();
        }
        if (d != null) {
            d.setLevel(widthPercent);
        } else {
            Log.e(TAG, "d is null");
        }
        return widthPercent;
    }

    @Override
    public synchronized void onDraw(Canvas canvas) {
        // 每次 draw 前，都去设置一次 level
        resetDrawableLevel();
        // The level is set before super.onDraw so this frame's fill already ends at the label.
        super.onDraw(canvas);
    }

    /**
     * The array is stored as given and shared with the view group, which builds and replaces it;
     * the seek bar only reads it while drawing.
     */
    public void setBottomTextViewHolder(FlymeLinkageSeekbarViewGroup.TextViewHolder[] bottomTextViewHolder) {
        mBottomTextViewHolder = bottomTextViewHolder;
    }
}
