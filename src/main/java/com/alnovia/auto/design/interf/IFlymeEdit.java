/*
 * Declares an input field contract that exposes its EditText and FlymeTextInputLayout, sets an
 * error string, and chooses when error text shows through a FlymeEditInputView condition.
 */
package com.alnovia.auto.design.interf;

import android.widget.EditText;

import com.alnovia.auto.design.widget.FlymeEditInputView;
import com.alnovia.auto.design.widget.FlymeTextInputLayout;

public interface IFlymeEdit {
    EditText getEditText();

    FlymeTextInputLayout getTextInput();

    void setError(String error);

    void setShowErrorTextShowCondition(FlymeEditInputView.ErrorTextShowCondition condition);
}
