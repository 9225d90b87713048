/*
 * Contract for inflaters that build a skinned view, or return null.
 */
package com.alnovia.auto.design.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 实现皮肤化逻辑处理
 * */
interface IFlymeLayoutInflater {

    View createView(Context context, String name, AttributeSet attrs);
}
