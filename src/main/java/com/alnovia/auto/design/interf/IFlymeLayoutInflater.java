/*
 * Declares one factory method that builds a View from a Context, a tag name and its XML
 * AttributeSet.
 */
package com.alnovia.auto.design.interf;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public interface IFlymeLayoutInflater {

    View createView(Context context, String name, AttributeSet attrs);
}
