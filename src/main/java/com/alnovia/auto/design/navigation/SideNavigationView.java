/*
 * Builds a side navigation panel: it inflates a fixed layout with a header (title, navigation
 * button, optional custom view) above a menu area, and drives the menu through a
 * SideNavigationMenuPresenter bound to a NavigationMenu. The constructor reads styled attributes
 * and configures the presenter while its updates are suspended. It then attaches the presenter's
 * menu view, optionally inflates a menu resource, and resumes updates with one refresh. Most
 * public methods look an item up by id in the menu and forward to the presenter. Theme-dependent
 * item styling is read again from the saved attribute set and default style when the configuration
 * changes or updateUiColor is called.
 */
package com.alnovia.auto.design.navigation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.widget.TintTypedArray;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.alnovia.auto.design.R;
import com.alnovia.auto.design.animations.PressAnimationHelper;
import com.alnovia.auto.design.animations.TitleAnimationListener;
import com.alnovia.auto.design.animations.TitleAnimator;
import com.alnovia.auto.design.utils.ContextUtil;
import com.alnovia.auto.design.utils.NavigationContextUtil;
import com.alnovia.auto.design.view.FlymeViewCompatKt;
import com.google.android.material.internal.NavigationMenu;
import com.google.android.material.internal.ThemeEnforcement;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

/**
 * RestrictedApi is suppressed because the class uses library-internal menu and theming types such
 * as MenuBuilder, MenuItemImpl, NavigationMenu and ThemeEnforcement.
 */
@SuppressLint("RestrictedApi")
public class SideNavigationView extends FrameLayout {
    /**
     * The checked and disabled state sets are used by createDefaultColorStateList; the minus sign
     * on state_enabled makes the disabled set match only views that are not enabled.
     */
    private static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};
    private static final int[] DISABLED_STATE_SET = {-android.R.attr.state_enabled};
    private static final int DEF_STYLE_RES = R.style.Widget_Flyme_Auto_SideNavigationView;
    private static final int PRESENTER_NAVIGATION_VIEW_ID = 1;
    @NonNull
    private final NavigationMenu mMenu;
    @NonNull
    private final SideNavigationMenuPresenter presenter = new SideNavigationMenuPresenter();
    private TextView mTitleView;
    @Nullable
    private String mTitle;
    @Nullable
    private Drawable mIndicatorDrawable;
    private ImageView mNavigationButton;
    private OnNavigationItemSelectedListener listener;
    private OnNavigationButtonClickedListener mButtonClickedListener;
    private ViewGroup mHeaderLayout;
    private ViewGroup mHeaderCustom;
    private ViewGroup mMenuContainer;
    private TitleAnimator mTitleAnimator;
    /**
     * The attribute set and default style attribute are kept so that onConfigurationChanged and
     * updateUiColor can resolve the same attributes again against another context.
     */
    private AttributeSet mAttributeSet;
    private int mDefStyle;
    /**
     * Read only in onWindowFocusChanged, so a change takes effect at the next focus change.
     */
    private boolean mTitleAnimationEnabled = false;
    /**
     * Both this flag and mIsFullScreen feed adjustParentMarginTop, which picks the top margin from
     * their combination.
     */
    private boolean mHeaderShow = true;
    private boolean mIsFullScreen = false;
    private PressAnimationHelper mPressAnimationHelper;
    private SupportMenuInflater menuInflater;
    /**
     * While true, onConfigurationChanged returns before restyling, and restyling then happens only
     * through updateUiColor.
     */
    private boolean mUserUpdateUiModeChange = false;
    /**
     * Set once in the constructor and never changed, it gates setAnimationSideInfo and
     * setIconTextAppearance in both restyling paths.
     */
    private boolean mItemAnimationEnable;

    public SideNavigationView(@NonNull Context context) {
        this(context, null);
    }

    public SideNavigationView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, R.attr.sideNavigationViewStyle);
    }

    public SideNavigationView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mAttributeSet = attrs;
        mDefStyle = defStyleAttr;
        // The context stored here is read back in setAnimationSideInfo to resolve the item
        // background color list, so it has to be stored before that method runs.
        NavigationContextUtil.setContext(context);

        // The layout is attached to this view, so pullChildren can find the header children by id;
        // the title and button fields it fills are used right below.
        LayoutInflater.from(context).inflate(R.layout.fa_side_navigation_view, this, true);
        pullChildren();

        TintTypedArray a = ThemeEnforcement.obtainTintedStyledAttributes(context, attrs, R.styleable.SideNavigationView, defStyleAttr, DEF_STYLE_RES);
        if (a.hasValue(R.styleable.SideNavigationView_android_background)) {
            Drawable background = a.getDrawable(R.styleable.SideNavigationView_android_background);
            ViewCompat.setBackground(this, background);
        }
        setFitsSystemWindows(a.getBoolean(R.styleable.SideNavigationView_android_fitsSystemWindows, false));
        // Both sub-header values stay null or 0 when their attributes are missing, and the 0 text
        // appearance is not passed to the presenter.
        ColorStateList subHeaderColor = a.hasValue(R.styleable.SideNavigationView_subHeaderColor) ?
                a.getColorStateList(R.styleable.SideNavigationView_subHeaderColor) : null;
        int subHeaderTextAppearance = 0;
        if (a.hasValue(R.styleable.SideNavigationView_subHeaderTextAppearance)) {
            subHeaderTextAppearance =
                    a.getResourceId(R.styleable.SideNavigationView_subHeaderTextAppearance, 0);
        }
        // Item text appearance and icon tint are sent to the presenter here, before initForMenu;
        // the same method runs again on each restyle.
        setIconTextAppearance(a);
        Drawable itemBackground = a.getDrawable(R.styleable.SideNavigationView_itemBackground);

        // 标题
        if (a.hasValue(R.styleable.SideNavigationView_title)) {
            mTitle = a.getString(R.styleable.SideNavigationView_title);
        }
        // When no title attribute is given mTitle stays null and the title view shows empty text.
        mTitleView.setText(mTitle);

        // 标题按钮
        if (a.hasValue(R.styleable.SideNavigationView_navigationIndicatorDrawable)) {
            mIndicatorDrawable = a.getDrawable(R.styleable.SideNavigationView_navigationIndicatorDrawable);
        }
        // The button's visibility changes only when showNavigationIndicator is present; otherwise
        // the layout's own visibility remains.
        mNavigationButton.setImageDrawable(mIndicatorDrawable);
        if (a.hasValue(R.styleable.SideNavigationView_showNavigationIndicator)) {
            boolean navIndicator =
                    a.getBoolean(R.styleable.SideNavigationView_showNavigationIndicator, true);
            mNavigationButton.setVisibility(navIndicator ? VISIBLE : GONE);
        }

        mPressAnimationHelper = new PressAnimationHelper();
        // Registers the navigation button with the press-animation helper so it animates on touch.
        mPressAnimationHelper.addTargetView(mNavigationButton, false);

        boolean showItemIcon = a.getBoolean(R.styleable.SideNavigationView_showItemIcon, true);

        // 标题文字样式
        if (a.hasValue(R.styleable.SideNavigationView_titleTextAppearance)) {
            int titleTextAppearance =
                    a.getResourceId(R.styleable.SideNavigationView_titleTextAppearance, 0);
            if (titleTextAppearance != 0) {
                mTitleView.setTextAppearance(titleTextAppearance);
            }
        }

        // 标题隐藏
        if (a.hasValue(R.styleable.SideNavigationView_headerShow)) {
            // INVISIBLE keeps the header's space in the layout, unlike hideHeader which uses GONE.
            mHeaderShow = a.getBoolean(R.styleable.SideNavigationView_headerShow, true);
            if (!mHeaderShow) {
                mHeaderLayout.setVisibility(INVISIBLE);
            }
        }

        // When the itemSpace attributes are absent, the values fall back to the library's
        // dimension resources.
        int itemSpace = a.getDimensionPixelSize(R.styleable.SideNavigationView_itemSpace, getResources()
                        .getDimensionPixelSize(R.dimen.fa_side_navi_item_space));
        int itemSpaceMoreItem = a.getDimensionPixelSize(R.styleable.SideNavigationView_itemSpaceMoreItem, getResources()
                .getDimensionPixelSize(R.dimen.fa_side_navi_item_space_more_item));

        mMenu = new NavigationMenu(context);
        setItemMaxLines(a.getInt(R.styleable.SideNavigationView_itemMaxLines, 1));
        // A selection counts as handled only when a listener is set and returns true; with no
        // listener the callback returns false.
        mMenu.setCallback(new MenuBuilder.Callback() {
            @Override
            public boolean onMenuItemSelected(@NonNull MenuBuilder menu, @NonNull MenuItem item) {
                return listener != null && listener.onNavigationItemSelected(item);
            }

            @Override
            public void onMenuModeChange(@NonNull MenuBuilder menu) {
            }
        });
        // Updates are suspended so the many presenter setters below do not each rebuild the menu
        // view; the single refresh at the end of the constructor applies them all.
        presenter.setUpdateSuspended(true);
        presenter.setId(PRESENTER_NAVIGATION_VIEW_ID);
        presenter.initForMenu(context, mMenu);
        if (subHeaderTextAppearance != 0) {
            presenter.setSubHeaderTextAppearance(subHeaderTextAppearance);
        }
        presenter.setSubHeaderColor(subHeaderColor);
        a.getDimension(R.styleable.SideNavigationView_android_autoSizeMaxTextSize, 0f);
        a.getDimension(R.styleable.SideNavigationView_android_autoSizeMinTextSize, 0f);
        a.getDimension(R.styleable.SideNavigationView_android_autoSizeStepGranularity, 1f);

        presenter.setItemBackground(itemBackground);
        presenter.setShowItemIcon(showItemIcon);
        presenter.setItemSpace(itemSpace);
        presenter.setItemSpaceMoreItem(itemSpaceMoreItem);

        // Registering the presenter lets menu changes such as inflation reach it.
        mMenu.addMenuPresenter(presenter, mMenu.getContext());

        mMenuContainer = findViewById(R.id.menu_container);
        // The menu view is added with -1 for both width and height, that is MATCH_PARENT, filling
        // the menu container.
        mMenuContainer.addView((View) presenter.getMenuView(this), -1, -1);

        // inflateMenu resumes presenter updates when it returns, so after a menu attribute is
        // inflated the presenter is no longer suspended for the remaining steps here.
        if (a.hasValue(R.styleable.SideNavigationView_menu)) {
            inflateMenu(a.getResourceId(R.styleable.SideNavigationView_menu, 0));
        }

        // When headerPaddingTop is absent the layout's existing top padding is reused, so only the
        // top edge can change.
        int headerPaddingTop = a.getDimensionPixelSize(R.styleable.SideNavigationView_headerPaddingTop, mHeaderLayout.getPaddingTop());
        mHeaderLayout.setPadding(mHeaderLayout.getPaddingLeft(), headerPaddingTop,
                mHeaderLayout.getPaddingRight(), mHeaderLayout.getPaddingBottom());

        mItemAnimationEnable = a.getBoolean(R.styleable.SideNavigationView_itemAnimationEnable, true);

        // setAnimationSideInfo sets the presenter's item background to null, so the itemBackground
        // drawable applied above is replaced whenever item animation is enabled.
        if (mItemAnimationEnable) {
            setAnimationSideInfo(a);
        }

        presenter.setUpdateSuspended(false);
        presenter.updateMenuView(true);
        a.recycle();

        // The title animator is created last; onWindowFocusChanged and setTitleAnimationListener
        // call into it.
        mTitleAnimator = new TitleAnimator(getContext());
    }

    @SuppressLint("RestrictedApi")
    public MenuItem getCheckedItem() {
        return presenter.getCheckedItem();
    }

    @NonNull
    public Menu getMenu() {
        return mMenu;
    }

    @NonNull
    public ImageView getNavigationButton() {
        return mNavigationButton;
    }

    @NonNull
    public SideNavigationMenuView getSideNavigationMenuView() {
        return (SideNavigationMenuView) presenter.getMenuView(this);
    }

    @NonNull
    public TextView getTitleView() {
        return mTitleView;
    }

    /**
     * Unlike setHeaderShow(false), this uses GONE, so the header gives up its space; neither
     * mHeaderShow nor the top margin is updated.
     */
    public void hideHeader() {
        mHeaderLayout.setVisibility(GONE);
    }

    /**
     * 设置滚动菜单楼层内Item文字的最大行数
     */
    public void setItemMaxLines(int num) {
        presenter.setItemMaxLines(num);
    }

    public void hideNormalItemTextViewMargin() {
        presenter.hideNormalItemTextViewMargin();
    }

    /**
     * Suspending updates while the inflater adds items avoids one refresh per item; a single
     * updateMenuView runs after inflation.
     */
    public void inflateMenu(int resId) {
        presenter.setUpdateSuspended(true);
        getMenuInflater().inflate(resId, mMenu);
        presenter.setUpdateSuspended(false);
        presenter.updateMenuView(false);
    }

    public boolean isShowItemIcon() {
        return presenter.getShowItemIcon();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Context context = getContext();
        Context wrappperContext = ContextUtil.createDayNightModeContext(context);
        Log.d("SideNavigationView", "onConfigurationChanged:" + FlymeViewCompatKt.isUiModeNight(newConfig) + " wrappperContext:" + FlymeViewCompatKt.isUiModeNight(wrappperContext.getResources().getConfiguration()));
        if (mUserUpdateUiModeChange) {
            return;
        }
        NavigationContextUtil.setContext(context);
        if (mItemAnimationEnable) {
            TintTypedArray a = ThemeEnforcement.obtainTintedStyledAttributes(ContextUtil.createDayNightModeContext(context), mAttributeSet, R.styleable.SideNavigationView, mDefStyle, DEF_STYLE_RES);
            setAnimationSideInfo(a);
            setIconTextAppearance(a);
            a.recycle();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (mTitleAnimationEnabled) {
            if (hasWindowFocus) {
                startEnterTitleAnimation();
            } else {
                startExitTitleAnimation();
            }
        }
    }

    /**
     * An unknown id is ignored silently, whereas the MenuItem overload throws.
     */
    public void scrollToItem(@IdRes int id) {
        MenuItem item = mMenu.findItem(id);
        if (item != null) {
            // The cast holds because the items of this MenuBuilder-based menu are MenuItemImpl
            // instances.
            presenter.scrollToItem((MenuItemImpl) item);
        }
    }

    /**
     * The item is matched by id only, so any MenuItem carrying the id of an item in this menu
     * works, and the menu's own instance is passed on; an unmatched id throws
     * IllegalArgumentException.
     */
    public void scrollToItem(MenuItem item) {
        MenuItem foundItem = mMenu.findItem(item.getItemId());
        if (foundItem == null) {
            throw new IllegalArgumentException(
                    "Called scrollToItem(MenuItem) with an item that is not in the current menu.");
        }
        presenter.scrollToItem((MenuItemImpl) foundItem);
    }

    /**
     * Same lookup rule as scrollToItem: an unknown id does nothing.
     */
    public void setCheckedItem(@IdRes int id) {
        MenuItem item = mMenu.findItem(id);
        if (item != null) {
            presenter.setCheckedItem((MenuItemImpl) item);
        }
    }

    /**
     * Passes on the menu's own item found by id, and throws when no item in this menu has that id.
     */
    public void setCheckedItem(MenuItem item) {
        MenuItem foundItem = mMenu.findItem(item.getItemId());
        if (foundItem == null) {
            throw new IllegalArgumentException(
                    "Called setCheckedItem(MenuItem) with an item that is not in the current menu.");
        }
        presenter.setCheckedItem((MenuItemImpl) foundItem);
    }

    /**
     * A non-null view must have no parent or IllegalArgumentException is thrown; it replaces any
     * earlier custom view at full width and wrap-content height (-1, -2). Null clears the
     * container and hides it.
     */
    public void setCustomView(@Nullable View customView) {
        if (customView != null) {
            if (customView.getParent() != null) {
                throw new IllegalArgumentException("customView already had added in " + customView.getParent());
            }
            mHeaderCustom.removeAllViews();
            mHeaderCustom.setVisibility(VISIBLE);
            mHeaderCustom.addView(customView, -1, -2);
        } else {
            mHeaderCustom.removeAllViews();
            mHeaderCustom.setVisibility(GONE);
        }
    }

    /**
     * 设置是否全屏模式
     */
    public void setFullScreen(boolean fullScreen) {
        mIsFullScreen = fullScreen;
        adjustParentMarginTop();
    }

    /**
     * 标题距离顶部的距离
     *
     * @param top px
     */
    public void setHeaderPaddingTop(int top) {
        // Only the top padding changes; left, right and bottom keep their current values.
        mHeaderLayout.setPadding(mHeaderLayout.getPaddingLeft(), top,
                mHeaderLayout.getPaddingRight(), mHeaderLayout.getPaddingBottom());
    }

    /**
     * The header becomes INVISIBLE rather than GONE, and the margin is recomputed because
     * adjustParentMarginTop depends on mHeaderShow.
     */
    public void setHeaderShow(boolean show) {
        mHeaderShow = show;
        mHeaderLayout.setVisibility(show ? VISIBLE : INVISIBLE);
        adjustParentMarginTop();
    }

    public void setNavigationButtonClickedListener(OnNavigationButtonClickedListener listener) {
        mButtonClickedListener = listener;
    }

    /**
     * Set the listener that will be notified when an item in this navigation menu is selected.
     *
     * @param listener The listener to notify
     */
    public void setNavigationItemSelectedListener(
            @Nullable OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }


    /**
     * 是否允许滚动
     */
    public void setScrollEnabled(boolean scrollEnabled) {
        presenter.setScrollEnabled(scrollEnabled);
    }

    /**
     * 菜单图标显示开关
     */
    public void setShowItemIcon(boolean showItemIcon) {
        presenter.setShowItemIcon(showItemIcon);
    }

    public void setTitle(@Nullable String title) {
        mTitle = title;
        mTitleView.setText(mTitle);
    }

    public void setTitleAnimationEnabled(boolean enabled) {
        mTitleAnimationEnabled = enabled;
    }

    public void setTitleAnimationListener(@Nullable TitleAnimationListener listener) {
        mTitleAnimator.setTitleAnimationListener(listener);
    }

    /**
     * This only toggles whether onConfigurationChanged restyles; updateUiColor ignores the flag.
     */
    public void setUserUpdateConfigurationChange(boolean changeUserUpdate) {
        Log.d("SideNavigationView", "setUserUpdateConfigurationChange:" + changeUserUpdate);
        mUserUpdateUiModeChange = changeUserUpdate;
    }

    public void showHeader() {
        mHeaderLayout.setVisibility(VISIBLE);
    }

    /**
     * An unknown id is ignored, matching scrollToItem(int).
     */
    public void smoothScrollToItem(@IdRes int id) {
        MenuItem item = mMenu.findItem(id);
        if (item != null)
            presenter.smoothScrollToItem((MenuItemImpl) item);
    }

    /**
     * Like the other MenuItem overloads, it matches by id and throws IllegalArgumentException when
     * the id is not in this menu.
     */
    public void smoothScrollToItem(MenuItem item) {
        MenuItem foundItem = mMenu.findItem(item.getItemId());
        if (foundItem == null) {
            throw new IllegalArgumentException(
                    "Called smoothScrollToItem(MenuItem) with an item that is not in the current menu.");
        }
        presenter.smoothScrollToItem((MenuItemImpl) foundItem);
    }

    /**
     * 更新 菜单中 普通菜单下 TextView的上边距
     */
    public void updateNormalItemTextViewMargin(int topMargin) {
        presenter.updateNormalItemTextViewMargin(topMargin);
    }

    /**
     * Unlike onConfigurationChanged, the caller's context is used both as the stored navigation
     * context and for resolving attributes, and the user-update flag is not checked.
     */
    public void updateUiColor(Context updateConfigurationContext) {
        Log.d("SideNavigationView", "updateUiColor:" + FlymeViewCompatKt.isUiModeNight(updateConfigurationContext.getResources().getConfiguration()));
        NavigationContextUtil.setContext(updateConfigurationContext);
        if (mItemAnimationEnable) {
            TintTypedArray a = ThemeEnforcement.obtainTintedStyledAttributes(updateConfigurationContext, mAttributeSet, R.styleable.SideNavigationView, mDefStyle, DEF_STYLE_RES);
            setAnimationSideInfo(a);
            setIconTextAppearance(a);
            a.recycle();
        }
    }

    /**
     * 根据全屏模式和标题显示状态调整顶部外边距
     */
    private void adjustParentMarginTop() {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) getLayoutParams();
        int top = 0;
        if (mIsFullScreen) {
            top = mHeaderShow
                    ? getResources().getDimensionPixelSize(R.dimen.fa_side_view_margin_top_full_screen_secondary)
                    : getResources().getDimensionPixelSize(R.dimen.fa_side_view_margin_top_full_screen);
        }
        lp.topMargin = top;
        setLayoutParams(lp);
    }

    @Nullable
    private ColorStateList createDefaultColorStateList(int baseColorThemeAttr) {
        TypedValue value = new TypedValue();
        if (!getContext().getTheme().resolveAttribute(baseColorThemeAttr, value, true)) {
            return null;
        }
        ColorStateList baseColor =
                ContextCompat.getColorStateList(getContext(), value.resourceId);

        if (!getContext()
                .getTheme()
                .resolveAttribute(com.jallaza.mvi.R.attr.colorPrimary, value, true)) {
            return null;
        }
        int colorPrimary = value.data;

        int defaultColor = baseColor.getDefaultColor();
        int[] disabledStateSet = DISABLED_STATE_SET;
        int[] checkedStateSet = CHECKED_STATE_SET;
        int[] defaultStateSet = EMPTY_STATE_SET;
        int defaultColorForDisabledAndDefaultStateSet = baseColor.getColorForState(disabledStateSet, defaultColor);
        int[][] states = new int[][]{disabledStateSet, checkedStateSet, defaultStateSet};
        int[] colors = new int[]{defaultColorForDisabledAndDefaultStateSet, colorPrimary, defaultColor};
        return new ColorStateList(states, colors);
    }

    /**
     * A missing attribute gives resource id 0, and a resource that cannot be decoded as a bitmap
     * yields a null bitmap; in both cases this returns null. Otherwise the bitmap is tiled by
     * repeating on both axes.
     */
    private BitmapDrawable getDrawableFromTypedArray(TintTypedArray a, int index) {
        Bitmap bitmap = BitmapFactory.decodeResource(a.getWrappedTypeArray().getResources(), a.getResourceId(index, 0));
        BitmapDrawable drawable = null;
        if (bitmap != null) {
            drawable = new BitmapDrawable(a.getWrappedTypeArray().getResources(), bitmap);
            drawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        }
        return drawable;
    }

    /**
     * The inflater is created on first use and reused by later inflateMenu calls.
     */
    private MenuInflater getMenuInflater() {
        if (menuInflater == null) {
            menuInflater = new SupportMenuInflater(getContext());
        }
        return menuInflater;
    }

    private void pullChildren() {
        mHeaderLayout = findViewById(R.id.header_layout);
        mHeaderCustom = findViewById(R.id.navigation_header_custom);
        mTitleView = findViewById(R.id.navigation_title);
        mNavigationButton = findViewById(R.id.navigation_button_home);
        // The click goes to the registered listener when there is one, and is reported to the
        // analytics auto-track helper in every case.
        mNavigationButton.setOnClickListener(v -> {
            if (mButtonClickedListener != null) {
                mButtonClickedListener.onNavigationButtonClicked(v);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Enlarges the button's touch area inside its parent by four dimension resources, for
        // left, top, right and bottom.
        FlymeViewCompatKt.extendHotBoundsLRTB(mNavigationButton, (View) mNavigationButton.getParent(),
                getResources().getDimensionPixelSize(R.dimen.fa_side_nav_btn_delegate_left),
                getResources().getDimensionPixelSize(R.dimen.fa_side_nav_btn_delegate_top),
                getResources().getDimensionPixelSize(R.dimen.fa_side_nav_btn_delegate_right),
                getResources().getDimensionPixelSize(R.dimen.fa_side_nav_btn_delegate_bottom));
    }

    /**
     * Builds a fresh AnimatedSideInfo on every call and hands it to the presenter. The bar width
     * falls back to 10 px, and the colors fall back to -1 when their attributes are absent.
     */
    private void setAnimationSideInfo(TintTypedArray a) {
        presenter.setItemBackground(null);
        AnimatedSideHelper.AnimatedSideInfo info = new AnimatedSideHelper.AnimatedSideInfo();
        info.sideBarWidth = (int) a.getDimension(R.styleable.SideNavigationView_itemBarWidth, 10);
        info.sideBarColor = a.getColor(R.styleable.SideNavigationView_itemBarColor, -1);

        // A color-list resource takes precedence over the separate start and end color attributes;
        // its first two entries become the start and end colors, so the list needs at least two
        // entries or get(1) throws.
        int itemBackgroundColors = a.getResourceId(R.styleable.SideNavigationView_itemBackgroundColors, 0);
        if (itemBackgroundColors != 0) {
            List<Integer> colors = FlymeViewCompatKt.readColors(NavigationContextUtil.getContext(), itemBackgroundColors);
            info.sideBackgroundStartColor = colors.get(0);
            info.sideBackgroundEndColor = colors.get(1);
        } else {
            info.sideBackgroundStartColor = a.getColor(R.styleable.SideNavigationView_itemBackgroundStartColor, -1);
            info.sideBackgroundEndColor = a.getColor(R.styleable.SideNavigationView_itemBackgroundEndColor, -1);
        }
        // Null when no checked background drawable is set or it cannot be decoded as a bitmap.
        info.sideBackgroundDrawable = getDrawableFromTypedArray(a, R.styleable.SideNavigationView_itemCheckedBackgroundDrawable);
        presenter.setAnimatedSideInfo(info);
    }

    /**
     * Both values are always forwarded, so re-reading attributes from a theme that lacks them
     * resets the presenter to text appearance 0 and a null icon tint.
     */
    private void setIconTextAppearance(TintTypedArray a) {
        int textAppearance = 0;
        if (a.hasValue(R.styleable.SideNavigationView_itemTextAppearance)) {
            textAppearance = a.getResourceId(R.styleable.SideNavigationView_itemTextAppearance, 0);
        }
        ColorStateList iconTint = null;
        if (a.hasValue(R.styleable.SideNavigationView_itemIconTint)) {
            iconTint = a.getColorStateList(R.styleable.SideNavigationView_itemIconTint);
        }
        presenter.setItemTextAppearance(textAppearance);
        presenter.setItemIconTintList(iconTint);

    }

    /**
     * The null check returns without animating when the title view was not found.
     */
    private void startEnterTitleAnimation() {
        if (mTitleView == null) {
            return;
        }

        mTitleAnimator.startEnter(mTitleView);
    }

    private void startExitTitleAnimation() {
        if (mTitleView == null) {
            return;
        }

        mTitleAnimator.startExit(mTitleView);
    }

    /**
     * Listener for handling navigation button click events.
     */
    public interface OnNavigationButtonClickedListener {
        /**
         * 标题backBtn点击回调
         *
         * @param v Button back
         */
        void onNavigationButtonClicked(View v);
    }

    /**
     * Listener for handling selection events on navigation items.
     */
    public interface OnNavigationItemSelectedListener {

        /**
         * Called when an item in the navigation menu is selected.
         *
         * @param item The selected item
         * @return true to display the item as the selected item and false if the item should not be
         * selected. Consider setting non-selectable items as disabled preemptively to make them
         * appear non-interactive.
         */
        boolean onNavigationItemSelected(@NonNull MenuItem item);
    }
}
