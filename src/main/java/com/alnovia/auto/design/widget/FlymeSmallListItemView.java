/*
 * A list item that keeps all FlymeListItemView behaviour and differs only in returning the small
 * list item layout from getLayout.
 */
package com.alnovia.auto.design.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;

import com.alnovia.auto.design.R;

public class FlymeSmallListItemView extends FlymeListItemView {

    public FlymeSmallListItemView(Context context) {
        this(context, null);
    }

    public FlymeSmallListItemView(Context context, AttributeSet attrs) {
        // Uses the same default style attribute as the regular list item.
        this(context, attrs, R.attr.flymeListItemStyle);
    }

    @SuppressLint("ClickableViewAccessibility")
    public FlymeSmallListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayout() {
        return R.layout.fa_small_list_item;
    }
}
