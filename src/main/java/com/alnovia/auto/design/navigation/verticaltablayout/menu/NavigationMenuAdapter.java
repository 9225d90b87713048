/*
 * Binds a list of NavigationMenuItem entries to vertical tab rows in a RecyclerView and tracks one
 * checked row by both its position and its bound view. Visible items inflate a tab row and receive
 * an icon, title, badge, checked state, enabled alpha and spacing. Hidden items bind to a bare
 * View that is set to GONE. Clicks and setCurrentPosition move the check mark, keep the items'
 * checked flags in step and report the new position and menu id to the listener. setData chooses
 * itemSpace from the spacing values stored at the time of the call, so setItemSpace changes
 * nothing until the next setData.
 */
package com.alnovia.auto.design.navigation.verticaltablayout.menu;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alnovia.auto.design.R;
import com.alnovia.auto.design.navigation.verticaltablayout.widget.ITabView;
import com.alnovia.auto.design.navigation.verticaltablayout.widget.NavigationTabMenuView;
import com.alnovia.auto.design.view.FlymeViewCompatKt;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class NavigationMenuAdapter extends RecyclerView.Adapter<NavigationMenuAdapter.ViewHolder> {
    public static final int NO_TEXT_APPEARANCE_SET = 0;
    private static final String TAG = "NavigationMenuAdapter";
    /**
     * getItemViewType and onCreateViewHolder use the literal values of these two constants: 1 for
     * hidden items and 0 for visible ones.
     */
    private static final int TYPE_GONE = 1;
    private static final int TYPE_NORMAL = 0;
    private int itemBottomSpace;
    private int itemMiniSpace;
    private int itemMoreSpace;
    private int itemSpace;
    private ColorStateList mColorTintList;
    private final List<NavigationMenuItem> mDataList = new ArrayList();
    /**
     * The row view that currently shows as checked. It is set by binding a checked item or by a
     * click, and cleared by setData or by removing the checked item.
     */
    private NavigationTabMenuView mCurrentCheckedItem = null;
    /**
     * -1 means no item is checked. addItem and removeItem shift this index so it keeps pointing at
     * the same item.
     */
    private int mCurrentPos = -1;
    private int mColorTintListResourceId = -1;
    private OnMenuItemClickListener mMenuItemClickListener;
    private boolean mShowItemIcon;
    private int mTitleMaxLines = 1;
    /**
     * Passed to every title as-is; it starts at 0, the same value as NO_TEXT_APPEARANCE_SET.
     */
    int textAppearance;

    public static class NormalViewHolder extends ViewHolder {
        public NormalViewHolder(LayoutInflater inflater, ViewGroup parent) {
            super(inflater.inflate(R.layout.fa_vertical_navigation_item, parent, false));
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Walks backward from index-1 past hidden items and returns -1 if no visible item comes before
     * it. For visibility [V, H, V] and index 2, it skips 1 and returns 0.
     */
    private int findLastVisibleIndex(int index) {
        int lastIndex = index - 1;
        while (lastIndex >= 0 && !getItemData(lastIndex).isVisible()) {
            lastIndex--;
        }
        return lastIndex;
    }

    /**
     * Walks forward past hidden items and returns getItemCount() when nothing visible follows.
     * With 3 items and index 2, it returns 3.
     */
    private int findNextVisibleIndex(int index) {
        int nextIndex = index + 1;
        while (nextIndex <= getItemCount() - 1 && !getItemData(nextIndex).isVisible()) {
            nextIndex++;
        }
        return nextIndex;
    }

    private void onBindNormalView(ViewHolder holder, final int position) {
        Log.d(TAG, "onBindNormalView: " + position);
        int viewType = getItemViewType(position);
        // Hidden items get View.GONE (8) and no other binding, so they take up no space in the
        // list.
        if (viewType != 0) {
            if (viewType == 1) {
                holder.itemView.setVisibility(8);
                return;
            }
            return;
        }
        final NavigationTabMenuView itemView = (NavigationTabMenuView) holder.itemView;
        final NavigationMenuItem menuItem = this.mDataList.get(position);
        itemView.setChecked(menuItem.isChecked());
        // If several items are flagged checked, the one bound last becomes the current item.
        if (menuItem.isChecked()) {
            this.mCurrentCheckedItem = itemView;
            this.mCurrentPos = position;
        }
        Drawable icon = menuItem.getIcon();
        // A non-zero resource id overrides the item's Drawable.
        if (menuItem.getIconResId() != 0) {
            icon = ContextCompat.getDrawable(itemView.getContext(), menuItem.getIconResId());
        }
        // An icon is set only when icons are enabled and the item has a drawable or a positive pag
        // resource id.
        if (this.mShowItemIcon && (icon != null || menuItem.getPagResId() > 0)) {
            ITabView.TabIcon tabIcon = new ITabView.TabIcon.Builder().setIcon(icon).setIcon(menuItem.getIconResId()).setIconTintColor(this.mColorTintList).setIconTintResId(this.mColorTintListResourceId).setPagResId(menuItem.getPagResId()).build();
            itemView.setIcon(tabIcon);
        }
        String content = menuItem.getTitle();
        // A non-zero title resource id overrides the plain string title.
        if (menuItem.getTitleResId() != 0) {
            content = itemView.getContext().getString(menuItem.getTitleResId());
        }
        ITabView.TabTitle tabTitle = new ITabView.TabTitle.Builder().setContent(content).setTextAppearance(this.textAppearance).setMaxLines(this.mTitleMaxLines).build();
        itemView.setTitle(tabTitle);
        // This is a one-shot refresh: the flag set by updateUiColor is consumed by the first bind
        // that sees it.
        if (menuItem.isNeedUpdateUiColor()) {
            itemView.updateUiColor();
            menuItem.setNeedUpdateUiColor(false);
        }
        itemView.setBadge(menuItem.isShowBadge());
        if (menuItem.isVisible()) {
            // Split the item spacing between neighbouring visible items; the last one also gets the bottom space
            int lastVisible = findLastVisibleIndex(position);
            int nextVisible = findNextVisibleIndex(position);
            // Example with itemSpace 20, itemBottomSpace 16 and base height H. A sole visible item
            // gets no padding and height H. The first item gets bottom padding 10 and height H+10.
            // The last item gets top 10, bottom 16 and height H+26. A middle item gets 10 on top
            // and bottom and height H+20.
            if (lastVisible < 0 && nextVisible > getItemCount() - 1) {
                itemView.setPadding(0, 0, 0, 0);
                itemView.setMinimumHeight(itemView.getContext().getResources().getDimensionPixelSize(R.dimen.fa_side_navi_item_height));
            } else if (lastVisible < 0) {
                itemView.setPadding(0, 0, 0, this.itemSpace / 2);
                itemView.setMinimumHeight(itemView.getContext().getResources().getDimensionPixelSize(R.dimen.fa_side_navi_item_height) + (this.itemSpace / 2));
            } else if (nextVisible > getItemCount() - 1) {
                itemView.setPadding(0, this.itemSpace / 2, 0, this.itemBottomSpace);
                itemView.setMinimumHeight(itemView.getContext().getResources().getDimensionPixelSize(R.dimen.fa_side_navi_item_height) + (this.itemSpace / 2) + this.itemBottomSpace);
            } else {
                itemView.setPadding(0, this.itemSpace / 2, 0, this.itemSpace / 2);
                itemView.setMinimumHeight(itemView.getContext().getResources().getDimensionPixelSize(R.dimen.fa_side_navi_item_height) + this.itemSpace);
            }
        }
        // The listener captures the position at bind time. This is why addItem and removeItem
        // rebind the affected rows after shifting the data.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                NavigationMenuAdapter.this.onMenuItemViewClicked(position, itemView, view);
            }
        });
        // Disabled items still get a click listener; only their enabled state and alpha change.
        FlymeViewCompatKt.setEnabledWithAlpha(itemView, menuItem.isEnabled());
    }

    /**
     * A position past the end is clamped to an append. A negative position reaches List.add, which
     * throws IndexOutOfBoundsException. Inserting at or before the checked index moves that index
     * up by one.
     */
    public void addItem(int position, NavigationMenuItem item) {
        if (position >= this.mDataList.size()) {
            position = this.mDataList.size();
        }
        this.mDataList.add(position, item);
        if (position <= this.mCurrentPos) {
            this.mCurrentPos++;
        }
        notifyDataSetChanged();
    }

    public int getCurrentPosition() {
        return this.mCurrentPos;
    }

    /**
     * Returns the adapter's own list rather than a copy, so changes made through it alter the
     * adapter's data directly.
     */
    public List<NavigationMenuItem> getData() {
        return this.mDataList;
    }

    @Override
    public int getItemCount() {
        return this.mDataList.size();
    }

    /**
     * Returns null for out-of-range positions instead of throwing.
     */
    public NavigationMenuItem getItemData(int position) {
        if (position < 0 || position >= this.mDataList.size()) {
            return null;
        }
        return getData().get(position);
    }

    /**
     * Returns the first item with a matching id, or null when there is none.
     */
    public NavigationMenuItem getItemDataByMenuId(int menuId) {
        for (NavigationMenuItem d : this.mDataList) {
            if (d.getMenuId() == menuId) {
                return d;
            }
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // Out-of-range positions are reported as the normal type.
        if (position < 0 || position >= this.mDataList.size() || this.mDataList.get(position).isVisible()) {
            return 0;
        }
        return 1;
    }

    /**
     * Returns -1 when no item has the id; setCurrentPosition ignores that value.
     */
    public int getPosition(int menuId) {
        for (int index = 0; index < this.mDataList.size(); index++) {
            if (this.mDataList.get(index).getMenuId() == menuId) {
                return index;
            }
        }
        return -1;
    }

    @SensorsDataInstrumented
    private void onMenuItemViewClicked(int position, NavigationTabMenuView itemView, View v) {
        Log.d(TAG, "setOnClickListener: " + position + " mCurrentPos:" + this.mCurrentPos);
        if (this.mCurrentPos == position) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        this.mDataList.get(position).setChecked(true);
        itemView.setChecked(true);
        NavigationTabMenuView navigationTabMenuView = this.mCurrentCheckedItem;
        // The previous item's flag is cleared only while a checked view is held.
        if (navigationTabMenuView != null) {
            navigationTabMenuView.setChecked(false);
            this.mDataList.get(this.mCurrentPos).setChecked(false);
        }
        this.mCurrentCheckedItem = itemView;
        this.mCurrentPos = position;
        OnMenuItemClickListener onMenuItemClickListener = this.mMenuItemClickListener;
        if (onMenuItemClickListener != null) {
            onMenuItemClickListener.onMenuItemClicked(position, this.mDataList.get(position).getMenuId());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        onBindNormalView(holder, position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup inflater, int viewType) {
        if (viewType == 0) {
            return new NormalViewHolder(LayoutInflater.from(inflater.getContext()), inflater);
        }
        return new ViewHolder(new View(inflater.getContext()));
    }

    /**
     * Out-of-range positions are ignored. With the checked index at 3, removing 1 makes it 2,
     * while removing 3 leaves nothing checked (-1).
     */
    public void removeItem(int position) {
        if (position >= 0 && position < this.mDataList.size()) {
            int i = this.mCurrentPos;
            if (i > position) {
                this.mCurrentPos = i - 1;
            } else if (i == position) {
                this.mCurrentPos = -1;
                this.mCurrentCheckedItem = null;
            }
            this.mDataList.remove(position);
            notifyItemRemoved(position);
            // Rebinds the preceding visible item and the items after the removed one, so their
            // captured positions and edge spacing are recomputed.
            int start = Math.max(0, findLastVisibleIndex(position));
            // After the last item is removed, start is 0 and the range count is 0.
            notifyItemRangeChanged(start, this.mDataList.size() - start);
        }
    }

    public void setCheckedItem(int menuId) {
        setCurrentPosition(getPosition(menuId));
    }

    /**
     * Unlike a click, this changes checked flags and lets rebinding update the rows through
     * notifyItemChanged. It calls the listener as well. Passing the current position or an
     * out-of-range one does nothing.
     */
    public void setCurrentPosition(int position) {
        Log.d(TAG, "setCurrentPosition:" + position);
        if (position >= 0 && position < this.mDataList.size()) {
            int lastPosition = this.mCurrentPos;
            if (lastPosition == position) {
                return;
            }
            this.mCurrentPos = position;
            this.mDataList.get(position).setChecked(true);
            notifyItemChanged(position);
            if (lastPosition >= 0 && lastPosition < this.mDataList.size()) {
                this.mDataList.get(lastPosition).setChecked(false);
                notifyItemChanged(lastPosition);
            }
            if (this.mMenuItemClickListener != null) {
                this.mMenuItemClickListener.onMenuItemClicked(this.mCurrentPos, this.mDataList.get(this.mCurrentPos).getMenuId());
            }
        }
    }

    /**
     * Copies the entries into the internal list; null or an empty list leaves it empty. More than
     * 5 items selects itemMoreSpace, so 6 items use the "more" spacing and 5 use the "mini"
     * spacing.
     */
    public void setData(List<NavigationMenuItem> list) {
        this.mDataList.clear();
        this.mCurrentPos = -1;
        this.mCurrentCheckedItem = null;
        if (list != null && list.size() > 0) {
            this.mDataList.addAll(list);
        }
        this.itemSpace = this.mDataList.size() > 5 ? this.itemMoreSpace : this.itemMiniSpace;
        notifyDataSetChanged();
    }

    public void setIconTintColorList(ColorStateList colorList) {
        this.mColorTintList = colorList;
    }

    public void setIconTintListResourceId(int tintListResourceId) {
        this.mColorTintListResourceId = tintListResourceId;
    }

    public void setItemData(int position, NavigationMenuItem data) {
        if (position >= 0 && position < this.mDataList.size()) {
            this.mDataList.set(position, data);
            notifyItemChanged(position);
        }
    }

    /**
     * Only stores the values; itemSpace is recomputed from them in setData.
     */
    public void setItemSpace(int miniSpace, int moreSpace, int bottomSpace) {
        this.itemMiniSpace = miniSpace;
        this.itemMoreSpace = moreSpace;
        this.itemBottomSpace = bottomSpace;
    }

    public void setItemTextAppearance(int textAppearance) {
        this.textAppearance = textAppearance;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener onMenuItemClickListener) {
        this.mMenuItemClickListener = onMenuItemClickListener;
    }

    public void setShowItemIcon(boolean show) {
        this.mShowItemIcon = show;
    }

    public void setTitleMaxLines(int titleMaxLines) {
        this.mTitleMaxLines = titleMaxLines;
    }

    /**
     * Out-of-range positions are ignored; otherwise only that row is rebound.
     */
    public void updateBadge(int pos, boolean isBadgeVisible) {
        if (pos >= 0 && pos < this.mDataList.size()) {
            this.mDataList.get(pos).setShowBadge(isBadgeVisible);
            notifyItemChanged(pos);
        }
    }

    /**
     * Flags every item and rebinds all rows, so each row calls its own updateUiColor once and then
     * clears the flag.
     */
    public void updateUiColor() {
        for (NavigationMenuItem menuItem : this.mDataList) {
            menuItem.setNeedUpdateUiColor(true);
        }
        notifyDataSetChanged();
    }

    /**
     * Called with the position and menu id after both user clicks and setCurrentPosition.
     */
    public interface OnMenuItemClickListener {
        void onMenuItemClicked(int position, int menuId);
    }
}
