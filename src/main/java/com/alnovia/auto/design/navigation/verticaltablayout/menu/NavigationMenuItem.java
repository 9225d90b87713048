/*
 * Holds the data for one navigation menu entry. All values except the UI-color flag live in a
 * Builder instance that the item keeps and reads from or writes to directly. An item made with
 * build() shares that builder's state, so later builder setter calls change the built item, and
 * two items built from the same builder share their values.
 */
package com.alnovia.auto.design.navigation.verticaltablayout.menu;

import android.graphics.drawable.Drawable;

public class NavigationMenuItem {
    /**
     * Backing store for every value; the item's getters and setters go straight to its fields.
     */
    private final Builder mBuilder;
    /**
     * Set by the adapter's updateUiColor and cleared after the item's next bind.
     */
    private boolean needUpdateUiColor = false;

    /**
     * Defaults are enabled, visible and unchecked. A resource id of 0 means no resource to the
     * adapter.
     */
    public static class Builder {
        private Drawable icon;
        private int iconResId;
        private int menuId;
        private int pagResId;
        private boolean showBadge;
        private String title;
        private int titleResId;
        private boolean enabled = true;
        private boolean isChecked = false;
        private boolean isVisible = true;

        /**
         * Passes this builder itself to the item without copying it.
         */
        public NavigationMenuItem build() {
            return new NavigationMenuItem(this);
        }

        public Builder setChecked(boolean checked) {
            this.isChecked = checked;
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public Builder setIcon(Drawable icon) {
            this.icon = icon;
            return this;
        }

        public Builder setIconResId(int iconResId) {
            this.iconResId = iconResId;
            return this;
        }

        public Builder setMenuId(int menuId) {
            this.menuId = menuId;
            return this;
        }

        public Builder setPagResId(int pagResId) {
            this.pagResId = pagResId;
            return this;
        }

        public Builder setShowBadge(boolean showBadge) {
            this.showBadge = showBadge;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setTitleResId(int titleResId) {
            this.titleResId = titleResId;
            return this;
        }

        public Builder setVisible(boolean visible) {
            this.isVisible = visible;
            return this;
        }
    }

    public NavigationMenuItem() {
        this.mBuilder = new Builder();
    }

    public NavigationMenuItem(Builder builder) {
        this.mBuilder = builder;
    }

    /**
     * The result of build() is discarded; the values stay in mBuilder, which this item reads. The
     * show argument sets the badge.
     */
    public NavigationMenuItem(int menuId, int titleResId, int iconResId, boolean show) {
        this.mBuilder = new Builder();
        this.mBuilder.setMenuId(menuId).setTitleResId(titleResId).setIconResId(iconResId).setShowBadge(show).build();
    }

    public Drawable getIcon() {
        return this.mBuilder.icon;
    }

    public int getIconResId() {
        return this.mBuilder.iconResId;
    }

    public int getMenuId() {
        return this.mBuilder.menuId;
    }

    public int getPagResId() {
        return this.mBuilder.pagResId;
    }

    public String getTitle() {
        return this.mBuilder.title;
    }

    public int getTitleResId() {
        return this.mBuilder.titleResId;
    }

    public boolean isChecked() {
        return this.mBuilder.isChecked;
    }

    public boolean isEnabled() {
        return this.mBuilder.enabled;
    }

    public boolean isNeedUpdateUiColor() {
        return this.needUpdateUiColor;
    }

    public boolean isShowBadge() {
        return this.mBuilder.showBadge;
    }

    public boolean isVisible() {
        return this.mBuilder.isVisible;
    }

    /**
     * The adapter reads this flag when binding and keeps it in step when the checked row changes.
     */
    public void setChecked(boolean checked) {
        this.mBuilder.isChecked = checked;
    }

    public void setEnabled(boolean enabled) {
        this.mBuilder.enabled = enabled;
    }

    public void setIcon(Drawable icon) {
        this.mBuilder.icon = icon;
    }

    public void setIconResId(int iconResId) {
        this.mBuilder.iconResId = iconResId;
    }

    public void setMenuId(int menuId) {
        this.mBuilder.menuId = menuId;
    }

    public void setNeedUpdateUiColor(boolean needUpdateUiColor) {
        this.needUpdateUiColor = needUpdateUiColor;
    }

    public void setPagResId(int pagResId) {
        this.mBuilder.pagResId = pagResId;
    }

    public void setShowBadge(boolean showBadge) {
        this.mBuilder.showBadge = showBadge;
    }

    /**
     * Has the same effect as setTitleResId.
     */
    @Deprecated
    public void setTitle(int titleResId) {
        this.mBuilder.titleResId = titleResId;
    }

    public void setTitle(String title) {
        this.mBuilder.title = title;
    }

    public void setTitleResId(int titleResId) {
        this.mBuilder.titleResId = titleResId;
    }

    /**
     * A hidden item binds as a GONE view and is skipped when spacing the visible rows. The change
     * shows only after the adapter rebinds.
     */
    public void setVisible(boolean visible) {
        this.mBuilder.isVisible = visible;
    }
}
