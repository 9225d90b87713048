package com.alnovia.auto.design.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The library's pager, the one a page indicator follows.
 */
public class ViewPager extends androidx.viewpager.widget.ViewPager {

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
