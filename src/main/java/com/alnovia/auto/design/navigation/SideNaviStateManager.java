/*
 * Keeps per-position checked flags plus the list's latest scroll state and dy, shared by item
 * helpers so they compare a new checked state with the recorded one and skip animations while the
 * list scrolls fast.
 */
package com.alnovia.auto.design.navigation;

import android.util.SparseBooleanArray;

import androidx.annotation.RestrictTo;

@RestrictTo({RestrictTo.Scope.GROUP_ID})
class SideNaviStateManager {
    // Position to checked flag; positions never stored read as unchecked.
    private final SparseBooleanArray array = new SparseBooleanArray();
    public SideNaviStateManager() {

    }

    // Threshold compared with the absolute dy from setVelocity.
    private static final int FAST_SCROLLER_NODE = 20;

    /**
     * clear all cache
     */
    public void clearChecked() {
        array.clear();
    }

    public boolean isChecked(int index) {
        return array.get(index, false);
    }

    /**
     * @return true while the list scrolls faster than FAST_SCROLLER_NODE
     */
    public boolean isRecycler() {
        // scroll state 0 is idle
        if (mScrollState == 0) {
            return false;
        }

        // E.g. while scrolling, dy -25 gives true and dy 20 gives false.
        if (Math.abs(mDy) <= FAST_SCROLLER_NODE) {
            return false;
        }

        return true;
    }

    public void put(int index, boolean value) {
        array.put(index, value);
    }

    private int mScrollState;

    public void setScrollState(int scrollState) {
        mScrollState = scrollState;
    }

    private int mDy;

    // Stores the dy that isRecycler compares with FAST_SCROLLER_NODE.
    public void setVelocity(int dy) {
        mDy = dy;
    }
}
