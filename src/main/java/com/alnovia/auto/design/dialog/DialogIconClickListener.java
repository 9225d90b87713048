package com.alnovia.auto.design.dialog;

import android.view.View;

/**
 * Told when a dialog's icon is clicked.
 */
public interface DialogIconClickListener {
    void onClick(View view);
}
