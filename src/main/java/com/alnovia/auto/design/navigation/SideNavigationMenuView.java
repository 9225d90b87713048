/*
 * A vertical RecyclerView, built on MzRecyclerView, that acts as the MenuView for side navigation.
 * initialize ignores the menu, so rows come from whatever adapter is set. setScrollEnabled
 * controls scrolling through a touch listener that swallows move events and through the parent's
 * overscroll setting.
 */
package com.alnovia.auto.design.navigation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alnovia.auto.design.recyclerview.MzRecyclerView;

@SuppressLint("RestrictedApi")
public class SideNavigationMenuView extends MzRecyclerView implements MenuView {

    private boolean mScrollEnabled;

    public SideNavigationMenuView(Context context) {
        this(context, null);
    }

    public SideNavigationMenuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressLint("ClickableViewAccessibility")
    public SideNavigationMenuView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mScrollEnabled = true;
        setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        // Swallow move events while scrolling is disabled
        setOnTouchListener((v, event) -> {
            // Consuming ACTION_MOVE before the RecyclerView's own onTouchEvent stops dragging.
            // Down, up and cancel still pass through, so taps keep working.
            if (mScrollEnabled || event.getAction() != MotionEvent.ACTION_MOVE) {
                return false;
            }
            return true;
        });
    }

    @Override // androidx.appcompat.view.menu.MenuView
    public int getWindowAnimations() {
        return 0;
    }

    @Override // androidx.appcompat.view.menu.MenuView
    public void initialize(MenuBuilder menu) {
    }

    /**
     * The flag is also passed to MzRecyclerView's setOverScrollEnable.
     */
    public void setScrollEnabled(boolean flag) {
        mScrollEnabled = flag;
        setOverScrollEnable(flag);
    }
}
