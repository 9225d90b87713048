package com.alnovia.auto.design.menu;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.view.MenuItem;
import android.view.View;

import e0.b_2;

/**
 * The annotation silences lint's RestrictedApi check for this interface. Besides the overridden
 * menu item members, it adds dim, selection, title colour, check box, switch and badge state.
 */
@SuppressLint("RestrictedApi")
public interface FlymeMenuItem extends b_2 {
    @Override
    void setShowAsAction(int actionEnum);
    @Override
    MenuItem setShowAsActionFlags(int actionEnumFlags);
    MenuItem setViewDimKeepClickable(boolean dim);

    MenuItem setSelected(boolean selected);

    MenuItem setTitleColor(ColorStateList color);

    MenuItem setTitleColorResource(ColorStateList colorStateList);

    MenuItem setTitleTextApperance(int resId);

    MenuItem setCheckBoxChecked(boolean checked);

    MenuItem setSwitchChecked(boolean checked);

    @Override
    View getActionView();

    @Override
    k0.b_2 getSupportActionProvider();

    boolean isSelected();

    int getTitleTextApperance();

    ColorStateList getTitleColor();

    boolean isCheckBoxChecked();

    boolean isSwitchChecked();

    @Override
    boolean isActionViewExpanded();


    @Override
    int getAlphabeticModifiers();

    int getBadgeNumber();

    MenuItem setBadgeNumber(int number);

    MenuItem setShowBadge(boolean showBadge);

    boolean showBadge();

    @Override
    boolean expandActionView();

    @Override
    boolean collapseActionView();

    @Override
    CharSequence getContentDescription();

    @Override
    b_2 setContentDescription_2(CharSequence contentDescription);

    @Override
    ColorStateList getIconTintList();

    @Override
    PorterDuff.Mode getIconTintMode();

    @Override
    int getNumericModifiers();

    /**
     * The return type is a boxed Boolean, so it can be null, and unboxing a null result throws.
     */
    public Boolean isViewDim();
    public void setDisableSyncCheck(boolean disableSyncCheck);

    @Override
    boolean requiresActionButton();

    @Override
    boolean requiresOverflow();

    @Override
    MenuItem setActionView(View view);

    @Override
    MenuItem setActionView(int resId);

    @Override
    MenuItem setAlphabeticShortcut(char alphaChar, int alphaModifiers);

    /**
     * Implementations supply setContentDescription_2. This default sends the MenuItem setter
     * through it, so both entry points share one implementation.
     */
    @Override
    default MenuItem setContentDescription(CharSequence contentDescription) {
        return setContentDescription_2(contentDescription);
    }

    @Override
    MenuItem setIconTintList(ColorStateList iconTintList);

    @Override
    MenuItem setIconTintMode(PorterDuff.Mode iconTintMode);

    @Override
    MenuItem setNumericShortcut(char numericChar, int numericModifiers);

    @Override
    MenuItem setShortcut(char numericChar, char alphaChar, int numericModifiers, int alphaModifiers);

    @Override
    b_2 setSupportActionProvider(k0.b_2 actionProvider);

    @Override
    CharSequence getTooltipText();

    /**
     * Same pattern as setContentDescription: the MenuItem setter forwards to setTooltipText_2,
     * which implementations provide.
     */
    @Override
    default MenuItem setTooltipText(CharSequence tooltipText) {
        return setTooltipText_2(tooltipText);
    }

    @Override
    b_2 setTooltipText_2(CharSequence tooltipText);

}
