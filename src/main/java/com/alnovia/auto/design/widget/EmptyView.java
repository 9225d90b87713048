/*
 * Placeholder view for empty screens that inflates a content layout holding an icon, a title, a
 * second-level title and a button, centred inside this frame. Attributes supply the starting icon,
 * texts and button label, and decide which parts are shown: the title by default, the subtitle and
 * the button only when their flags are set. Afterwards the setters change texts, the icon, button
 * visibility and click handling on the stored child views, leaving the other parts as they are.
 */
package com.alnovia.auto.design.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.alnovia.auto.design.R;

public class EmptyView extends FrameLayout {

    private final ImageView mIconView;
    private final FlymeTextView mTitleTextView;
    private final FlymeStateButton mButton;
    private FlymeTextView mSecondLevelTitle;

    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyView(Context context, AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflated without a parent, so any layout params on the layout's root are dropped; the
        // wrap-content, centred params below take their place.
        View view = LayoutInflater.from(context).inflate(R.layout.fa_empty_view_content, null);

        FrameLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;

        addView(view, layoutParams);

        // The lookups come after addView, because the children are reachable through this frame
        // only once the inflated view is attached.
        mIconView = (ImageView) findViewById(android.R.id.icon);
        mTitleTextView = (FlymeTextView) findViewById(R.id.title);
        mSecondLevelTitle = (FlymeTextView) findViewById(R.id.title_level_second);
        mButton = findViewById(R.id.button4);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.EmptyView, defStyleAttr, 0);
        String title = typedArray.getString(R.styleable.EmptyView_android_title);
        String subTitle = typedArray.getString(R.styleable.EmptyView_android_subtitle);
        Drawable icon = typedArray.getDrawable(R.styleable.EmptyView_android_icon);

        boolean shouldShowButton = typedArray.getBoolean(R.styleable.EmptyView_showButton, false);
        boolean shouldShowTitle = typedArray.getBoolean(R.styleable.EmptyView_showTitle, true);
        boolean shouldShowSubTitle = typedArray.getBoolean(R.styleable.EmptyView_showSubtitle, false);

        String buttonText = typedArray.getString(R.styleable.EmptyView_buttonText);
        typedArray.recycle();

        this.mIconView.setImageDrawable(icon);
        mTitleTextView.setText(title);
        mSecondLevelTitle.setText(subTitle);
        mButton.setText(buttonText);
        // The button starts non-clickable; setOnButtonClickListener makes it clickable again,
        // because a view becomes clickable when it gets a click listener.
        mButton.setClickable(false);

        if (shouldShowButton) {
            mButton.setVisibility(VISIBLE);
        } else {
            mButton.setVisibility(GONE);
        }

        if (shouldShowTitle) {
            mTitleTextView.setVisibility(VISIBLE);
        } else {
            mTitleTextView.setVisibility(GONE);
        }

        if (shouldShowSubTitle) {
            mSecondLevelTitle.setVisibility(VISIBLE);
        } else {
            mSecondLevelTitle.setVisibility(GONE);
        }

    }

    public void setButtonShow(boolean isShow) {
        mButton.setVisibility(isShow ? VISIBLE : GONE);
    }

    public void setButtonText(String str) {
        mButton.setText(str);
    }

    public void setIconDrawable(Drawable drawable) {
        mIconView.setImageDrawable(drawable);
    }

    public void setOnButtonClickListener(OnClickListener onClickListener) {
        mButton.setOnClickListener(onClickListener);
    }

    /**
     * Sets the text only; whether the subtitle is visible still follows the showSubtitle attribute
     * read at construction.
     */
    public void setSecondLevelTitle(String str) {
        mSecondLevelTitle.setText(str);
    }

    public void setTitle(String str) {
        mTitleTextView.setText(str);
    }
}
