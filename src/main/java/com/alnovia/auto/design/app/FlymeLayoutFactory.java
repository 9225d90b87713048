/*
 * Sends every view creation request from the LayoutInflater to the shared
 * FlymeLayoutInflaterManager instance, passing name, context and attributes unchanged. Both
 * Factory2 callbacks go through one private helper.
 */
package com.alnovia.auto.design.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.alnovia.auto.design.view.FlymeLayoutInflaterManager;

/**
 * support flyme view
 */

public final class FlymeLayoutFactory implements LayoutInflater.Factory2 {

    private View createView(String name, Context context, AttributeSet attrs){
        return FlymeLayoutInflaterManager.INSTANCE.createView(name,context,attrs);
    }

    /**
     * The parent view is dropped, so the created view cannot depend on its container.
     */
    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        return createView(name,context,attrs);
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return createView(name,context,attrs);
    }
}
