/*
 * Implements one checkable entry of a vertical tab layout. The entry is inflated from a layout
 * that holds a title, a static icon, a badge icon, a PAG animation view and a
 * NavigationMenuAnimBgView highlight. Every constructor calls init, which finds those children, so
 * init must finish before any setter runs. setIcon and setTitle fill in the content. setChecked
 * passes the checked state to the title, icon and highlight, plays the PAG icon once when the
 * entry is checked, and resets it when the entry is unchecked. A shared PAG listener swaps
 * visibility between the PAG view and the static icon while playback runs. updateUiColor switches
 * the context theme and rebuilds the text, icon and highlight colours.
 */
package com.alnovia.auto.design.navigation.verticaltablayout.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.alnovia.auto.design.utils.CacheCleaner;
import com.alnovia.auto.design.utils.FlymePagUtils;
import com.jallaza.mvi.R;
import com.google.android.material.internal.CheckableImageButton;

import org.libpag.PAGView;

public class NavigationTabMenuView extends TabView {
    private static final String TAG = "NavigationTabMenuView";

    /**
     * State set used by the default background to pick the highlight colour while the view is
     * checked.
     */
    private static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};

    private boolean isBadgeShow;
    private boolean isChecked;
    private boolean mShowPagIcon;
    /**
     * Package-private; the accessibility delegate reads it each time it builds node info for the
     * title.
     */
    boolean checkable;
    private NavigationMenuAnimBgView checkedBg;
    private CheckableImageButton mIconView;
    private CheckedTextView titleView;
    private ImageView rightIcon;
    private PAGView mPagIcon;
    private PAGView.PAGViewListener mPagListener;
    private int titleTextAppearance;
    private ITabView.TabTitle mTabTitle;
    private ITabView.TabIcon mTabIcon;
    private int iconSize;
    private boolean mShowIcon = true;
    private ColorStateList iconTintList;

    /**
     * Attached to the title view in init, so accessibility services see the title's checkable
     * flag.
     */
    private final AccessibilityDelegateCompat accessibilityDelegate =
            new AccessibilityDelegateCompat() {
                @Override
                public void onInitializeAccessibilityNodeInfo(
                        View host, AccessibilityNodeInfoCompat info) {
                    super.onInitializeAccessibilityNodeInfo(host, info);
                    info.setCheckable(checkable);
                }
            };

    public NavigationTabMenuView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public NavigationTabMenuView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NavigationTabMenuView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Builds a highlight background from the theme's colorControlHighlight. It returns null when
     * the theme does not resolve that attribute.
     */
    private android.graphics.drawable.StateListDrawable createDefaultBackground() {
        android.util.TypedValue value = new android.util.TypedValue();
        if (getContext().getTheme().resolveAttribute(R.attr.colorControlHighlight, value, true)) {
            android.graphics.drawable.StateListDrawable drawable = new android.graphics.drawable.StateListDrawable();
            // A StateListDrawable uses the first state that matches. EMPTY_STATE_SET matches every
            // state, so the checked entry has to be added before it.
            drawable.addState(CHECKED_STATE_SET, new ColorDrawable(value.data));
            drawable.addState(EMPTY_STATE_SET, new ColorDrawable(Color.TRANSPARENT));
            return drawable;
        }
        return null;
    }

    /**
     * Builds the static icon from mTabIcon and does nothing until an icon has been set. An icon
     * resource id takes precedence over the icon's drawable, and a tint resource id takes
     * precedence over its colour state list.
     */
    private void initIconView() {
        if (mTabIcon == null) {
            return;
        }
        this.mIconView.setImageDrawable(null);
        Drawable drawable = mTabIcon.getIconDrawable();
        if (mTabIcon.getIconResId() != 0) {
            drawable = AppCompatResources.getDrawable(this.getContext(), mTabIcon.getIconResId());
        }
        iconTintList =
                mTabIcon.getIconTintResId() != 0
                        ? ContextCompat.getColorStateList(this.getContext(), mTabIcon.getIconTintResId())
                        : mTabIcon.getIconColorStateList();

        if (mShowIcon) {
            if (null != drawable) {
                if (null != iconTintList) {
                    // The drawable is copied from its constant state and then mutated, so tinting
                    // it does not change other users of the same drawable resource.
                    Drawable.ConstantState state = drawable.getConstantState();
                    if (null != state) {
                        drawable = state.newDrawable();
                    }
                    drawable = drawable.mutate();
                    DrawableCompat.setTintList(drawable, iconTintList);
                }
                int iconSize = this.iconSize;
                // Bounds form a square of iconSize pixels.
                drawable.setBounds(0, 0, iconSize, iconSize);
                mIconView.setVisibility(VISIBLE);
                try {
                    this.mIconView.setImageDrawable(drawable);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                mIconView.setVisibility(INVISIBLE);
            }
            // The PAG icon is considered only while icons are shown.
            initPagView();
        } else {
            mIconView.setVisibility(INVISIBLE);
            mPagIcon.setVisibility(View.GONE);
            mShowPagIcon = false;
        }

        // The left margin switches between two dimensions depending on whether icons are shown.
        LayoutParams params = (LayoutParams) mIconView.getLayoutParams();
        params.leftMargin = getResources().getDimensionPixelSize(mShowIcon ?
                com.alnovia.auto.design.R.dimen.fa_style_side_nav_item_icon_margin_start :
                com.alnovia.auto.design.R.dimen.fa_style_secondary_side_nav_item_icon_margin_start);

    }

    /**
     * Decides whether a PAG animation accompanies the icon. It needs a positive PAG resource id
     * and mShowIcon; otherwise mShowPagIcon is cleared, which turns the PAG steps in setChecked
     * into no-ops.
     */
    private void initPagView() {
        if (mTabIcon == null) {
            mShowPagIcon = false;
            return;
        }

        // The PAG view stays GONE until playback begins; onAnimationStart below makes it visible.
        this.mPagIcon.setVisibility(View.GONE);
        if (mTabIcon.getPagResId() > 0 && mShowIcon) {
            mShowPagIcon = true;
            FlymePagUtils.createPAGSource(getContext(), mPagIcon, mTabIcon.getPagResId());
            // The listener is created and added only once, so repeated calls from setIcon or
            // updateUiColor do not register duplicates.
            if (mPagListener == null) {
                mPagListener = new PAGView.PAGViewListener() {
                    @Override
                    public void onAnimationCancel(PAGView p0) {
                        Log.d(TAG, "onAnimationCancel");
                    }

                    @Override
                    public void onAnimationEnd(PAGView p0) {
                        Log.d(TAG, "onAnimationEnd");
                        mPagIcon.setVisibility(View.GONE);
                        mIconView.setVisibility(View.VISIBLE);

                    }

                    @Override
                    public void onAnimationRepeat(PAGView p0) {

                    }

                    @Override
                    public void onAnimationStart(PAGView p0) {
                        mPagIcon.setVisibility(View.VISIBLE);
                        mIconView.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onAnimationUpdate(PAGView p0) {

                    }
                };
                mPagIcon.addListener(mPagListener);
            }
        } else {
            mPagIcon.setVisibility(View.GONE);
            mShowPagIcon = false;
        }
    }

    private void setBadgeView() {
        rightIcon.setVisibility(isBadgeShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public View getBadgeView() {
        return rightIcon;
    }

    @Override
    public ITabView.TabIcon getIcon() {
        return mTabIcon;
    }

    @Override
    public ImageView getIconView() {
        return mIconView;
    }

    @Override
    public PAGView getPagIconView() {
        return mPagIcon;
    }

    @Override
    public ITabView.TabTitle getTitle() {
        return mTabTitle;
    }

    @Override
    public TextView getTitleView() {
        return titleView;
    }

    /**
     * Inflates the item layout with this view as its root and looks up the child views that the
     * other methods use.
     */
    public void init(Context context) {
        CacheCleaner.clearCachesForTheme(getContext());
        LayoutInflater.from(context).inflate(com.alnovia.auto.design.R.layout.fa_vertical_navigation_menu_item, this, true);
        titleView = findViewById(android.R.id.title);
        mIconView = findViewById(android.R.id.icon);
        // The icon is made non-focusable so that focus goes to the item and not to the icon inside
        // it.
        mIconView.setFocusable(false);
        rightIcon = findViewById(com.alnovia.auto.design.R.id.na_right_icon);
        checkedBg = findViewById(com.alnovia.auto.design.R.id.checked_bg);

        // The title takes its drawable state from this view, so checked and pressed states reach
        // its text colour.
        titleView.setDuplicateParentStateEnabled(true);
        ViewCompat.setAccessibilityDelegate(titleView, accessibilityDelegate);
        // The default highlight background is applied only when no background came from attributes
        // or style.
        if (getBackground() == null) {
            ViewCompat.setBackground(this, createDefaultBackground());
        }
        mPagIcon = findViewById(com.alnovia.auto.design.R.id.pag_icon);
    }

    @Override
    public boolean isChecked() {
        return isChecked;
    }

    @Override
    public ITabView setBackground(int res) {
        Drawable background = getContext().getDrawable(res);
        ViewCompat.setBackground(this, background);
        return this;
    }

    @Override
    public ITabView setBadge(boolean isBadgeShow) {
        this.isBadgeShow = isBadgeShow;
        setBadgeView();
        return this;
    }

    /**
     * Order matters here: the children are updated first, then the highlight starts or stops its
     * slide, and only then is the PAG icon handled.
     */
    @SuppressLint("RestrictedApi")
    @Override
    public void setChecked(boolean isChecked) {
        Log.d(TAG, "setChecked: " + isChecked + " isChecked:" + this.isChecked);
        this.isChecked = isChecked;

        titleView.setChecked(isChecked);
        mIconView.setChecked(isChecked);
        checkedBg.startAnim(isChecked);

        // Playback starts only when it is not already running, so repeated checks do not restart
        // it.
        if (isChecked && mShowPagIcon && !mPagIcon.isPlaying()) {
            mPagIcon.play();
        }

        // On uncheck, the static icon is restored and the animation is stopped, rewound to
        // progress 0 and flushed, so the next check plays it from the first frame.
        if (!isChecked && mShowPagIcon) {
            mPagIcon.setVisibility(View.GONE);
            mIconView.setVisibility(View.VISIBLE);
            mPagIcon.stop();
            mPagIcon.setProgress(0);
            mPagIcon.flush();
        }

    }

    @Override
    public ITabView setIcon(ITabView.TabIcon icon) {
        // A null icon keeps the previous icon, but the icon views are still rebuilt.
        if (icon != null) {
            mTabIcon = icon;
        }
        initIconView();
        return this;
    }

    public void setTextAppearance(@StyleRes int textAppearance) {
        titleView.setTextAppearance(textAppearance);
    }

    /**
     * Intentionally empty, so the checked state changes only through setChecked.
     */
    @Override
    public void toggle() {
    }

    @Override
    public ITabView setTitle(ITabView.TabTitle imageTitle) {
        this.mTabTitle = imageTitle;
        titleView.setText(imageTitle.getTitle());
        titleView.setMaxLines(mTabTitle.getMaxLines());
        // The text appearance is stored so that updateUiColor can apply it again after the theme
        // changes.
        titleTextAppearance = imageTitle.getTextAppearance();
        titleView.setTextAppearance(titleTextAppearance);

        return this;
    }

    /**
     * Clears the cached theme resources and sets the DayNight theme on the context first, so the
     * text appearance, icon tint and highlight colours that follow resolve against the new theme.
     */
    public void updateUiColor() {
        CacheCleaner.clearCachesForTheme(getContext());
        getContext().setTheme(com.alnovia.auto.design.R.style.Theme_Flyme_Auto_DayNight);
        titleView.setTextAppearance(titleTextAppearance);

        initIconView();
        checkedBg.updateUiColor();
    }
}
