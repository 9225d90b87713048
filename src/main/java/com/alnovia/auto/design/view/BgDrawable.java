/*
 * A GradientDrawable with chainable setters that each return this, so shape, radius, fill and
 * stroke can be set in one expression before targetDrawable installs it as a view's background.
 */
package com.alnovia.auto.design.view;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.alnovia.auto.design.utils.MzDisplayUtil;

public class BgDrawable extends GradientDrawable {

    public BgDrawable initOralShape() {
        setShape(GradientDrawable.OVAL);
        return this;
    }

    //完全圆角
    public BgDrawable initDoubleOralShape(View view) {
        // Uses the second element of the array from MzDisplayUtil.unDisplayViewSize as the corner
        // radius.
        setCornerRadius(MzDisplayUtil.unDisplayViewSize(view)[1]);
        return this;
    }

    public BgDrawable setRadius(float radius) {
        setCornerRadius(radius);
        return this;
    }

    public BgDrawable setBgColor(int color) {
        // Alpha 255 makes the fill fully opaque.
        setBgColor(color, 255);
        return this;
    }

    public BgDrawable setBgColor(int color, int alpha) {
        setAlpha(alpha);
        setColor(color);
        return this;
    }


    public BgDrawable setOutLineStroke(int color) {
        // Default stroke width is 2 pixels.
        setOutLineStroke(color, 2);
        return this;
    }

    public BgDrawable setOutLineStroke(int color, int width) {
        setStroke(width, color);
        return this;
    }

    public void targetDrawable(View view) {
        view.setBackground(this);
        // Invalidating after setBackground makes the view redraw with the settings already
        // applied.
        invalidateSelf();
    }

    @Override
    public boolean onLayoutDirectionChanged(int layoutDirection) {
        // Returning true tells the framework that a layout direction change needs a redraw.
        return true;
    }
}
