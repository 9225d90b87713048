/*
 * Declares over-scroll control for a nested scrolling view. It has a global switch plus separate
 * top and bottom switches, and a flag about disallowing parent touch interception during
 * over-scroll. MzNestedScrollView over-scroll listeners can be added, removed and cleared. It also
 * gives access to its SpringAnimationHelper.
 */
package com.alnovia.auto.design.interf;

import com.alnovia.auto.design.animations.SpringAnimationHelper;
import com.alnovia.auto.design.widget.MzNestedScrollView;

public interface IFlymeNestedscroller {


    void setOverScrollEnable(boolean overScrollEnable);

    boolean isOverScrollEnable();

    void setTopOverScrollEnable(boolean enable);

    void setBottomOverScrollEnable(boolean enable);

    boolean isTopOverScrollEnable();

    boolean isBottomOverScrollEnable();

    /**
     * The flag refers to ViewParent.requestDisallowInterceptTouchEvent, which, when called, keeps
     * ancestor views from intercepting the rest of the touch stream.
     */
    void setShouldRequestDisallowInterceptTouchEventWhenOverScroll(
            boolean shouldRequestDisallowInterceptTouchEventWhenOverScroll);

    void addOnOverScrollListener(MzNestedScrollView.OverScrollListener listener);

    void removeOverScrollListener(MzNestedScrollView.OverScrollListener listener);

    void clearOnOverScrollListener();

    SpringAnimationHelper getSpringAnimationHelper();
}
