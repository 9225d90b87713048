/*
 * Maps the fully qualified AndroidX AppCompat tags for radio button, button and text view to the
 * matching Flyme widgets, passing the same context and attributes. Any other name returns null, so
 * DefaultInflater falls through to the Material inflater.
 */
package com.alnovia.auto.design.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.alnovia.auto.design.widget.FlymeButton;
import com.alnovia.auto.design.widget.FlymeRadioButton;
import com.alnovia.auto.design.widget.FlymeTextView;

/**
 * 为Androidx布局添加皮肤支持
 * */
public final class AppCompatViewLayoutInflater implements IFlymeLayoutInflater {
    @Override
    public View createView(Context context, String name, AttributeSet attrs) {
        switch (name) {
            case FlymeSupportView.APP_COMPAT_RADIO_BUTTON:
                return new FlymeRadioButton(context, attrs);
            case FlymeSupportView.APP_COMPAT_BUTTON:
                return new FlymeButton(context, attrs);
            case FlymeSupportView.APP_COMPAT_TEXT_VIEW:
                return new FlymeTextView(context, attrs);
        }
        // A null name never gets here: a Java switch on a null String throws NullPointerException.
        return null;
    }
}
