/*
 * Declares a page indicator that is itself a ViewPager.OnPageChangeListener. It binds to a
 * ViewPager, optionally at an initial position, and also accepts a separate page change listener.
 */
package com.alnovia.auto.design.interf;

import com.alnovia.auto.design.view.ViewPager;

public interface IFlymePageIndicator extends ViewPager.OnPageChangeListener {
    void setViewPager(ViewPager view);

    void setViewPager(ViewPager view, int initialPosition);

    void notifyDataSetChanged();

    void setCurrentItem(int item);

    void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);
}
