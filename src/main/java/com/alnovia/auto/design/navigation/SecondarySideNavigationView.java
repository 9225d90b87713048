/*
 * Secondary side navigation view: each constructor ends in SideNavigationView with the
 * secondarySideNavigationViewStyle theme attribute as default style, so that attribute styles this
 * view.
 */
package com.alnovia.auto.design.navigation;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alnovia.auto.design.R;

/**
 *二级侧边栏
 */
public class SecondarySideNavigationView extends SideNavigationView {
    public SecondarySideNavigationView(@NonNull Context context) {
        this(context, null);
    }

    public SecondarySideNavigationView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, R.attr.secondarySideNavigationViewStyle);
    }

    public SecondarySideNavigationView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, R.attr.secondarySideNavigationViewStyle);
    }
}
