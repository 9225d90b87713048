/*
 * Edit text whose default movement method is the shared arrow-key method that turns off arbitrary
 * selection, so the arrow keys still move the cursor while free text selection is reported as
 * unavailable.
 */
package com.alnovia.auto.design.widget;

import android.content.Context;
import android.text.method.MovementMethod;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class DisableSelectionEditText extends AppCompatEditText {

    public DisableSelectionEditText(Context context) {
        super(context);
    }

    public DisableSelectionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DisableSelectionEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public MovementMethod getDefaultMovementMethod() {
        // Every instance gets the same shared method object, since arrow-key movement methods keep
        // no per-view state.
        return DisableSelectionMovementMethod.getInstance();
    }
}
