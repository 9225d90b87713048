package com.alnovia.auto.design.navigation.verticaltablayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.libpag.PAGView;

/**
 * Abstract base for the entries of a vertical tab layout. It is a RelativeLayout that is both
 * Checkable and an ITabView, and its constructors only pass their arguments to RelativeLayout.
 * Subclasses must expose their badge, icon, PAG animation and title views so that callers can
 * reach them without knowing the concrete layout.
 */
public abstract class TabView extends RelativeLayout implements Checkable, ITabView {
    public TabView(@NonNull Context context) {
        super(context);
    }

    public TabView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TabView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns the view that shows or hides the badge; NavigationTabMenuView returns its right-hand
     * icon.
     */
    public abstract View getBadgeView();

    public abstract ImageView getIconView();

    public abstract PAGView getPagIconView();

    public abstract TextView getTitleView();
}
