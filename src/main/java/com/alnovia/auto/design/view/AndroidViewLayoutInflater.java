/*
 * Maps the unqualified layout tags TextView, Button and RadioButton to FlymeTextView, FlymeButton
 * and FlymeRadioButton, built from the same context and attributes. Any other name gives null,
 * which DefaultInflater takes as a cue to try the next inflater.
 */
package com.alnovia.auto.design.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.alnovia.auto.design.widget.FlymeButton;
import com.alnovia.auto.design.widget.FlymeRadioButton;
import com.alnovia.auto.design.widget.FlymeTextView;

/**
 * 为基础布局添加皮肤支持
 * */
public final class AndroidViewLayoutInflater implements IFlymeLayoutInflater {
    @Override
    public View createView(Context context, String name, AttributeSet attrs) {
        // Matching is exact string equality, so a fully qualified tag such as
        // android.widget.TextView does not match here.
        switch (name) {
            case FlymeSupportView.TEXT_VIEW:
                return new FlymeTextView(context, attrs);
            case FlymeSupportView.BUTTON:
                return new FlymeButton(context, attrs);
            case FlymeSupportView.RADIO_BUTTON:
                return new FlymeRadioButton(context, attrs);
        }
        return null;
    }
}
