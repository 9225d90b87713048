/*
 * Turns a MenuBuilder into a flat list for a RecyclerView. updateMenuView walks the visible items
 * and copies them into mItems, inlining one level of sub-menu items after their header; the
 * indexes in mItems are adapter positions. MenuAdapter binds each entry using the style fields,
 * and every setter stores its value before rebuilding. Clicks go through onItemClicked, which
 * performs the item on the menu and keeps a single checked item through setCheckedItem.
 * mUpdateSuspended blocks rebuilds while the list is being built or an action runs. initForMenu
 * must run before any rebuild does anything.
 */
package com.alnovia.auto.design.navigation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.view.menu.MenuView;
import androidx.appcompat.view.menu.SubMenuBuilder;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the menu of a {@link SideNavigationView} in a {@link SideNavigationMenuView}: one
 * {@link SideNavigationMenuItemView} row for each visible item, and for a sub-menu a sub-header row
 * followed by its items. A tap performs the item through the menu and checks it.
 */
@SuppressLint("RestrictedApi")
class SideNavigationMenuPresenter implements MenuPresenter {
    /**
     * View types of mItems rows; an item with a sub-menu binds as a plain TextView header.
     */
    private static final int TYPE_NORMAL = 0;
    private static final int TYPE_SUBHEADER = 1;
    // With more rows than this, items are spaced by itemSpaceMoreItem instead of itemSpace.
    private static final int MORE_ITEM_COUNT = 5;

    /**
     * Fed by the scroll listener in getMenuView and handed to rows together with
     * mAnimatedSideInfo.
     */
    private final SideNaviStateManager mStateManager = new SideNaviStateManager();
    /**
     * Flattened rows in display order; positions here are both adapter positions and scroll
     * positions.
     */
    private final List<MenuItemImpl> mItems = new ArrayList<>();
    private final MenuAdapter mAdapter = new MenuAdapter();
    private SideNavigationMenuView mMenuView;
    private MenuBuilder mMenu;
    private Callback mCallback;
    private int mId;
    private boolean mUpdateSuspended;
    /**
     * The item this presenter last checked; rebuilds do not reset it.
     */
    private MenuItemImpl mCheckedItem;
    private int mSubHeaderTextAppearance;
    private ColorStateList mSubHeaderColor;
    private Drawable mItemBackground;
    private boolean mShowItemIcon = true;
    private int mItemSpace;
    private int mItemSpaceMoreItem;
    private int mItemMaxLines = 1;
    // -1 keeps the title's top margin from the row's layout.
    private int mTextTopMargin = -1;
    private int mItemTextAppearance;
    private ColorStateList mItemIconTintList;
    private AnimatedSideHelper.AnimatedSideInfo mAnimatedSideInfo;

    @Override
    public void initForMenu(@NonNull Context context, MenuBuilder menu) {
        mMenu = menu;
    }

    @Override
    public MenuView getMenuView(ViewGroup root) {
        // Created once; later calls return the same view with its adapter and scroll listener.
        if (mMenuView == null) {
            mMenuView = new SideNavigationMenuView(root.getContext());
            mMenuView.setAdapter(mAdapter);
            mMenuView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    mStateManager.setScrollState(newState);
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    // Each scroll event's dy is passed on as the velocity.
                    mStateManager.setVelocity(dy);
                }
            });
        }
        return mMenuView;
    }

    @Override
    public void updateMenuView(boolean cleared) {
        // A null mMenu means initForMenu has not run yet. The suspended flag means a build or a
        // click is in progress, or that the owner has paused updates.
        if (mUpdateSuspended || mMenu == null) {
            return;
        }
        // Set while looping so that a nested call returns at once instead of clearing mItems
        // mid-loop; the menu may make such a call when setChecked changes an item.
        mUpdateSuspended = true;
        mItems.clear();
        for (MenuItemImpl item : mMenu.getVisibleItems()) {
            if (item.isChecked()) {
                // When several checkable items are checked, the last one wins: with A and then B
                // checked, B stays checked and setCheckedItem unchecks A.
                setCheckedItem(item);
            }
            mItems.add(item);
            if (item.hasSubMenu()) {
                // Only one level is inlined; a sub-item with its own sub-menu becomes a header
                // with no rows under it.
                for (MenuItemImpl subItem : ((MenuBuilder) item.getSubMenu()).getVisibleItems()) {
                    if (subItem.isChecked()) {
                        setCheckedItem(subItem);
                    }
                    mItems.add(subItem);
                }
            }
        }
        mUpdateSuspended = false;
        // A single notify after the full rebuild redraws every row with the current style fields.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void setCallback(Callback cb) {
        mCallback = cb;
    }

    @Override
    public boolean onSubMenuSelected(SubMenuBuilder subMenu) {
        // Returns false because updateMenuView shows sub-menus inline, so this presenter opens
        // none.
        return false;
    }

    @Override
    public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
        if (mCallback != null) {
            mCallback.onCloseMenu(menu, allMenusAreClosing);
        }
    }

    @Override
    public boolean flagActionItems() {
        return false;
    }

    @Override
    public boolean expandItemActionView(MenuBuilder menu, MenuItemImpl item) {
        return false;
    }

    @Override
    public boolean collapseItemActionView(MenuBuilder menu, MenuItemImpl item) {
        return false;
    }

    @Override
    public int getId() {
        return mId;
    }

    public void setId(int id) {
        mId = id;
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // No state is saved; the checked state lives in the menu items themselves.
        return null;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
    }

    /**
     * While this is true, each setter below only stores its value; call updateMenuView after
     * setting it back to false.
     */
    public void setUpdateSuspended(boolean updateSuspended) {
        mUpdateSuspended = updateSuspended;
    }

    public MenuItemImpl getCheckedItem() {
        return mCheckedItem;
    }

    /**
     * Unchecks the previous item; a non-checkable item is ignored.
     */
    public void setCheckedItem(@NonNull MenuItemImpl item) {
        // Returns early for the item already checked, so that item is not toggled again.
        if (mCheckedItem == item || !item.isCheckable()) {
            return;
        }
        if (mCheckedItem != null) {
            mCheckedItem.setChecked(false);
        }
        mCheckedItem = item;
        item.setChecked(true);
    }

    public void scrollToItem(MenuItemImpl item) {
        // indexOf gives -1 for an item not in mItems, such as a hidden one, and nothing scrolls
        // before getMenuView has run.
        int position = mItems.indexOf(item);
        if (position >= 0 && mMenuView != null) {
            mMenuView.scrollToPosition(position);
        }
    }

    public void smoothScrollToItem(MenuItemImpl item) {
        int position = mItems.indexOf(item);
        if (position >= 0 && mMenuView != null) {
            mMenuView.smoothScrollToPosition(position);
        }
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        if (mMenuView != null) {
            mMenuView.setScrollEnabled(scrollEnabled);
        }
    }

    /**
     * Each setter stores its value and then rebuilds, so rows bound afterwards use it.
     */
    public void setSubHeaderTextAppearance(int resId) {
        mSubHeaderTextAppearance = resId;
        updateMenuView(false);
    }

    public void setSubHeaderColor(ColorStateList color) {
        mSubHeaderColor = color;
        updateMenuView(false);
    }

    public void setItemBackground(Drawable itemBackground) {
        mItemBackground = itemBackground;
        updateMenuView(false);
    }

    public boolean getShowItemIcon() {
        return mShowItemIcon;
    }

    public void setShowItemIcon(boolean showItemIcon) {
        mShowItemIcon = showItemIcon;
        updateMenuView(false);
    }

    public void setItemSpace(int itemSpace) {
        mItemSpace = itemSpace;
        updateMenuView(false);
    }

    public void setItemSpaceMoreItem(int itemSpaceMoreItem) {
        mItemSpaceMoreItem = itemSpaceMoreItem;
        updateMenuView(false);
    }

    public void setItemMaxLines(int maxLines) {
        mItemMaxLines = maxLines;
        updateMenuView(false);
    }

    public void hideNormalItemTextViewMargin() {
        // Sets the title's top margin to zero, while -1 would keep the margin from the row's
        // layout.
        updateNormalItemTextViewMargin(0);
    }

    public void updateNormalItemTextViewMargin(int topMargin) {
        mTextTopMargin = topMargin;
        updateMenuView(false);
    }

    public void setAnimatedSideInfo(AnimatedSideHelper.AnimatedSideInfo info) {
        mAnimatedSideInfo = info;
        updateMenuView(false);
    }

    public void setItemTextAppearance(int textAppearance) {
        mItemTextAppearance = textAppearance;
        updateMenuView(false);
    }

    public void setItemIconTintList(ColorStateList tint) {
        mItemIconTintList = tint;
        updateMenuView(false);
    }

    private void onItemClicked(SideNavigationMenuItemView itemView) {
        // The rows on screen animate the check change that this click makes.
        for (int i = 0; i < mMenuView.getChildCount(); i++) {
            View child = mMenuView.getChildAt(i);
            if (child instanceof SideNavigationMenuItemView) {
                ((SideNavigationMenuItemView) child).setClickUpdate(true);
            }
        }
        // The row's current item is read at click time, so a recycled row performs the item it now
        // shows.
        MenuItemImpl item = itemView.getItemData();
        // Suspended so that updates triggered by the action are skipped; the single updateMenuView
        // below rebuilds afterwards.
        mUpdateSuspended = true;
        boolean result = mMenu.performItemAction(item, this, 0);
        // The item is checked only when the menu reports the action handled and the item is
        // checkable; otherwise the old check stays.
        if (item != null && item.isCheckable() && result) {
            setCheckedItem(item);
        }
        mUpdateSuspended = false;
        updateMenuView(false);
    }

    private class MenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemCount() {
            return mItems.size();
        }

        @Override
        public int getItemViewType(int position) {
            return mItems.get(position).hasSubMenu() ? TYPE_SUBHEADER : TYPE_NORMAL;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view;
            if (viewType == TYPE_SUBHEADER) {
                // Headers get no click listener, so tapping one does nothing.
                view = new TextView(parent.getContext());
            } else {
                SideNavigationMenuItemView itemView = new SideNavigationMenuItemView(parent.getContext());
                itemView.setOnClickListener(v -> onItemClicked(itemView));
                view = itemView;
            }
            view.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // ViewHolder is abstract, hence the empty anonymous subclass.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            MenuItemImpl item = mItems.get(position);
            // Header rows take only the title, text appearance and colour; a 0 or null leaves the
            // TextView's own value.
            if (holder.itemView instanceof TextView) {
                TextView subHeader = (TextView) holder.itemView;
                subHeader.setText(item.getTitle());
                if (mSubHeaderTextAppearance != 0) {
                    subHeader.setTextAppearance(mSubHeaderTextAppearance);
                }
                if (mSubHeaderColor != null) {
                    subHeader.setTextColor(mSubHeaderColor);
                }
                return;
            }
            SideNavigationMenuItemView itemView = (SideNavigationMenuItemView) holder.itemView;
            if (mAnimatedSideInfo != null) {
                itemView.setAnimatedSideInfo(mAnimatedSideInfo, mStateManager);
            }
            itemView.setIconTintList(mItemIconTintList);
            itemView.setTextAppearance(mItemTextAppearance);
            // Each row gets its own copy from the drawable's constant state, so press states are
            // not shared between rows; a drawable without a constant state gives no background.
            ViewCompat.setBackground(itemView, mItemBackground != null && mItemBackground.getConstantState() != null
                    ? mItemBackground.getConstantState().newDrawable() : null);
            itemView.setShowIcon(mShowItemIcon);
            itemView.setMaxLines(mItemMaxLines);
            if (mTextTopMargin >= 0) {
                // Requires the row's title view to have margin layout params.
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) itemView.getTextView().getLayoutParams();
                lp.topMargin = mTextTopMargin;
                itemView.getTextView().setLayoutParams(lp);
            }
            // Half the gap goes on each side of a row, and the two ends get 0. With 7 rows and
            // itemSpaceMoreItem 20, each row gets 10 above and 10 below, so neighbouring rows sit
            // 20 apart. Header rows count toward the 7.
            int space = (mItems.size() > MORE_ITEM_COUNT ? mItemSpaceMoreItem : mItemSpace) / 2;
            itemView.setPadding(itemView.getPaddingLeft(), position == 0 ? 0 : space,
                    itemView.getPaddingRight(), position == mItems.size() - 1 ? 0 : space);
            itemView.initialize(item, 0);
            // Cleared after initialize, so the flag that onItemClicked sets applies to this one
            // bind only.
            itemView.setClickUpdate(false);
        }

        @Override
        public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
            // Headers are plain TextViews and need no recycle.
            if (holder.itemView instanceof SideNavigationMenuItemView) {
                ((SideNavigationMenuItemView) holder.itemView).recycle();
            }
        }
    }
}
