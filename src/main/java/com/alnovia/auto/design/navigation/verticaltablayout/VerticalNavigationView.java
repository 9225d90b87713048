/*
 * Builds a side navigation panel: it inflates a layout holding a header (title text, home button,
 * custom-header slot) and a RecyclerView menu backed by a NavigationMenuAdapter. The constructor
 * first looks up the child views and creates the adapter, then reads the SideNavigationView styled
 * attributes into those views and the adapter in a fixed sequence. Most public methods forward to
 * the adapter or the RecyclerView. Menu item clicks travel from the adapter's click listener to
 * OnNavigationItemSelectedListener, and home-button clicks go to
 * OnNavigationButtonClickedListener. Window focus changes drive the title animator once it is
 * enabled, and attach and detach manage a shared pool of recycled view holders.
 */
package com.alnovia.auto.design.navigation.verticaltablayout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.TintTypedArray;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alnovia.auto.design.R;
import com.alnovia.auto.design.animations.PressAnimationHelper;
import com.alnovia.auto.design.animations.TitleAnimationListener;
import com.alnovia.auto.design.animations.TitleAnimator;
import com.alnovia.auto.design.navigation.verticaltablayout.menu.NavigationMenuAdapter;
import com.alnovia.auto.design.navigation.verticaltablayout.menu.NavigationMenuItem;
import com.alnovia.auto.design.recyclerview.MzRecyclerView;
import com.alnovia.auto.design.view.FlymeViewCompatKt;
import com.google.android.material.internal.ThemeEnforcement;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

/**
 * TintTypedArray and ThemeEnforcement are restricted-scope library APIs, so the lint warning is
 * suppressed for the whole class.
 */
@SuppressLint("RestrictedApi")
public class VerticalNavigationView extends FrameLayout {

    private static final String TAG = "VerticalNavigationView";

    /**
     * Fallback style resource used for attributes that neither the XML nor the theme's
     * sideNavigationViewStyle attribute supplies.
     */
    private static final int DEF_STYLE_RES = R.style.Widget_Flyme_Auto_SideNavigationView;

    private LinearLayoutManager mLayoutManager;
    private MzRecyclerView mRecyclerView;
    private String mTitle;
    /**
     * Resource id of the indicator drawable, kept so updateUiColor can reload it. It stays 0 when
     * the attribute is absent or is not a resource reference.
     */
    private int mNavButtonResId;
    private boolean mIsFullScreen = false;
    /**
     * Read from attributes in the constructor but applied only through setFullScreen(true).
     */
    private int mFullScreenMarginTop = 0;
    private NavigationMenuAdapter mMenuAdapter;

    private TextView mTitleView;
    private ImageView mNavigationButton;
    private OnNavigationButtonClickedListener mButtonClickedListener;
    private OnNavigationItemSelectedListener onItemSelectedListener;

    /**
     * Title text appearance kept for updateUiColor to reapply. A value of 0 means no appearance
     * was given.
     */
    private int titleTextAppearance;

    private boolean mHeaderShow;

    /**
     * Created in initChildView, cleared and set to null on detach, and recreated on the next
     * attach.
     */
    private RecyclerView.RecycledViewPool viewHolderPool;

    private ViewGroup mHeaderLayout;
    private ViewGroup mHeaderCustom;

    /**
     * Defaults to false, so onWindowFocusChanged runs no title animation until
     * setTitleAnimationEnabled(true) is called.
     */
    private boolean mTitleAnimationEnabled = false;
    /**
     * Final and assigned after the attribute setup, so none of the setup steps may use it.
     */
    private final TitleAnimator mTitleAnimator;


    public VerticalNavigationView(Context context) {
        this(context, null);
    }

    public VerticalNavigationView(Context context, AttributeSet attrs) {
        // Passes the sideNavigationViewStyle theme attribute as the default style attribute, so a
        // theme can restyle every instance.
        this(context, attrs, R.attr.sideNavigationViewStyle);
    }

    public VerticalNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Log.d(TAG, "VerticalNavigationView: ");
        // Inflating with attachToRoot set to true makes the layout's views children of this frame.
        // This must happen before initChildView, which finds them with findViewById.
        LayoutInflater.from(context)
                .inflate(R.layout.fa_vertical_navigation_view, this, true);
        // Must run before the setup calls below, because it creates mMenuAdapter, which
        // setupItemIcon, setupItemSpace and setupMenu write into.
        initChildView();

        // Resolves SideNavigationView attributes from the XML attributes, then the theme style
        // attribute, then DEF_STYLE_RES.
        TintTypedArray a =
                ThemeEnforcement.obtainTintedStyledAttributes(
                        context,
                        attrs,
                        R.styleable.SideNavigationView,
                        defStyleAttr,
                        DEF_STYLE_RES);

        try {
            // 背景
            setupBackground(a);

            // 系统窗口处理
            setupFitsSystemWindows(a);

            // 设置标题
            setupTitle(a);

            // 设置导航按钮
            setupNavigationIndicator(a);

            // 设置导航按钮可见性
            setupNavigationButtonVisibility(a);

            // 设置按压动画
            setupPressAnimationManager();

            setupItemIcon(a);

            setupTitleAppearance(a);

            setupHeaderVisibility(a);

            setupItemSpace(a);

            setupHeaderPaddingTop(a);

            setupMenu(a, context);

            // 设置全屏margin
            setupFullScreenMargin(a);

        } finally {
            // Recycling in finally returns the array even when a setup step throws; nothing reads
            // it after this point.
            a.recycle();
        }

        mTitleAnimator = new TitleAnimator(getContext());

    }

    /**
     * Requires the view to already hold MarginLayoutParams, for example after it is added to a
     * parent whose params extend them; with no params, the field write fails. Example: with
     * mFullScreenMarginTop at 40 px, full screen gives topMargin 40 and non-full-screen gives 0.
     * Calling setLayoutParams again makes the new margin take effect.
     */
    private void adjustParentMarginTop() {
        ViewGroup.MarginLayoutParams layoutParams = (MarginLayoutParams) getLayoutParams();
        layoutParams.topMargin = (mIsFullScreen) ? mFullScreenMarginTop : 0;
        setLayoutParams(layoutParams);
    }

    private void initChildView() {
        Log.d(TAG, "initChildView: ");
        viewHolderPool = new RecyclerView.RecycledViewPool();
        mHeaderLayout = findViewById(R.id.header_layout);
        mHeaderCustom = findViewById(R.id.navigation_header_custom);
        mTitleView = findViewById(R.id.navigation_title);
        mNavigationButton = findViewById(R.id.navigation_button_home);
        // The home button is kept out of focus traversal.
        mNavigationButton.setFocusable(false);
        // Forwards the click to the listener when one is set, then always reports the click to the
        // SensorsData auto-track helper.
        mNavigationButton.setOnClickListener(v -> {
            if (mButtonClickedListener != null) {
                mButtonClickedListener.onNavigationButtonClicked(v);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        mRecyclerView = findViewById(R.id.menu_container);
        mLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setRecycledViewPool(viewHolderPool);
        mMenuAdapter = new NavigationMenuAdapter();
        mRecyclerView.setAdapter(mMenuAdapter);
        // 水平滑动距离较大时拦截抬起事件，避免误触发菜单点击
        mRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            public float x1;
            public float x2;
            public float y1;
            public float y2;

            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                // Only a horizontal travel of more than 60 px between DOWN and UP makes this
                // return true, so the RecyclerView takes the UP and the item never sees a click.
                // Example: DOWN at x=100 and UP at x=30 is 70 px, so it intercepts; UP at x=70 is
                // 30 px, so it does not. Vertical travel (y1, y2) is recorded but never used.
                boolean isDealEvent = false;
                if (e.getAction() == MotionEvent.ACTION_DOWN) {
                    x1 = e.getX();
                    y1 = e.getY();
                }
                if (e.getAction() == MotionEvent.ACTION_UP) {
                    x2 = e.getX();
                    y2 = e.getY();
                    if (Math.abs(x1 - x2) < 6) {
                        isDealEvent = false;
                    } else if (Math.abs(x1 - x2) > 60) {
                        isDealEvent = true;
                    }
                }
                return isDealEvent;
            }

            // Nothing to handle here, because interception happens only on UP, which ends the
            // gesture.
            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });
        // Passes the button, its parent and four dimension sizes in left, top, right, bottom order
        // to the Flyme helper.
        FlymeViewCompatKt.extendHotBoundsLRTB(mNavigationButton, (View) mNavigationButton.getParent(),
                getResources().getDimensionPixelSize(R.dimen.fa_side_nav_btn_delegate_left),
                getResources().getDimensionPixelSize(R.dimen.fa_side_nav_btn_delegate_top),
                getResources().getDimensionPixelSize(R.dimen.fa_side_nav_btn_delegate_right),
                getResources().getDimensionPixelSize(R.dimen.fa_side_nav_btn_delegate_bottom));
    }

    private void setupBackground(@NonNull TintTypedArray a) {
        // The background is set only when the attribute is present; otherwise the inherited
        // background is left as is.
        if (a.hasValue(R.styleable.SideNavigationView_android_background)) {
            ViewCompat.setBackground(
                    this, a.getDrawable(R.styleable.SideNavigationView_android_background));
        }
    }

    private void setupFitsSystemWindows(@NonNull TintTypedArray a) {
        setFitsSystemWindows(
                a.getBoolean(
                        R.styleable.SideNavigationView_android_fitsSystemWindows,
                        false));
    }

    private void setupFullScreenMargin(@NonNull TintTypedArray a){
        // Falls back to the library dimen when the attribute is absent. The value only matters
        // once setFullScreen(true) is called.
        mFullScreenMarginTop = a.getDimensionPixelSize(R.styleable.SideNavigationView_fullScreenMarginTop, getResources().getDimensionPixelSize(R.dimen.fa_side_view_margin_top_full_screen));
    }

    private void setupHeaderPaddingTop(@NonNull TintTypedArray a) {
        if (mHeaderLayout != null) {
            // Defaults to the header's current top padding, so leaving out the attribute keeps the
            // layout's own padding; the other three sides are preserved.
            int paddingTop = a.getDimensionPixelSize(R.styleable.SideNavigationView_headerPaddingTop, mHeaderLayout.getPaddingTop());
            mHeaderLayout.setPadding(mHeaderLayout.getPaddingLeft(), paddingTop, mHeaderLayout.getPaddingRight(), mHeaderLayout.getPaddingBottom());
        }
    }

    private void setupHeaderVisibility(@NonNull TintTypedArray a) {
        if (mHeaderLayout != null) {
            // The header is shown unless the attribute sets it to false.
            mHeaderShow = a.getBoolean(R.styleable.SideNavigationView_headerShow, true);
            mHeaderLayout.setVisibility(mHeaderShow ? View.VISIBLE : View.GONE);
        }
    }

    private void setupItemIcon(@NonNull TintTypedArray a) {
        final boolean showIcon =
                a.getBoolean(
                        R.styleable.SideNavigationView_showItemIcon,
                        true);
        // Both the resolved tint list and its resource id go to the adapter; the id is 0 when the
        // attribute is missing or is a literal color.
        final ColorStateList itemIconTintList =
                a.getColorStateList(
                        R.styleable.SideNavigationView_itemIconTint);

        final int itemIconTintListResourceId =
                a.getResourceId(R.styleable.SideNavigationView_itemIconTint, 0);

        mMenuAdapter.setIconTintColorList(itemIconTintList);
        mMenuAdapter.setIconTintListResourceId(itemIconTintListResourceId);
        mMenuAdapter.setShowItemIcon(showIcon);

    }

    private void setupItemSpace(TintTypedArray a) {
        // Each of the three spacing values falls back to its own library dimen when its attribute
        // is absent.
        int space = a.getDimensionPixelSize(R.styleable.SideNavigationView_itemSpace, getResources().getDimensionPixelSize(R.dimen.fa_side_navi_item_space));
        int spaceMoreItem = a.getDimensionPixelSize(R.styleable.SideNavigationView_itemSpaceMoreItem, getResources().getDimensionPixelSize(R.dimen.fa_side_navi_item_space_more_item));
        int spaceBottom = a.getDimensionPixelSize(R.styleable.SideNavigationView_itemSpaceBottomSpace, getResources().getDimensionPixelSize(R.dimen.fa_side_navi_item_space_bottom));
        mMenuAdapter.setItemSpace(space, spaceMoreItem, spaceBottom);

    }

    private void setupMenu(@NonNull TintTypedArray a, Context context) {

        // Item titles default to a single line.
        int maxLines = a.getInt(R.styleable.SideNavigationView_itemMaxLines, 1);
        mMenuAdapter.setTitleMaxLines(maxLines);
        // Bridges the adapter's item clicks to the public selection listener. The listener's
        // boolean return value is ignored, and with no listener set the click is only logged.
        mMenuAdapter.setOnMenuItemClickListener((position, itemId) -> {
            Log.d(TAG, "onMenuItemClicked: position = " + position);
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onNavigationItemSelected(position, itemId);
            }
        });

        // An id of 0 means the attribute is absent, and then the adapter keeps its own text
        // appearance.
        final int itemTextAppearance = a.getResourceId(R.styleable.SideNavigationView_itemTextAppearance, 0);
        if (itemTextAppearance != 0) {
            mMenuAdapter.setItemTextAppearance(itemTextAppearance);
        }
    }

    private void setupNavigationButtonVisibility(@NonNull TintTypedArray a) {
        if (mNavigationButton != null) {
            // The navigation button is shown unless the attribute sets it to false.
            final boolean show = a.getBoolean(R.styleable.SideNavigationView_showNavigationIndicator, true);
            mNavigationButton.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    private void setupNavigationIndicator(@NonNull TintTypedArray a) {
        final int key =
                R.styleable
                        .SideNavigationView_navigationIndicatorDrawable;
        // Both the drawable and its resource id are read: the drawable is applied now and the id
        // is kept for updateUiColor. A null drawable leaves the layout's image unchanged.
        Drawable drawable = a.getDrawable(key);
        mNavButtonResId = a.getResourceId(key, 0);
        if (drawable != null) {
            if (mNavigationButton != null) mNavigationButton.setImageDrawable(drawable);
        }
    }

    private void setupPressAnimationManager() {
        PressAnimationHelper helper = new PressAnimationHelper();
        if (mNavigationButton != null) {
            // Registers the home button with a new PressAnimationHelper, passing false as the
            // second argument.
            helper.addTargetView(mNavigationButton, false);
        }
    }

    private void setupTitle(@NonNull TintTypedArray a) {
        // A missing attribute gives null, which TextView displays as empty text.
        mTitle = a.getString(R.styleable.SideNavigationView_title);
        mTitleView.setText(mTitle);
    }

    private void setupTitleAppearance(@NonNull TintTypedArray a) {
        if (a.hasValue(
                R.styleable
                        .SideNavigationView_titleTextAppearance)) {
            final int titleTextAppearance =
                    a.getResourceId(
                            R.styleable
                                    .SideNavigationView_titleTextAppearance,
                            0);
            // Stored only when the attribute is present, so updateUiColor reapplies exactly what
            // was set here.
            this.titleTextAppearance = titleTextAppearance;
            if (this.titleTextAppearance != 0) {
                mTitleView.setTextAppearance(titleTextAppearance);
            }
        }
    }

    private void startEnterTitleAnimation() {
        if (mTitleView == null) return;
        mTitleAnimator.startEnter(mTitleView);
    }


    private void startExitTitleAnimation() {
        if (mTitleView == null) return;
        mTitleAnimator.startExit(mTitleView);
    }

    /**
     * 添加一个menu item
     *
     * @param position 添加位置
     * @param data 待添加的item
     **/
    public void addItem(int position, @NonNull NavigationMenuItem data) {
        if (mMenuAdapter == null) {
            return;
        }
        mMenuAdapter.addItem(position, data);
    }

    public int getCheckedMenuId() {
        if (mMenuAdapter == null) {
            return -1;
        }
        // Looks up the item at the adapter's current position and returns that item's menu id.
        return mMenuAdapter.getItemData(getCheckedPosition()).getMenuId();
    }

    public int getCheckedPosition() {
        if (mMenuAdapter == null) {
            return -1;
        }
        return mMenuAdapter.getCurrentPosition();
    }

    /**
     * 根据某个位置获取menu item
     *
     * @param position 位置
     * @return NavigationMenuItem
     */
    public NavigationMenuItem getItemData(int position) {
        if (mMenuAdapter == null) {
            return null;
        }
        return mMenuAdapter.getItemData(position);
    }

    public NavigationMenuItem getItemDataByMenuId(int menuId) {
        if (mMenuAdapter == null) {
            return null;
        }
        return mMenuAdapter.getItemDataByMenuId(menuId);
    }

    public ImageView getNavigationButton() {
        return mNavigationButton;
    }

    public MzRecyclerView getNavigationView() {
        return mRecyclerView;
    }

    /**
     * Unlike its neighbours this has no adapter guard. The result is used by scrollToItem and
     * smoothScrollToItem, and both ignore out-of-range values such as -1.
     */
    public int getPosition(int menuId) {
        return mMenuAdapter.getPosition(menuId);
    }

    public TextView getTitleView() {
        return mTitleView;
    }

    /**
     * 刷新某一个menu item
     *
     * @param position 位置
     **/
    public void notifyItem(int position) {
        if (mMenuAdapter == null) {
            return;
        }
        // Asks the adapter to rebind only the row at this position.
        mMenuAdapter.notifyItemChanged(position);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The pool is null only after a detach; a new pool is created and handed back to the
        // RecyclerView, so reattaching restores view-holder recycling.
        if (viewHolderPool == null) {
            viewHolderPool = new RecyclerView.RecycledViewPool();
            mRecyclerView.setRecycledViewPool(viewHolderPool);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (viewHolderPool != null) {
            // Clearing drops the cached view holders before the reference is released.
            viewHolderPool.clear();
            viewHolderPool = null;
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // When enabled, gaining window focus plays the enter animation and losing it plays the
        // exit animation.
        if (mTitleAnimationEnabled) {
            if (hasWindowFocus) {
                startEnterTitleAnimation();
            } else {
                startExitTitleAnimation();
            }
        }
    }

    public void removeItem(int position) {
        if (mMenuAdapter == null) {
            return;
        }
        mMenuAdapter.removeItem(position);
    }

    public void scrollToItem(int menuId) {
        scrollToPosition(getPosition(menuId));
    }

    /**
     * 滚动到指定的position管理的item
     *
     * @param position 位置
     **/
    public void scrollToPosition(int position) {
        // Out-of-range positions are ignored; for example, with 10 items, position 10 or -1 does
        // nothing. An offset of 0 in scrollToPositionWithOffset puts the item's top at the top of
        // the list, not merely somewhere in view.
        if (position >= 0 && position < mMenuAdapter.getItemCount()) {
            mRecyclerView.scrollToPosition(position);
            if (mLayoutManager != null) {
                mLayoutManager.scrollToPositionWithOffset(position, 0);
            }
        }
    }

    public void setCheckedItem(int menuId) {
        if (mMenuAdapter != null) {
            mMenuAdapter.setCheckedItem(menuId);
        }
    }

    /** Sets the checked position of the adapter. */
    public void setCheckedPosition(int position) {
        if (mMenuAdapter != null) {
            mMenuAdapter.setCurrentPosition(position);
        }
    }


    public void setCustomView(@Nullable View customView) {
        // A view that already has a parent is rejected with IllegalArgumentException. Otherwise
        // any earlier custom header is replaced and the slot is shown at full width. Passing null
        // empties and hides the slot.
        if (customView != null) {
            if (customView.getParent() != null) {
                throw new IllegalArgumentException("customView already had added in " + customView.getParent());
            } else {
                mHeaderCustom.removeAllViews();
                mHeaderCustom.setVisibility(View.VISIBLE);
                mHeaderCustom.addView(customView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            }
        } else {
            mHeaderCustom.removeAllViews();
            mHeaderCustom.setVisibility(View.GONE);
        }
    }

    /**
     * 设置侧边导航布局为全屏状态
     * @param isFullScreen true为全屏
     **/
    public void setFullScreen(boolean isFullScreen) {
        // The precondition of adjustParentMarginTop applies: the view must already have
        // MarginLayoutParams.
        mIsFullScreen = isFullScreen;
        adjustParentMarginTop();
    }

    /**
     * 设置 header 顶部内边距
     */
    public void setHeaderPaddingTop(int paddingTop) {
        // Only the top padding changes; left, right and bottom are kept.
        mHeaderLayout.setPadding(mHeaderLayout.getPaddingLeft(), paddingTop, mHeaderLayout.getPaddingRight(), mHeaderLayout.getPaddingBottom());
    }

    /**
     * 控制 header 区域显隐
     * @param show true 显示
     */
    public void setHeaderShow(boolean show){
        mHeaderShow = show;
        // Uses GONE rather than INVISIBLE, so a hidden header takes no space.
        mHeaderLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * 修改或者替换一个元素
     *
     * @param position 待替换的位置
     * @param data     新的数据
     **/
    public void setItemData(int position, NavigationMenuItem data) {
        // Null data is ignored, so this cannot be used to clear a slot.
        if (mMenuAdapter != null && data != null) {
            mMenuAdapter.setItemData(position, data);
        }
    }

    /**
     * 设置菜单项文字最大展示行数
     * @param maxLines 行数
    * */
    public void setItemMaxLines(int maxLines){
        if (mMenuAdapter != null){
            mMenuAdapter.setTitleMaxLines(maxLines);
        }
    }

    /**
     * 修改一个元素是否可见
     *
     * @param position 元素的位置
     * @param visible  可见性
     **/
    public void setItemVisible(int position, boolean visible) {
        // Changes the stored item object in place, then rebinds its row so the new visibility is
        // drawn.
        getItemData(position).setVisible(visible);
        notifyItem(position);
    }

    /**
     * 设置完整的菜单数据
     *
     * @param list 待设置的数据
     **/
    public void setMenuData(List<NavigationMenuItem> list) {
        // A null or empty list leaves the current menu unchanged, so this cannot be used to empty
        // the menu.
        if (list != null && list.size() > 0) {
            if (mMenuAdapter != null) {
                mMenuAdapter.setData(list);
            }
        }
    }

    /**
     * {@link OnNavigationButtonClickedListener}
     *
     * @param listener 监听器
     */
    public void setNavigationButtonClickedListener(
            @Nullable OnNavigationButtonClickedListener listener) {
        this.mButtonClickedListener = listener;
    }

    /**
     * {@link OnNavigationItemSelectedListener}
     *
     * @param listener 监听器
     **/
    public void setNavigationItemSelectedListener(
            @Nullable OnNavigationItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    public void setScrollEnabled(boolean enable) {
        // Forwards directly to MzRecyclerView.setOverScrollEnable.
        mRecyclerView.setOverScrollEnable(enable);
    }

    /**
     * 设置小红点是否显示
     *
     * @param position 位置
     * @param show true:显示；false:隐藏
     **/
    public void setShowBadge(int position, boolean show) {
        if (mMenuAdapter == null) {
            return;
        }
        // The adapter updates the badge flag for this position.
        mMenuAdapter.updateBadge(position, show);
    }

    public void setTitle(String title) {
        mTitle = title;
        mTitleView.setText(mTitle);
    }

    public void setTitleAnimationEnabled(boolean enable) {
        mTitleAnimationEnabled = enable;
    }

    public void setTitleAnimationListener(@Nullable TitleAnimationListener listener) {
        mTitleAnimator.setTitleAnimationListener(listener);
    }

    /**
     * 平滑滚动到指定的menu item
     *
     * @param menuId 需要展示的menu id
     **/
    public void smoothScrollToItem(int menuId) {
        smoothScrollToPosition(getPosition(menuId));
    }

    /**
     * 平滑滚动到指定的POSITION
     *
     * @param position 需要展示的位置
     **/
    public void smoothScrollToPosition(int position) {
        // Invalid positions are ignored. Otherwise the method picks one of three cases based on
        // the first and last attached children.
        if (position < 0 || position >= mMenuAdapter.getItemCount()) {
            return;
        }

        final int firstVisibleItemPosition =
                mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        final int lastVisibleItemPosition =
                mRecyclerView.getChildLayoutPosition(
                        mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));

        // A target above the visible range is scrolled toward with the RecyclerView's own smooth
        // scroll.
        if (position < firstVisibleItemPosition) {
            mRecyclerView.smoothScrollToPosition(position);
        } else if (position <= lastVisibleItemPosition) {
            // A target already on screen is aligned to the top by scrolling its child's top
            // offset. Example: first visible item 3, target 5, so child index 2; if its top is 240
            // px, the list scrolls by 240.
            final int position_in_recycler_view = position - firstVisibleItemPosition;
            if (position_in_recycler_view >= 0
                    && position_in_recycler_view < mRecyclerView.getChildCount()) {
                final int top = mRecyclerView.getChildAt(position_in_recycler_view).getTop();
                mRecyclerView.smoothScrollBy(0, top);
            }
        } else {
            // A target below the visible range is first scrolled into view. When scrolling goes
            // idle, the method calls itself again; the target is then on screen, so the middle
            // case aligns it to the top, and the listener removes itself.
            mRecyclerView.smoothScrollToPosition(position);
            mRecyclerView.addOnScrollListener(
                    new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrollStateChanged(
                                @NonNull RecyclerView recyclerView, int newState) {
                            super.onScrollStateChanged(recyclerView, newState);
                            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                smoothScrollToPosition(position);
                                mRecyclerView.removeOnScrollListener(this);
                            }
                        }
                    });
        }
    }

    public void updateUiColor() {
        Log.d(TAG,  "updateUiColor: " + getContext().getPackageName() + " isDark:" + FlymeViewCompatKt.isUiModeNight(getContext().getResources().getConfiguration()));
        // Reloading by resource id and reapplying the text appearance re-resolves them against the
        // current configuration, such as night mode. The adapter is then asked to refresh its own
        // colors.
        if (mNavButtonResId > 0) {
            mNavigationButton.setImageResource(mNavButtonResId);
        }
        if (titleTextAppearance != 0) {
            mTitleView.setTextAppearance(titleTextAppearance);
        }
        mMenuAdapter.updateUiColor();
    }

    /**
     * Called from the home button's click listener, before the click is tracked.
     */
    public interface OnNavigationButtonClickedListener {
        void onNavigationButtonClicked(View v);
    }

    public interface OnNavigationItemSelectedListener {
        /**
         * Receives the adapter position and menu id of the clicked item; the returned boolean is
         * not read by this view.
         */
        boolean onNavigationItemSelected(int position, int menuId);
    }
}
