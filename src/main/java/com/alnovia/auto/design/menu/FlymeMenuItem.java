/*
 * Declares a menu item contract that adds dim, selection, title color and text appearance,
 * checkbox, switch and badge accessors to an inherited menu item interface, and restates inherited
 * action-view, shortcut, tint, tooltip and content-description methods with @Override. As an
 * interface it holds no state, and implementations supply all behavior.
 */
package com.alnovia.auto.design.menu;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.view.MenuItem;
import android.view.View;

import androidx.core.internal.view.SupportMenuItem;
import androidx.core.view.ActionProvider;

import com.alnovia.auto.design.interf.iFlymeMenuItem;

/**
 * Lint suppression is needed because SupportMenuItem from androidx.core.internal is marked as
 * restricted to its library group.
 */
@SuppressLint("RestrictedApi")
public interface FlymeMenuItem extends iFlymeMenuItem {
    @Override
    void setShowAsAction(int actionEnum);
    /**
     * Unlike setShowAsAction, which returns void, this variant returns a MenuItem.
     */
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
    ActionProvider getSupportActionProvider();

    boolean isSelected();

    int getTitleTextApperance();

    ColorStateList getTitleColor();

    boolean isCheckBoxChecked();

    boolean isSwitchChecked();

    @Override
    boolean isActionViewExpanded();


    @Override
    int getAlphabeticModifiers();

    /**
     * Pairs with setBadgeNumber, while setShowBadge and showBadge form a separate flag pair.
     */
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

    /**
     * Here and in setSupportActionProvider and setTooltipText the return type is SupportMenuItem,
     * a MenuItem subtype, where the other setters return plain MenuItem.
     */
    @Override
    SupportMenuItem setContentDescription(CharSequence contentDescription);

    @Override
    ColorStateList getIconTintList();

    @Override
    PorterDuff.Mode getIconTintMode();

    @Override
    int getNumericModifiers();

    /**
     * The boxed Boolean return type permits null, so callers that unbox it into a boolean must
     * check for null first.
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

    @Override
    MenuItem setIconTintList(ColorStateList iconTintList);

    @Override
    MenuItem setIconTintMode(PorterDuff.Mode iconTintMode);

    @Override
    MenuItem setNumericShortcut(char numericChar, int numericModifiers);

    @Override
    MenuItem setShortcut(char numericChar, char alphaChar, int numericModifiers, int alphaModifiers);

    @Override
    SupportMenuItem setSupportActionProvider(ActionProvider actionProvider);

    @Override
    CharSequence getTooltipText();

    @Override
    SupportMenuItem setTooltipText(CharSequence tooltipText);

}
