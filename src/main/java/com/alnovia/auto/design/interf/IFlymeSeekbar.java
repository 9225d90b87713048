/*
 * Declares seek bar setters for an indicator drawable and its start value, a SeekBar change
 * listener and a progress inset. A nested interface covers a vertical variant that only sets
 * progress.
 */
package com.alnovia.auto.design.interf;

import android.graphics.drawable.Drawable;
import android.widget.SeekBar;

public interface IFlymeSeekbar {
    public interface IFlymeSeekbarVertical {
        public void setProgress(int progress);
    }

    void setIndicatorDrawableStart(int start);

    void setIndicatorDrawable(Drawable indicatorDrawable);

    void setOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener listener);

    void setProgressInset(int inset);
}
