package com.alnovia.auto.design.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Vertical list of the permissions a policy dialog shows beside its message.
 */
public class PermissionListView extends LinearLayout {

    public PermissionListView(Context context) {
        this(context, null);
    }

    public PermissionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
