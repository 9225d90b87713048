/*
 * A side navigation menu row built on a MenuItemImpl. initialize copies the item's id, visibility,
 * checkable and enabled state, title, icon, description and tooltip into an inflated layout, and
 * puts either the item's action view or the icon button into a left container. Once
 * setAnimatedSideInfo has created an AnimatedSideHelper, pressed, checked, size, draw and text
 * color changes go to that helper along with the item id. Without a helper, initialize installs a
 * background that shows the theme highlight color while checked. The touch code tracks whether a
 * gesture was cancelled or left the view, and setPressed hands that flag to the helper. Calls that
 * read mItemData (cancelPressed, and setPressed or setChecked once a helper exists) need
 * initialize to have run first.
 */
package com.alnovia.auto.design.navigation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityEvent;
import android.widget.CheckedTextView;

import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.MenuView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.TooltipCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.alnovia.auto.design.R;
import com.alnovia.auto.design.utils.NavigationContextUtil;
import com.google.android.material.internal.CheckableImageButton;

@SuppressLint("RestrictedApi")
public class SideNavigationMenuItemView extends LinearLayoutCompat implements MenuView.ItemView {
    private static final String TAG = "SideNavigationMenuItemView";

    /**
     * Merged into the drawable state when the item is checkable and checked, and used as the key
     * for the highlight layer of the default background.
     */
    private static final int[] CHECKED_STATE_SET = {
            android.R.attr.state_checked,
    };

    /**
     * Attached to the text view so accessibility nodes report the row as checkable according to
     * mCheckable.
     */
    private final AccessibilityDelegateCompat accessibilityDelegate;
    private AnimatedSideHelper mAnimatedSideHelper;
    private AnimatedSideHelper.AnimatedSideInfo mAnimatedSideInfo;
    private boolean mCheckable;
    private int mIconSize;
    private ColorStateList mIconTintList;
    /**
     * Passed as is to the helper's onCheckedChanged. It stays false until setClickUpdate changes
     * it.
     */
    private boolean mIsClickUpdate;
    /**
     * Reset on a down event, and set on a cancel or on a move outside the view. setPressed passes
     * it to the helper.
     */
    private boolean mIsEventCanceled;
    private final ViewGroup mLeftContainer;
    /**
     * The uiMode seen when setTextAppearance last applied a style. A different value forces the
     * style to be applied again, even with the same theme id.
     */
    private int mUiMode;
    private MenuItemImpl mItemData;
    /**
     * initialize sets this false when it places an action view. setIcon then hides the icon button
     * instead of setting a drawable.
     */
    private boolean mShowIcon;
    private int mTextAppearance;
    private final CheckableImageButton mIconView;
    private final CheckedTextView mTextView;

    /**
     * True only when the last setIconTintList call got a non-null list. It gates the tinting
     * branch of setIcon.
     */
    private boolean hasIconTintList;

    public SideNavigationMenuItemView(Context context) {
        this(context, null);
    }

    public SideNavigationMenuItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * uiMode is read from NavigationContextUtil's context, not from the context passed in, so that
     * setTextAppearance compares values from the same source.
     */
    public SideNavigationMenuItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.accessibilityDelegate = new AccessibilityDelegateCompat() {
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.setCheckable(SideNavigationMenuItemView.this.mCheckable);
            }
        };
        this.mShowIcon = true;
        this.mIsClickUpdate = false;
        this.mUiMode = NavigationContextUtil.getContext().getResources().getConfiguration().uiMode;
        // View groups skip onDraw by default. Clearing this flag lets onDraw run, so the helper
        // can paint.
        setWillNotDraw(false);
        setOrientation(HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.fa_side_navigation_menu_item, this, true);
        this.mLeftContainer = (ViewGroup) findViewById(
                R.id.fa_left_container);
        this.mTextView = (CheckedTextView) findViewById(
                android.R.id.title);
        this.mIconView = (CheckableImageButton) findViewById(
                android.R.id.icon);
        ViewCompat.setAccessibilityDelegate(this.mTextView, this.accessibilityDelegate);
    }

    /**
     * Returns null when colorControlHighlight does not resolve in the navigation theme; initialize
     * then sets a null background. StateListDrawable uses the first entry that matches, so the
     * checked entry must come before EMPTY_STATE_SET, which matches every state.
     */
    private StateListDrawable createDefaultBackground() {
        TypedValue value = new TypedValue();
        if (NavigationContextUtil.getContext().getTheme().resolveAttribute(
                com.jallaza.mvi.R.attr.colorControlHighlight, value, true)) {
            StateListDrawable drawable = new StateListDrawable();
            drawable.addState(CHECKED_STATE_SET, new ColorDrawable(value.data));
            drawable.addState(View.EMPTY_STATE_SET, new ColorDrawable(Color.TRANSPARENT));
            return drawable;
        }
        return null;
    }

    /**
     * Compares only against the width and height. On a 200x50 view, (150, 40) gives true and (210,
     * 40) gives false.
     */
    private boolean isViewRect(float x, float y) {
        int width = getWidth();
        int height = getHeight();
        if (x < width && y < height) {
            return true;
        }
        return false;
    }

    private boolean shouldExpandActionArea() {
        return this.mItemData.getTitle() == null && this.mItemData.getIcon() == null && this.mItemData.getActionView() != null;
    }

    /**
     * Does nothing without a helper. It reads android:textColor from the style through the context
     * made by ContextUtil.createDayNightModeContext and recycles the TypedArray. It then passes
     * the colors to the helper before calling the helper's onConfigurationChanged.
     */
    private void updateTextForConfigurationChanged(int themeId) {
        if (this.mAnimatedSideHelper != null) {
            TypedArray a = com.alnovia.auto.design.utils.ContextUtil.createDayNightModeContext(
                            NavigationContextUtil.getContext())
                    .obtainStyledAttributes(themeId, androidx.appcompat.R.styleable.TextAppearance);
            ColorStateList textColor = a.getColorStateList(
                    androidx.appcompat.R.styleable.TextAppearance_android_textColor);
            a.recycle();
            Log.d(TAG, "updateTextForConfigurationChanged:" + textColor);
            this.mAnimatedSideHelper.setTextColors(textColor);
            this.mAnimatedSideHelper.onConfigurationChanged();
        }
    }

    /**
     * Releases the row in the helper with the cancel flag forced to true, whatever
     * mIsEventCanceled holds.
     */
    public void cancelPressed() {
        if (this.mAnimatedSideHelper != null) {
            Log.d(TAG, "cancelPressed");
            this.mAnimatedSideHelper.setPressed(this, this.mItemData.getItemId(), false, true);
        }
    }

    public CheckableImageButton getIconView() {
        return this.mIconView;
    }

    public MenuItemImpl getItemData() {
        return this.mItemData;
    }

    public CheckedTextView getTextView() {
        return this.mTextView;
    }

    /**
     * Item ids of 0 or below leave the view's own id in place. setChecked runs last, so the helper
     * sees the checked state after the left container has been filled.
     */
    public void initialize(MenuItemImpl itemData, int menuType) {
        this.mItemData = itemData;
        int i = itemData.getItemId();
        if (i > 0) {
            setId(i);
        }
        setVisibility(itemData.isVisible() ? VISIBLE : GONE);
        // The highlight background is installed only when the view has no background and no helper
        // is attached.
        if (getBackground() == null && this.mAnimatedSideHelper == null) {
            StateListDrawable drawable = createDefaultBackground();
            ViewCompat.setBackground(this, drawable);
        }
        setCheckable(itemData.isCheckable());
        setEnabled(itemData.isEnabled());
        setTitle(itemData.getTitle());
        setIcon(itemData.getIcon());
        setContentDescription(itemData.getContentDescription());
        TooltipCompat.setTooltipText(this, itemData.getTooltipText());
        View actionView = itemData.getActionView();
        if (actionView != null) {
            ViewParent parent = actionView.getParent();
            // Detaches the action view from any other ViewGroup first, because addView throws when
            // the child already has a parent.
            if (!(parent == this || parent == null || !(parent instanceof ViewGroup))) {
                ((ViewGroup) parent).removeView(actionView);
            }
            // The action view takes the icon's place. With mShowIcon false, later setIcon calls
            // hide the icon button.
            this.mShowIcon = false;
            this.mLeftContainer.removeAllViews();
            this.mLeftContainer.addView(actionView);
        } else if (itemData.getIcon() != null) {
            setIcon(itemData.getIcon());
            ViewParent parent = this.mIconView.getParent();
            // The icon button may still sit in mLeftContainer from an earlier bind. It is detached
            // here, and removeAllViews then empties the container before the button is added back.
            if (!(parent == this || parent == null || !(parent instanceof ViewGroup))) {
                ((ViewGroup) parent).removeView(this.mIconView);
            }
            this.mShowIcon = true;
            this.mLeftContainer.removeAllViews();
            this.mLeftContainer.addView(this.mIconView);
        } else {
            // With neither an action view nor an icon, the left container is left empty.
            this.mLeftContainer.removeAllViews();
        }
        setChecked(itemData.isChecked());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Redraws so onDraw, and the helper, paint again under the new configuration.
        invalidate();
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // Asks for one extra slot so that mergeDrawableStates has room for the checked state. The
        // checked flag is read from mItemData, not from a field of this view.
        int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        MenuItemImpl itemData = this.mItemData;
        if (itemData != null && itemData.isCheckable() && this.mItemData.isChecked()) {
            ViewGroup.mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }

    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        AnimatedSideHelper animatedSideHelper = this.mAnimatedSideHelper;
        if (animatedSideHelper != null) {
            animatedSideHelper.onDraw(this, canvas);
        }
    }

    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The helper only hears about non-negative sizes.
        if (w >= 0 && h >= 0) {
            AnimatedSideHelper animatedSideHelper = this.mAnimatedSideHelper;
            if (animatedSideHelper != null) {
                animatedSideHelper.onSizeChanged(w, h);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Log.d(TAG, "onTouchEvent:" + event);
        // Action codes follow MotionEvent: 0 is down, 2 is move, 3 is cancel, and other codes just
        // reach super. For example, pressing at (100, 20) on a 200-wide view and dragging to (250,
        // 20) sets the flag, so the setPressed(false) that super triggers on release reports a
        // cancelled press to the helper.
        int action = event.getAction();
        if (action == 0) {
            this.mIsEventCanceled = false;
        } else if (action != 2) {
            if (action == 3) {
                this.mIsEventCanceled = true;
            }
            return super.onTouchEvent(event);
        } else {
            if (!isViewRect(event.getX(), event.getY()) && !this.mIsEventCanceled) {
                this.mIsEventCanceled = true;
            }
        }
        return super.onTouchEvent(event);
    }

    public boolean prefersCondensedTitle() {
        return false;
    }

    /**
     * Clears only the text view's compound drawables. The icon button keeps its image.
     */
    public void recycle() {
        this.mTextView.setCompoundDrawables(null, null, null, null);
    }

    /**
     * Does nothing when the same info object is passed again (reference comparison). The helper is
     * created once, so a later call with a different stateManager keeps the first one. The current
     * tint list is pushed before the info.
     */
    public void setAnimatedSideInfo(AnimatedSideHelper.AnimatedSideInfo animatedSideInfo, SideNaviStateManager stateManager) {
        if (this.mAnimatedSideInfo != animatedSideInfo) {
            this.mAnimatedSideInfo = animatedSideInfo;
            if (this.mAnimatedSideHelper == null) {
                this.mAnimatedSideHelper = new AnimatedSideHelper(NavigationContextUtil.getContext(), stateManager, this.mIconView, this.mTextView);
            }
            this.mAnimatedSideHelper.setIconTintList(this.mIconTintList);
            this.mAnimatedSideHelper.setAnimatedSideInfo(animatedSideInfo);
        }
    }

    /**
     * The drawable state is refreshed on every call. The accessibility event is sent only when the
     * value changes.
     */
    public void setCheckable(boolean checkable) {
        refreshDrawableState();
        if (this.mCheckable != checkable) {
            this.mCheckable = checkable;
            this.accessibilityDelegate.sendAccessibilityEvent(this.mTextView, AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED);
        }
    }

    /**
     * The checked argument is not stored. The drawable state comes from mItemData.isChecked(), so
     * the item must be updated first, and the argument only reaches the helper.
     */
    public void setChecked(boolean checked) {
        refreshDrawableState();
        AnimatedSideHelper animatedSideHelper = this.mAnimatedSideHelper;
        if (animatedSideHelper != null) {
            animatedSideHelper.onCheckedChanged(this, this.mItemData.getItemId(), checked, this.mIsClickUpdate);
        }
    }

    public void setClickUpdate(boolean clickUpdate) {
        this.mIsClickUpdate = clickUpdate;
    }

    public void setHorizontalPadding(int padding) {
        setPadding(padding, getPaddingTop(), padding, getPaddingBottom());
    }

    /**
     * When a tint is set, the drawable is copied through its constant state and mutated, so the
     * tint does not spread to other users of the same resource. A null icon still makes the button
     * visible, with no image. When icons are off, the button becomes INVISIBLE and keeps its
     * space.
     */
    public void setIcon(Drawable icon) {
        if (this.mShowIcon) {
            if (icon != null) {
                if (this.hasIconTintList) {
                    Drawable.ConstantState state = icon.getConstantState();
                    if (state != null) {
                        icon = state.newDrawable();
                    }
                    icon = icon.mutate();
                    DrawableCompat.setTintList(icon, this.mIconTintList);
                    AnimatedSideHelper animatedSideHelper = this.mAnimatedSideHelper;
                    if (animatedSideHelper != null) {
                        animatedSideHelper.setIconTintList(this.mIconTintList);
                    }
                }
                // The bounds are square at mIconSize: 48 gives (0, 0, 48, 48). setIconSize should
                // therefore be called before the icon is set.
                icon.setBounds(0, 0, this.mIconSize, this.mIconSize);
            }
            this.mIconView.setVisibility(View.VISIBLE);
            this.mIconView.setImageDrawable(icon);
            return;
        }
        this.mIconView.setVisibility(View.INVISIBLE);
    }

    public void setIconPadding(int padding) {
        this.mTextView.setCompoundDrawablePadding(padding);
    }

    public void setIconSize(int iconSize) {
        this.mIconSize = iconSize;
    }

    /**
     * When an item is bound, its icon is reapplied at once. A null list turns off tinting for
     * later setIcon calls.
     */
    public void setIconTintList(ColorStateList tintList) {
        this.mIconTintList = tintList;
        this.hasIconTintList = tintList != null;
        MenuItemImpl itemData = this.mItemData;
        if (itemData != null) {
            setIcon(itemData.getIcon());
        }
    }

    public void setMaxLines(int lines) {
        this.mTextView.setMaxLines(lines);
    }

    @Override
    public void setPressed(boolean z) {
        super.setPressed(z);
        if (this.mAnimatedSideHelper != null) {
            Log.d(TAG, "setPressed:" + z);
            this.mAnimatedSideHelper.setPressed(this, this.mItemData.getItemId(), z, this.mIsEventCanceled);
        }
    }

    /**
     * Shortcuts are not shown, so this call has no effect.
     */
    public void setShortcut(boolean showShortcut, char shortcutKey) {
    }

    /**
     * Only stores the flag; it takes effect on the next setIcon. initialize overwrites it when the
     * item has an action view or an icon.
     */
    public void setShowIcon(boolean showIcon) {
        this.mShowIcon = showIcon;
    }

    public void setTextAppearance(int themeId) {
        int uiMode = NavigationContextUtil.getContext().getResources().getConfiguration().uiMode;
        Log.d(TAG, new StringBuilder().append("setTextAppearance uiMode:").append(uiMode).append(" last uiMode:")
                .append(this.mUiMode).toString());
        // The first call with a non-zero id always applies, since mTextAppearance starts at 0.
        // Calling again with the same id applies only if uiMode has changed since the last time
        // the style was applied.
        if (uiMode != this.mUiMode || this.mTextAppearance != themeId) {
            this.mUiMode = uiMode;
            this.mTextAppearance = themeId;
            this.mTextView.setTextAppearance(themeId);
            updateTextForConfigurationChanged(themeId);
        }
    }

    /**
     * A later setTextAppearance call that passes its check replaces these colors in both the text
     * view and the helper.
     */
    public void setTextColor(ColorStateList tintList) {
        this.mTextView.setTextColor(tintList);
        AnimatedSideHelper animatedSideHelper = this.mAnimatedSideHelper;
        if (animatedSideHelper != null) {
            animatedSideHelper.setTextColors(tintList);
        }
    }

    public void setTitle(CharSequence text) {
        this.mTextView.setText(text);
    }

    public boolean showsIcon() {
        return this.mShowIcon;
    }
}
