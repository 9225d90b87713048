/*
 * Declares accessors for the parts of a list item view: a resource view, title, summary and
 * description texts, a Switch, two icons and a target layout.
 */
package com.alnovia.auto.design.interf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnovia.auto.design.widget.Switch;

public interface IFlymeList {

    View getmResourceView();

    TextView getmTitle();

    TextView getmSummary();

    TextView getmDesc();

    Switch getmLeftSwitch();

    ImageView getmIcon();

    ImageView getmIconRight();

    View getmTargetLayout();
}
