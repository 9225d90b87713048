/*
 * Declares the contract for a badge view: a displayed number, a corner radius, a background color
 * and the TextView buffer type, each settable and most readable.
 */
package com.alnovia.auto.design.interf;

import android.widget.TextView;

public interface IFlymeBadge {
    void setNumber(int number);

    int getNumber();

    void setCornerRadius(int radius);

    int getCornerRadius();

    void setBackgroundColor(int color);

    int getBackgroundColor();

    void setBufferType(TextView.BufferType type);
}
