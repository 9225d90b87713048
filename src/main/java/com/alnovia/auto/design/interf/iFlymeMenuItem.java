/*
 * Extends SupportMenuItem with extra item state: title text appearance and color, a switch checked
 * flag, a badge flag and number, and a selected flag. Each of these setters returns MenuItem so
 * calls can chain. The methods after them re-declare inherited SupportMenuItem and MenuItem
 * members, so implementers get no new behavior from them.
 */
package com.alnovia.auto.design.interf;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.view.MenuItem;
import android.view.View;

import androidx.core.internal.view.SupportMenuItem;
import androidx.core.view.ActionProvider;

/**
 * RestrictedApi is suppressed because SupportMenuItem, in androidx.core.internal.view, is marked
 * as restricted to the AndroidX library group.
 */
@SuppressLint("RestrictedApi")
public interface iFlymeMenuItem extends SupportMenuItem {
    int getTitleTextApperance();

    MenuItem setTitleTextApperance(int titleTextApperance);

    ColorStateList getTitleColor();

    MenuItem setTitleColor(ColorStateList titleColor);

    /**
     * This switch state is separate from MenuItem's own isChecked and setChecked pair.
     */
    boolean isSwitchChecked();

    MenuItem setSwitchChecked(boolean switchChecked);

    /**
     * showBadge() is the getter paired with setShowBadge, while the badge count is held apart
     * through getBadgeNumber and setBadgeNumber, so hiding the badge need not clear the number.
     */
    boolean showBadge();

    int getBadgeNumber();

    MenuItem setShowBadge(boolean showBadge);

    MenuItem setBadgeNumber(int badgeNumber);

    /**
     * isSelected and setSelected are not MenuItem members; they add a selection flag distinct from
     * checked.
     */
    boolean isSelected();

    MenuItem setSelected(boolean selected);

    @Override
    SupportMenuItem setTooltipText(CharSequence tooltipText);

    @Override
    SupportMenuItem setContentDescription(CharSequence contentDescription);

    @Override
    MenuItem setIconTintList(ColorStateList iconTintList);

    @Override
    MenuItem setIconTintMode(PorterDuff.Mode iconTintMode);

    @Override
    CharSequence getContentDescription();

    @Override
    ColorStateList getIconTintList();

    @Override
    PorterDuff.Mode getIconTintMode();

    @Override
    CharSequence getTooltipText();

    /**
     * setShowAsAction returns void while setShowAsActionFlags returns the item, as in MenuItem, so
     * only the flags variant chains.
     */
    @Override
    void setShowAsAction(int actionEnum);

    @Override
    MenuItem setShowAsActionFlags(int actionEnum);

    @Override
    MenuItem setActionView(View view);

    @Override
    MenuItem setActionView(int resId);

    @Override
    View getActionView();

    @Override
    boolean expandActionView();

    @Override
    boolean collapseActionView();

    @Override
    boolean isActionViewExpanded();

    /**
     * This pair uses androidx.core.view.ActionProvider, not the framework
     * android.view.ActionProvider.
     */
    @Override
    ActionProvider getSupportActionProvider();

    @Override
    SupportMenuItem setSupportActionProvider(ActionProvider actionProvider);

    @Override
    boolean requiresActionButton();

    @Override
    boolean requiresOverflow();

    @Override
    MenuItem setNumericShortcut(char numericChar, int numericModifiers);

    @Override
    int getNumericModifiers();

    @Override
    MenuItem setAlphabeticShortcut(char alphaChar, int alphaModifiers);

    @Override
    int getAlphabeticModifiers();

    /**
     * Sets both shortcut characters and their modifier masks in one call.
     */
    @Override
    MenuItem setShortcut(char numericChar, char alphaChar, int numericModifiers, int alphaModifiers);
}
