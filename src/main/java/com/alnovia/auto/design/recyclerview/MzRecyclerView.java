/*
 * A RecyclerView that adds one switch for the over-scroll effect. Its constructors only chain down
 * to the three-argument super constructor, with a null attribute set and no default style.
 */
package com.alnovia.auto.design.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView whose over-scroll glow can be switched off.
 */
public class MzRecyclerView extends RecyclerView {

    public MzRecyclerView(Context context) {
        this(context, null);
    }

    public MzRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MzRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * true maps to OVER_SCROLL_ALWAYS, so the effect shows even when the content fits. false
     * removes it entirely.
     */
    public void setOverScrollEnable(boolean enable) {
        setOverScrollMode(enable ? View.OVER_SCROLL_ALWAYS : View.OVER_SCROLL_NEVER);
    }
}
