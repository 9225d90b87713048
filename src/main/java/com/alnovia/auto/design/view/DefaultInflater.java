/*
 * Delegates view creation to three inflaters in turn: Android framework tags, then AndroidX
 * AppCompat tags, then Material tags. The first non-null result wins, and null comes back when
 * none of them handles the name.
 */
package com.alnovia.auto.design.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 代理默认布局创建，对已有控件进行属性改造
 * */
public final class DefaultInflater implements IFlymeLayoutInflater {
    private final AndroidViewLayoutInflater androidViewLayoutInflater = new AndroidViewLayoutInflater();
    private final AppCompatViewLayoutInflater mAppCompatViewLayoutInflater = new AppCompatViewLayoutInflater();
    private final MaterialViewLayoutInflater mMaterialViewLayoutInflater = new MaterialViewLayoutInflater();

    @Override
    public View createView(Context context, String name, AttributeSet attrs) {
        // The three inflaters match disjoint name sets, so the order of the chain does not change
        // which view is built.
        View view = androidViewLayoutInflater.createView(context, name, attrs);
        if (view == null) {
            view = mAppCompatViewLayoutInflater.createView(context, name, attrs);
            if (view == null) {
                view = mMaterialViewLayoutInflater.createView(context, name, attrs);
            }
        }
        return view;
    }

}
