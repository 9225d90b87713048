/*
 * A state button that inflates a subclass-chosen layout holding an icon, a title and a loading
 * indicator. Each state change resets the views to idle, then layers on loading and activated
 * looks. The text, icon and text appearances come from the attribute helper created by the parent.
 */
package com.alnovia.auto.design.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnovia.auto.design.R;

/**
 * Loading state button with an icon and a title.<br>
 * Displays a progress indicator in place of the icon while loading.<br>
 */
@SuppressLint("RestrictedApi")
public abstract class LoadingIconStateButton extends LoadingStateButton {

    private ImageView mIconView;
    private TextView mTitleView;
    private View mCircularProgressIndicator;

    public LoadingIconStateButton(Context context) {
        this(context, null);
    }

    public LoadingIconStateButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingIconStateButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // `getContentLayout()` is called during superclass construction, so an override must not
        // depend on its own subclass's fields, which are not yet initialised at this point.
        LayoutInflater.from(context).inflate(getContentLayout(), this, true);
        mIconView = findViewById(android.R.id.icon);
        mTitleView = findViewById(android.R.id.text1);
        mCircularProgressIndicator = findViewById(R.id.fa_state_loading_indicator);

        // `attrHelper` is assigned in `LoadingStateButton`'s constructor, which finishes before
        // this line, so it is non-null here.
        mIconView.setImageDrawable(getAttrHelper().getIcon());
        mTitleView.setText(getAttrHelper().getText());
        mTitleView.setTextAppearance(getAttrHelper().getNormalTextAppearance());
    }

    public abstract int getContentLayout();

    @Override
    public void onStateChanged() {
        // Resetting to idle first ensures that leaving the loading state brings back the icon and
        // the normal appearance.
        toIdle();
        if (isLoading()) {
            toLoading();
        }

        // The activated appearance is applied after the loading one, so it wins when both states
        // hold.
        if (isActivating()) {
            setActivated(true);
            mTitleView.setTextAppearance(getAttrHelper().getActivatedTextAppearance());
        }
    }

    @Override
    public void setIcon(Drawable icon) {
        // The super call stores the icon in the attribute helper; this line updates the visible
        // view.
        super.setIcon(icon);
        mIconView.setImageDrawable(icon);
    }

    @Override
    public void setText(String text) {
        super.setText(text);
        mTitleView.setText(text);
    }

    private void toIdle() {
        mCircularProgressIndicator.setVisibility(GONE);
        mIconView.setVisibility(VISIBLE);
        mTitleView.setTextAppearance(getAttrHelper().getNormalTextAppearance());
        setActivated(false);
    }

    private void toLoading() {
        mCircularProgressIndicator.setVisibility(VISIBLE);
        // `INVISIBLE` rather than `GONE` keeps the icon's space, so the layout does not shift
        // while loading.
        mIconView.setVisibility(INVISIBLE);
        mTitleView.setTextAppearance(getAttrHelper().getLoadingTextAppearance());
    }
}
