/*
 * A horizontal search bar that inflates its own content layout, styles its search icon, close
 * button and right-hand button from theme attributes, and sends an EditText child into an inner
 * frame. Once an EditText is captured, its focus changes and text edits feed setIconAlpha, which
 * enables and dims the search icon. Attaching to a window installs touch listeners on this view
 * and its parent so that touches focus the field and request the soft keyboard. Detaching removes
 * those listeners. The close button's hit area is widened only the first time it is made visible.
 */
package com.alnovia.auto.design.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.TextAppearanceSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alnovia.auto.design.R;
import com.alnovia.auto.design.view.FlymeViewCompatKt;

import androidx.core.graphics.drawable.DrawableCompat;

import java.util.Locale;

/**
 * 搜索视图，包含搜索图标、输入框、关闭按钮和右侧按钮
 */
@SuppressLint("RestrictedApi")
public final class FlymeSearchView extends LinearLayout {

    private final ImageView searchIconView;
    private final FrameLayout inputFrame;
    private final ImageView rightButton;
    private final ImageView closeButton;

    /**
     * Null until an EditText child arrives through addView; at most one is ever accepted.
     */
    private EditText editText;

    /**
     * Pixel sizes from dimension resources, used as the extra hit area on each side of the close
     * button.
     */
    private final int mTouchExpandHorizontal;

    private final int mTouchExpandVertical;

    /**
     * Set after the close button's hit area has been expanded, so later visibility changes do not
     * expand it again.
     */
    private boolean mHasExpandHit = false;

    /**
     * Mirrors the EditText's focus. onEditTextFocusChange writes it and setIconAlpha reads it.
     */
    private boolean hasFocus = false;

    public FlymeSearchView(Context context) {
        this(context, null);
    }

    public FlymeSearchView(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.flymeSearchViewStyle);
    }

    public FlymeSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setOrientation(HORIZONTAL);

        // Inflation with attachToRoot true must come before the findViewById calls below, which
        // look up views from this layout.
        LayoutInflater.from(getContext()).inflate(R.layout.fa_search_view_content, this, true);

        inputFrame = findViewById(R.id.input_frame);
        closeButton = findViewById(R.id.search_close_btn);
        rightButton = findViewById(R.id.search_right_btn);
        searchIconView = findViewById(R.id.fa_search_icon);

        TypedArray a = context.obtainStyledAttributes(
                attrs, R.styleable.FlymeSearchView, defStyleAttr, 0);

        Drawable searchIcon = a.getDrawable(R.styleable.FlymeSearchView_searchIcon);
        Drawable closeIcon = a.getDrawable(R.styleable.FlymeSearchView_closeIcon);
        Drawable goIcon = a.getDrawable(R.styleable.FlymeSearchView_goIcon);

        // Tint is applied only when the attribute is present. Each icon is copied through its
        // constant state and mutated, so tinting it does not change other drawables loaded from
        // the same resource.
        if (a.hasValue(R.styleable.FlymeSearchView_android_iconTint)) {
            final ColorStateList tint =
                    a.getColorStateList(R.styleable.FlymeSearchView_android_iconTint);
            if (searchIcon != null) {
                Drawable.ConstantState constantState = searchIcon.getConstantState();
                searchIcon = constantState != null
                        ? constantState.newDrawable().mutate()
                        : searchIcon.mutate();
                DrawableCompat.setTintList(searchIcon, tint);
            }
            if (closeIcon != null) {
                Drawable.ConstantState constantState = closeIcon.getConstantState();
                closeIcon = constantState != null
                        ? constantState.newDrawable().mutate()
                        : closeIcon.mutate();
                DrawableCompat.setTintList(closeIcon, tint);
            }
        }

        // A null drawable here leaves the view with no image.
        searchIconView.setImageDrawable(searchIcon);
        closeButton.setImageDrawable(closeIcon);
        rightButton.setImageDrawable(goIcon);

        a.recycle();

        mTouchExpandHorizontal = getResources().getDimensionPixelSize(
                R.dimen.fa_search_view_clear_icon_touch_region_min_width);
        mTouchExpandVertical = getResources().getDimensionPixelSize(
                R.dimen.fa_search_view_clear_icon_touch_region_min_height);

        // No EditText exists yet and hasFocus is false, so the search icon starts disabled.
        setIconAlpha();
    }

    /**
     * Does nothing when no EditText has been added. Otherwise the parent's listener focuses the
     * field, asks for the soft keyboard, and then returns the result of this view's
     * dispatchTouchEvent. The parent must be a ViewGroup, since it is cast to one.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void ensureEditTextFocus() {
        final InputMethodManager inputMethodManager =
                (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (editText != null) {
            ((ViewGroup) getParent()).setOnTouchListener((v, event) -> {
                if (!editText.hasFocus()) {
                    editText.requestFocus();
                }
                inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                return dispatchTouchEvent(event);
            });
            setOnTouchListener(new EditTextTouchListener(this, inputMethodManager));
        }
    }

    /**
     * Clears both listeners that ensureEditTextFocus set, the one on this view and the one on its
     * parent.
     */
    private void cancelEditTextFocus() {
        setOnTouchListener(null);
        ((ViewGroup) getParent()).setOnTouchListener(null);
    }

    /**
     * A second EditText throws IllegalArgumentException. A null argument skips the listener and
     * hint setup and leaves the field unset.
     */
    private void setEditText(EditText editText) {
        if (this.editText != null) {
            throw new IllegalArgumentException("We already have an EditText, can only have one");
        }
        this.editText = editText;
        if (editText != null) {
            // When the default locale is right-to-left, the input text is right-aligned.
            final int layoutDirection =
                    TextUtils.getLayoutDirectionFromLocale(Locale.getDefault());
            if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                editText.setGravity(Gravity.RIGHT);
            }
            // Focus changes go through the static helper, which updates hasFocus before
            // recomputing the icon state.
            editText.setOnFocusChangeListener((v, hasFocus) -> onEditTextFocusChange(this, v, hasFocus));
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Runs after every edit, so clearing the text of an unfocused field dims the
                    // icon again.
                    setIconAlpha();
                }
            });

            // The hint is wrapped in a span over its whole length so it uses the search hint text
            // appearance. A missing hint is left untouched.
            if (editText.getHint() != null) {
                final SpannableString searchHint = new SpannableString(editText.getHint());
                final TextAppearanceSpan textAppearanceSpan = new TextAppearanceSpan(getContext(),
                        R.style.TextAppearance_Flyme_Auto_EditText_Search_Hint);
                searchHint.setSpan(textAppearanceSpan, 0, searchHint.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                editText.setHint(searchHint);
            }

        }
    }

    private void setIconAlpha() {
        // The icon is enabled when the field is focused or holds text. For example, an unfocused
        // field holding "abc" gives true, and an unfocused empty field gives false.
        boolean hasText = editText != null && !TextUtils.isEmpty(editText.getText());
        FlymeViewCompatKt.setEnabledWithAlpha(searchIconView, hasFocus || hasText, true);
    }

    /**
     * 拦截 EditText 的添加，避免直接添加到 SearchView 中
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // An EditText goes into inputFrame at index 0, ignoring the requested index. Every other
        // child is added to this layout as usual.
        if (child instanceof EditText) {
            setEditText((EditText) child);
            inputFrame.addView(child, 0, params);
        } else {
            super.addView(child, index, params);
        }
    }

    public EditText getEditText() {
        return editText;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        ensureEditTextFocus();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelEditTextFocus();
    }

    public void setCloseButtonVisibility(int visibility) {
        this.closeButton.setVisibility(visibility);
        // Expands the hit area only on the first VISIBLE call. Hiding the button afterwards keeps
        // the expansion.
        if (visibility == View.VISIBLE && !mHasExpandHit) {
            FlymeViewCompatKt.expandHitArea(this.closeButton,
                    mTouchExpandHorizontal, mTouchExpandVertical,
                    mTouchExpandHorizontal, mTouchExpandVertical);
            mHasExpandHit = true;
        }
    }

    public void setOnCloseButtonClickListener(View.OnClickListener closeButtonOnClick) {
        this.closeButton.setOnClickListener(closeButtonOnClick);
    }

    /**
     * Focuses the search view's EditText if needed and requests the soft keyboard. It reads
     * searchView.editText without a null check, so an EditText must already be set. Returning
     * false leaves the event unconsumed.
     */
    public static boolean onEditTextTouch(
            InputMethodManager inputMethodManager, FlymeSearchView searchView, View v,
            MotionEvent event) {
        final EditText editText = searchView.editText;
        if (!editText.hasFocus()) {
            editText.requestFocus();
        }
        inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        return false;
    }

    /**
     * Stores the new focus state first, because setIconAlpha reads it.
     */
    public static void onEditTextFocusChange(FlymeSearchView searchView, View v, boolean hasFocus) {
        searchView.hasFocus = hasFocus;
        searchView.setIconAlpha();
    }
}
