/*
 * Holds the two objects FlymeSearchView.onEditTextTouch needs besides the touched view and the
 * event, so that static handler can be attached as an ordinary OnTouchListener.
 */
package com.alnovia.auto.design.widget;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Touch listener of a search view's input: hands the touch to
 * {@link FlymeSearchView#onEditTextTouch}.
 */
public class EditTextTouchListener implements View.OnTouchListener {
    private final FlymeSearchView mSearchView;
    private final InputMethodManager mInputMethodManager;

    public EditTextTouchListener(FlymeSearchView searchView, InputMethodManager inputMethodManager) {
        mSearchView = searchView;
        mInputMethodManager = inputMethodManager;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The handler's return value decides whether the touch counts as consumed and is kept from
        // the view's own touch handling.
        return FlymeSearchView.onEditTextTouch(mInputMethodManager, mSearchView, v, event);
    }
}
