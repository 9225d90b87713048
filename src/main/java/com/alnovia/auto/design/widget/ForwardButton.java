/*
 * A horizontal row that inflates its own title, summary and icon views and fills them from the
 * `ForwardButton` styled attributes. The icon is hidden when no drawable exists. Pressed state is
 * forwarded to a `PressAnimationHelper` that targets the row itself. The setters change only the
 * matching child view after construction.
 */
package com.alnovia.auto.design.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.TintTypedArray;
import androidx.core.graphics.drawable.DrawableCompat;

import com.alnovia.auto.design.R;
import com.alnovia.auto.design.animations.PressAnimationHelper;
import com.google.android.material.internal.ThemeEnforcement;

/**
 * ForwardButton with a title, a summary and an optional icon.
 */
@SuppressLint("RestrictedApi")
public final class ForwardButton extends LinearLayout {
    private final FlymeTextView titleView;
    private final FlymeTextView summaryView;
    private final ImageView iconView;
    private final ImageView widgetIconView;
    private PressAnimationHelper mPressAnimationHelper;

    public ForwardButton(Context context) {
        this(context, null);
    }

    public ForwardButton(Context context, 
            AttributeSet attrs) {
        this(context, attrs, R.attr.forwardButtonStyle);
    }

    public ForwardButton(Context context, 
                         AttributeSet attrs, 
                         int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.setOrientation(LinearLayout.HORIZONTAL);
        LayoutInflater.from(this.getContext()).inflate(R.layout.fa_forward_button_content, this, true);
        this.titleView = this.findViewById(android.R.id.title);
        this.summaryView = this.findViewById(android.R.id.summary);
        this.iconView = this.findViewById(android.R.id.icon);
        this.widgetIconView = this.findViewById(R.id.widget_frame_icon);
        // `Style` defaults come from `defStyleAttr`, which is `forwardButtonStyle` when the
        // shorter constructors are used.
        TintTypedArray a = ThemeEnforcement.obtainTintedStyledAttributes(context, attrs, R.styleable.ForwardButton, defStyleAttr, 0);
        Drawable iconDrawable = a.getDrawable(R.styleable.ForwardButton_android_icon);
        String text = a.getString(R.styleable.ForwardButton_android_text);
        String summary = a.getString(R.styleable.ForwardButton_android_summary);
        // The tint is applied only when both an icon and an `iconTint` value exist.
        if (iconDrawable != null && a.hasValue(R.styleable.ForwardButton_android_iconTint)) {
            ColorStateList iconTint = a.getColorStateList(R.styleable.ForwardButton_android_iconTint);
            // A new `Drawable` is made from the constant state and then mutated, so that tinting
            // it does not change other drawables loaded from the same resource, which share that
            // state.
            Drawable.ConstantState constantState = iconDrawable.getConstantState();
            if (constantState != null) {
                iconDrawable = constantState.newDrawable();
            }

            iconDrawable = iconDrawable.mutate();
            DrawableCompat.setTintList(iconDrawable, iconTint);
        }

        // The helper must exist before any `setPressed` call, because `setPressed` dereferences
        // it.
        mPressAnimationHelper = new PressAnimationHelper(context, attrs, defStyleAttr, 0, this);
        mPressAnimationHelper.addTargetView(this, false);

        titleView.setText(text);
        summaryView.setText(summary);
        iconView.setImageDrawable(iconDrawable);
        // With no icon the view is `GONE`, so it takes no space in the row.
        iconView.setVisibility(iconDrawable == null ? GONE : VISIBLE);
        // Recycled only after every attribute has been read.
        a.recycle();
    }

    public final void setIcon(Drawable icon) {
        iconView.setImageDrawable(icon);
        iconView.setVisibility(icon == null ? GONE : VISIBLE);
    }

    @Override
    public void setPressed(boolean z) {
        super.setPressed(z);
        // The platform pressed state is updated first, then the helper is told to run its press
        // effect.
        mPressAnimationHelper.setPressed(z);
    }

    public void setPressedAlphaEnabled(boolean z) {
        mPressAnimationHelper.setPressedAlphaEnabled(z);
    }

    public final void setSummary(String summary) {
        summaryView.setText(summary);
    }

    public final void setTitle(String title) {
        titleView.setText(title);
    }
}
