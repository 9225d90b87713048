/*
 * Keeps a separate scroll bar view in step with a nested scroll view. The view's own bar is
 * hidden, and each scroll or layout change pushes the content height, viewport height and scroll
 * offset to the bar.
 */
package com.alnovia.auto.design.scrollbarview;

import android.view.View;

import com.alnovia.auto.design.widget.MzNestedScrollView;

/**
 * Binds a scroll bar view to a scroll view.
 */
public final class MzScrollBarViewHelper {

    private MzScrollBarViewHelper() {
    }

    public static void bindNestedScrollView(MzNestedScrollView scrollView, MzScrollBarView scrollBarView) {
        scrollView.setVerticalScrollBarEnabled(false);
        // The cast picks View's listener type, because NestedScrollView also declares a
        // setOnScrollChangeListener overload and a bare lambda would be ambiguous. The call
        // replaces any earlier View scroll listener.
        scrollView.setOnScrollChangeListener((View.OnScrollChangeListener) (v, x, y, oldX, oldY) -> update(scrollView, scrollBarView));
        // Layout changes also trigger an update, because the content or viewport height can change
        // without any scrolling.
        scrollView.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> update(scrollView, scrollBarView));
    }

    private static void update(MzNestedScrollView scrollView, MzScrollBarView scrollBarView) {
        View child = scrollView.getChildAt(0);
        // With no child the range is 0, and the bar then draws nothing. For example, a 2000 px
        // child, a 500 px view and scrollY 300 give a thumb from 15% to 40% of the bar's height.
        int range = child == null ? 0 : child.getHeight();
        scrollBarView.setScrollRange(range, scrollView.getHeight(), scrollView.getScrollY());
    }
}
