/*
 * Declares the View-like methods a letter-scroll list exposes: layout params, selecting a
 * position, handling touch events and toggling its vertical scroll bar.
 */
package com.alnovia.auto.design.interf;

import android.view.MotionEvent;
import android.view.ViewGroup;

public interface IFlymeScrollLetterListView {
    public void setLayoutParams(ViewGroup.LayoutParams params);

    public ViewGroup.LayoutParams getLayoutParams();

    public void setSelection(int position);

    boolean onTouchEvent(MotionEvent event);

    void setVerticalScrollBarEnabled(boolean enabled);
}
