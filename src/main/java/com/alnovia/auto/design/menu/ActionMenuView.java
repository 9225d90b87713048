package com.alnovia.auto.design.menu;

import android.content.Context;

/**
 * The menu view of the library's toolbar.
 */
public class ActionMenuView extends androidx.appcompat.widget.ActionMenuView {

    /**
     * Told when an item of this menu is clicked.
     */
    public interface OnMenuItemClickListener extends androidx.appcompat.widget.ActionMenuView.OnMenuItemClickListener {
    }

    public ActionMenuView(Context context) {
        super(context);
    }
}
