/*
 * Reads a state button's icon and text once, from the XML attributes, the default style attribute
 * and the default style resource, and then holds them as plain mutable fields. All four text
 * appearance getters return the same style resource.
 */
package com.alnovia.auto.design.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.alnovia.auto.design.R;

/**
 * A state button's text and icon (android:text, android:icon of its XML or style) and the text
 * appearance of each state.
 */
public class StateButtonAttrHelper {
    /**
     * Each attribute's position in this array is the index passed to the TypedArray getters below:
     * 0 is the icon and 1 is the text.
     */
    private static final int[] ATTRS = {android.R.attr.icon, android.R.attr.text};

    private String mText;
    private Drawable mIcon;

    public StateButtonAttrHelper(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS, defStyleAttr, defStyleRes);
        mIcon = a.getDrawable(0);
        CharSequence text = a.getText(1);
        // A missing text stays null rather than becoming an empty string. toString drops any
        // styling spans in the text.
        mText = text == null ? null : text.toString();
        // The TypedArray is recycled as soon as both values are copied out, and it is not read
        // afterwards.
        a.recycle();
    }

    public String getText() {
        return mText;
    }

    /**
     * Only stores the value. Nothing here redraws the button or passes the value on to a view.
     */
    public void setText(String text) {
        mText = text;
    }

    public Drawable getIcon() {
        return mIcon;
    }

    public void setIcon(Drawable icon) {
        mIcon = icon;
    }

    public int getNormalTextAppearance() {
        return R.style.TextAppearance_Flyme_StateButtonText;
    }

    public int getActivatedTextAppearance() {
        return R.style.TextAppearance_Flyme_StateButtonText;
    }

    public int getLoadingTextAppearance() {
        return R.style.TextAppearance_Flyme_StateButtonText;
    }

    public int getProgressTextAppearance() {
        return R.style.TextAppearance_Flyme_StateButtonText;
    }
}
