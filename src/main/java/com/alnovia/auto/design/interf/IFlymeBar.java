/*
 * Declares a toolbar-like bar contract. It exposes its Menu, takes an AppCompat Toolbar item click
 * listener, gets and sets an overflow icon, and switches title animation on or off with a
 * TitleAnimationListener.
 */
package com.alnovia.auto.design.interf;

import android.graphics.drawable.Drawable;
import android.view.Menu;

import androidx.appcompat.widget.Toolbar;

import com.alnovia.auto.design.animations.TitleAnimationListener;

public interface IFlymeBar {
    Menu getMenu();

    void setOnMenuItemClickListener(Toolbar.OnMenuItemClickListener listener);

    Drawable getOverflowIcon();

    void setOverflowIcon(Drawable icon);

    void setTitleAnimationEnabled(boolean enable);

    void setTitleAnimationListener(TitleAnimationListener listener);
}
