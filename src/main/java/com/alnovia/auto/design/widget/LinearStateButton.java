/*
 * A concrete loading icon state button that supplies its content layout and defaults its style to
 * `linearStateButtonStyle`; all state handling is inherited.
 */
package com.alnovia.auto.design.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.alnovia.auto.design.R;

public class LinearStateButton extends LoadingIconStateButton {

    public LinearStateButton(Context context) {
        this(context, null);
    }

    public LinearStateButton(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.linearStateButtonStyle);
    }

    public LinearStateButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getContentLayout() {
        return R.layout.fa_linear_state_button_content;
    }
}
