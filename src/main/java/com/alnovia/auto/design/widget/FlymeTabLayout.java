/*
 * Extends the material tab strip so that each tab's title color fades between the normal and
 * selected colors instead of switching at once, and optionally gives tabs a press-alpha effect.
 * When the inner strip that holds the tab views is added, a hierarchy listener is installed on it.
 * Every tab view added there gets a TabSelectedChangedAnimator, stored in a map keyed by the view,
 * and removing the view drops that entry. The layout registers itself as its own selection
 * listener, so onTabSelected and onTabUnselected look up the tab's animator and run it with the
 * two colors cached by updateTextColor, which is re-run whenever the text colors are set.
 */
package com.alnovia.auto.design.widget;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.vectordrawable.graphics.drawable.ArgbEvaluator;

import com.alnovia.auto.design.animations.AnimationConst;
import com.alnovia.auto.design.animations.PressAlphaHelper;
import com.jallaza.mvi.R;
import com.google.android.material.tabs.TabLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Map;

@SuppressLint("RestrictedApi")
public class FlymeTabLayout extends TabLayout implements TabLayout.OnTabSelectedListener {

    /**
     * Cached from the tab text color state list by updateTextColor. Each selected or unselected
     * call captures the current pair, so changing colors does not alter a fade that is already
     * running.
     */
    private int mNormalColor;
    private int mSelectedColor;

    private final PressAlphaHelper mPressAlphaHelper = new PressAlphaHelper();
    /**
     * Read only when a tab view is added, so changing it affects tabs added afterwards and not
     * existing ones.
     */
    private boolean mIsSetupItemPressAnimation = true;
    /**
     * Created once and reused, so each time the strip is added it gets the same listener instance.
     */
    private ViewGroup.OnHierarchyChangeListener mOnTabViewAddedListener;
    /**
     * One animator per tab view. Entries are added when a tab view joins the strip and removed
     * when it leaves, so a tab whose view is not in the map changes selection without a fade.
     */
    private Map<TabLayout.TabView, TabSelectedChangedAnimator> mTabSelectedChangedAnimatorMap = new ArrayMap<>();

    public FlymeTabLayout(Context context) {
        this(context, null);
    }

    public FlymeTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.tabStyle);
    }

    public FlymeTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        updateTextColor();
        // The layout listens to its own selection events, which is what drives the color
        // animations.
        addOnTabSelectedListener(this);
    }

    private void onTabViewAdded(TabLayout.TabView tabView) {
        if (mIsSetupItemPressAnimation) {
            mPressAlphaHelper.addTarget(tabView);
        }

        // A new animator replaces any earlier entry for the same view, because the map is keyed by
        // the view.
        TabSelectedChangedAnimator tabSelectedChangedAnimator = new TabSelectedChangedAnimator(tabView);
        mTabSelectedChangedAnimatorMap.put(tabView, tabSelectedChangedAnimator);
    }


    private void updateTextColor() {
        ColorStateList tabTextColors = getTabTextColors();
        // The selected color comes from the selected state and the normal color from the empty
        // state. Each falls back to the list's default color when that state has no entry.
        mSelectedColor = tabTextColors.getColorForState(HorizontalScrollView.SELECTED_STATE_SET, tabTextColors.getDefaultColor());
        mNormalColor = tabTextColors.getColorForState(HorizontalScrollView.EMPTY_STATE_SET, tabTextColors.getDefaultColor());
    }

    public boolean isItemPressAnimationEnable() {
        return mIsSetupItemPressAnimation;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    @SensorsDataInstrumented
    public void onTabSelected(TabLayout.Tab tab) {
        TabLayout.TabView tabView = tab.view;
        // A tab without an animator skips the fade but is still reported to the analytics tracker
        // below.
        TabSelectedChangedAnimator tabSelectedChangedAnimator = mTabSelectedChangedAnimatorMap.get(tabView);
        if (tabSelectedChangedAnimator != null) {
            tabSelectedChangedAnimator.selected(mSelectedColor, mNormalColor);
        }
        SensorsDataAutoTrackHelper.trackTabLayoutSelected(FlymeTabLayout.this, tab);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        TabLayout.TabView tabView = tab.view;
        TabSelectedChangedAnimator tabSelectedChangedAnimator = mTabSelectedChangedAnimatorMap.get(tabView);
        if (tabSelectedChangedAnimator != null) {
            tabSelectedChangedAnimator.unselected(mSelectedColor, mNormalColor);
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Tab views are not direct children; they live inside an inner strip view, recognized here
        // by the simple name of its class. The listener is attached to that strip so that tab
        // views added or removed later reach onTabViewAdded and the map cleanup.
        if (child.getClass().getSimpleName().contains("SlidingTabIndicator")) {
            ViewGroup viewgroup = (ViewGroup) child;
            if (mOnTabViewAddedListener == null) {
                mOnTabViewAddedListener = new ViewGroup.OnHierarchyChangeListener() {
                    @Override
                    public void onChildViewAdded(View parent, View child) {
                        if (child instanceof TabLayout.TabView) {
                            onTabViewAdded((TabLayout.TabView) child);
                            TabLayout.TabView tabView = (TabLayout.TabView) child;
                            // 去除长按弹出tooltip
                            tabView.setLongClickable(false);
                            tabView.setTooltipText(null);
                        }
                    }

                    @Override
                    public void onChildViewRemoved(View parent, View child) {
                        // The map is keyed by tab view, so removing any other child leaves it
                        // unchanged.
                        mTabSelectedChangedAnimatorMap.remove(child);
                    }
                };
            }
            // This replaces any hierarchy listener already set on the strip.
            viewgroup.setOnHierarchyChangeListener(mOnTabViewAddedListener);
        }
    }

    public void setItemPressAnimationEnable(boolean enabled) {
        mIsSetupItemPressAnimation = enabled;
    }

    @Override
    public void setTabTextColors(int normalColor, int selectedColor) {
        super.setTabTextColors(normalColor, selectedColor);
        // Re-caches both colors after the superclass stores the new ones; otherwise later fades
        // would keep using the old pair.
        updateTextColor();
    }

    @Override
    public void setTabTextColors(ColorStateList textColor) {
        super.setTabTextColors(textColor);
        updateTextColor();
    }

    /**
     * Holds the two fades for one tab's title. Starting one direction cancels the other and
     * continues from the color it had reached.
     */
    public static class TabSelectedChangedAnimator {

        private TextView mTitleView;
        private final ArgbEvaluator mArgbEvaluator = new ArgbEvaluator();
        private ValueAnimator mSelectedAnimator, mUnSelectedAnimator;

        public TabSelectedChangedAnimator(TabLayout.TabView tabView) {
            try {
                // The title is taken as the tab view's second child. If that child is missing or
                // is not a TextView, mTitleView stays null and both selected and unselected return
                // without animating.
                mTitleView = (TextView) tabView.getChildAt(1);
            } catch (Exception e) {
                // ignore exception
            }
        }

        /**
         * After text-color settled, use text-color(selected & normal) to redo.
         *
         * @param selectedTextColor selected color for animation
         * @param normalTextColor   normal color for animation
         */
        public void selected(int selectedTextColor, int normalTextColor) {
            if (mTitleView == null) {
                return;
            }

            float fraction = 0;

            // Reversal example: if the fade to normal is at value 0.3, the title is 30% of the way
            // from selected to normal, which is 70% toward selected. The new fade therefore starts
            // at 0.7 and the color does not jump.
            if (mUnSelectedAnimator != null && mUnSelectedAnimator.isRunning()) {
                fraction = (float) mUnSelectedAnimator.getAnimatedValue();
                fraction = 1 - fraction;
                mUnSelectedAnimator.cancel();
            }

            ValueAnimator animator = ValueAnimator.ofFloat(fraction, 1f);
            animator.addUpdateListener(animation -> {
                float value = (float) animation.getAnimatedValue();
                // At value v the color is blended from normal at v = 0 to selected at v = 1.
                int color = (int) mArgbEvaluator.evaluate(value, normalTextColor, selectedTextColor);
                mTitleView.setTextColor(color);
            });
            // Both directions run for 250 ms with the same interpolator. A reversed fade still
            // takes the full 250 ms even though it covers only the remaining range.
            animator.setDuration(250);
            animator.setInterpolator(AnimationConst.ALPHA_BASE_INTERPOLATOR);
            animator.start();

            // Kept so that unselected can read its progress and cancel it.
            mSelectedAnimator = animator;
        }

        public void unselected(int selectedTextColor, int normalTextColor) {
            if (mTitleView == null) {
                return;
            }

            float fraction = 0;

            // Mirror of selected: a selection fade at 0.6 gives a start of 0.4 here, which is the
            // same color seen from the other end.
            if (mSelectedAnimator != null && mSelectedAnimator.isRunning()) {
                fraction = (float) mSelectedAnimator.getAnimatedValue();
                fraction = 1 - fraction;
                mSelectedAnimator.cancel();
            }

            ValueAnimator animator = ValueAnimator.ofFloat(fraction, 1f);
            animator.addUpdateListener(animation -> {
                float value = (float) animation.getAnimatedValue();
                // Blends from selected at 0 to normal at 1, the reverse of selected.
                int color = (int) mArgbEvaluator.evaluate(value, selectedTextColor, normalTextColor);
                mTitleView.setTextColor(color);
            });
            animator.setDuration(250);
            animator.setInterpolator(AnimationConst.ALPHA_BASE_INTERPOLATOR);
            animator.start();

            mUnSelectedAnimator = animator;
        }
    }
}
