package com.alnovia.auto.design.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * NestedScrollView whose over-scroll glow can be switched off and whose content can be clipped to
 * the scroll bar's side.
 */
public class MzNestedScrollView extends NestedScrollView {

    /**
     * Told how far the view is over-scrolled.
     */
    public interface OverScrollListener {
        void onOverScrolled(float distance);
    }

    public MzNestedScrollView(Context context) {
        this(context, null);
    }

    public MzNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setClipScrollBar(boolean clip) {
        setScrollBarStyle(clip ? SCROLLBARS_INSIDE_OVERLAY : SCROLLBARS_OUTSIDE_OVERLAY);
    }

    public void setOverScrollEnable(boolean enable) {
        setOverScrollMode(enable ? OVER_SCROLL_ALWAYS : OVER_SCROLL_NEVER);
    }
}
