/*
 * Maps the fully qualified Material button and radio button tags to FlymeButton and
 * FlymeRadioButton. Every other name returns null, which ends DefaultInflater's chain with no
 * view.
 */
package com.alnovia.auto.design.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.alnovia.auto.design.widget.FlymeButton;
import com.alnovia.auto.design.widget.FlymeRadioButton;

public final class MaterialViewLayoutInflater implements IFlymeLayoutInflater {

    @Override
    public View createView(Context context, String name, AttributeSet attrs) {
        switch (name) {
            case FlymeSupportView.MATERIAL_BUTTON:
                return new FlymeButton(context, attrs);
            case FlymeSupportView.MATERIAL_RADIO_BUTTON:
                return new FlymeRadioButton(context, attrs);
        }
        return null;
    }
}
