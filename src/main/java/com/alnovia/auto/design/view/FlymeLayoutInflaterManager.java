/*
 * Holds the single shared entry point for view creation and forwards every request to one static
 * DefaultInflater.
 */
package com.alnovia.auto.design.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public final class FlymeLayoutInflaterManager {
    public final static FlymeLayoutInflaterManager INSTANCE = new FlymeLayoutInflaterManager();
    private static final DefaultInflater defaultInflater = new DefaultInflater();

    private FlymeLayoutInflaterManager() {
    }

    /**
     * 负责代理inflate布局
     */
    public View createView(String name, Context context, AttributeSet attrs) {
        // The arguments arrive in (name, context, attrs) order and are passed on in (context,
        // name, attrs) order.
        return defaultInflater.createView(context, name, attrs);
    }

}
