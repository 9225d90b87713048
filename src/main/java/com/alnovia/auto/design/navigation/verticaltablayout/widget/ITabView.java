package com.alnovia.auto.design.navigation.verticaltablayout.widget;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

/**
 * A navigation tab item: an icon, a title, a badge and a background, each set with a chained call.
 */
public interface ITabView {

    TabIcon getIcon();

    TabTitle getTitle();

    ITabView setBackground(int res);

    ITabView setBadge(boolean isBadgeShow);

    ITabView setIcon(TabIcon icon);

    ITabView setTitle(TabTitle title);

    /**
     * The icon of a tab: a drawable or a drawable resource, its tint (a colour list or a colour
     * resource) and an optional PAG animation resource. Resource ids of 0 mean none.
     */
    class TabIcon {
        private final Builder mBuilder;

        private TabIcon(Builder builder) {
            mBuilder = builder;
        }

        public Drawable getIconDrawable() {
            return mBuilder.mIconDrawable;
        }

        public int getIconResId() {
            return mBuilder.mIconResId;
        }

        public int getIconTintResId() {
            return mBuilder.mIconTintResId;
        }

        public ColorStateList getIconColorStateList() {
            return mBuilder.mIconColorStateList;
        }

        public int getPagResId() {
            return mBuilder.mPagResId;
        }

        public static class Builder {
            private Drawable mIconDrawable;
            private int mIconResId;
            private int mIconTintResId;
            private ColorStateList mIconColorStateList;
            private int mPagResId;

            public Builder setIcon(Drawable icon) {
                mIconDrawable = icon;
                return this;
            }

            public Builder setIcon(int iconResId) {
                mIconResId = iconResId;
                return this;
            }

            public Builder setIconTintColor(ColorStateList colorStateList) {
                mIconColorStateList = colorStateList;
                return this;
            }

            /**
             * Callers pass -1 for no tint resource; it is kept as 0, the "none" the tab reads.
             */
            public Builder setIconTintResId(int iconTintResId) {
                mIconTintResId = iconTintResId > 0 ? iconTintResId : 0;
                return this;
            }

            public Builder setPagResId(int pagResId) {
                mPagResId = pagResId;
                return this;
            }

            public TabIcon build() {
                return new TabIcon(this);
            }
        }
    }

    /**
     * The title of a tab: its text, text appearance and maximum number of lines.
     */
    class TabTitle {
        private final Builder mBuilder;

        private TabTitle(Builder builder) {
            mBuilder = builder;
        }

        public String getTitle() {
            return mBuilder.mContent;
        }

        public int getMaxLines() {
            return mBuilder.mMaxLines;
        }

        public int getTextAppearance() {
            return mBuilder.mTextAppearance;
        }

        public static class Builder {
            private String mContent;
            private int mTextAppearance;
            private int mMaxLines = 1;

            public Builder setContent(String content) {
                mContent = content;
                return this;
            }

            public Builder setTextAppearance(int textAppearance) {
                mTextAppearance = textAppearance;
                return this;
            }

            public Builder setMaxLines(int maxLines) {
                mMaxLines = maxLines;
                return this;
            }

            public TabTitle build() {
                return new TabTitle(this);
            }
        }
    }
}
