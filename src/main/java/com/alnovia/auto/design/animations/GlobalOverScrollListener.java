/*
 * Listener whose onOverScroll receives a view and two floats, and onOverScrollStateChanged a view
 * and an int.
 */
package com.alnovia.auto.design.animations;

import android.view.View;

public interface GlobalOverScrollListener {
    void onOverScroll(View view, float f, float f2);

    void onOverScrollStateChanged(View view, int i);
}
