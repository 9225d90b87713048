/*
 * Vertical layout that wraps a single EditText and shows an error message below it, fading the
 * message and an error background in and out. The layout's own background is moved onto the
 * EditText as its normal background, and setError swaps it for the error background.
 * setErrorEnabled creates or removes the error TextView. The EditText is always placed at index 0
 * so it stays above that view. showError and hideError run 200 ms alpha animations whose listeners
 * keep mIsErrorShowed in step, and setError cancels whichever animation is running in the other
 * direction before starting its own.
 */
package com.alnovia.auto.design.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.LayoutDirection;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnovia.auto.design.R;
import com.alnovia.auto.design.animations.AnimationConst;

import java.util.Locale;

import androidx.core.view.ViewCompat;

@SuppressLint("RestrictedApi")
public class FlymeTextInputLayout extends LinearLayout {
    private EditText mEditText;
    private boolean mErrorEnabled;
    private int mErrorPaddingTop;
    /**
     * Becomes true when the show animation ends or is cancelled, and false when the hide animation
     * ends or is cancelled. While it is true, showError returns early, so setting new error text
     * only updates the message.
     */
    private boolean mIsErrorShowed;
    private TextView mErrorView;
    private ValueAnimator hideAnimator;
    private ValueAnimator showAnimator;

    /**
     * The layout's background as inflated. It is moved to the EditText, so it is null if the
     * layout had none.
     */
    private Drawable normalBackground;
    /**
     * Drawn behind the field while an error is set; its alpha is animated together with the error
     * text.
     */
    private Drawable errorBackground;
    private int errorTextAppearance;
    public FlymeTextInputLayout(Context context) {
        this(context, null);
    }

    public FlymeTextInputLayout(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.flymeTextInputLayoutStyle);
    }

    public FlymeTextInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mErrorPaddingTop = context.getResources().getDimensionPixelSize(R.dimen.fa_text_input_layout_error_margin_top);
        setOrientation(LinearLayout.VERTICAL);
        normalBackground = getBackground();

        // Attributes resolve from the XML tag first, then the theme style attribute, then the
        // default style resource.
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.FlymeTextInputLayout, defStyleAttr
                , R.style.Widget_Flyme_Auto_InputLayout);
        errorBackground = arr.getDrawable(R.styleable.FlymeTextInputLayout_errorBackground);
        errorTextAppearance = arr.getResourceId(R.styleable.FlymeTextInputLayout_errorTextAppearance,0);
        // Error support is on unless the attribute turns it off.
        boolean errorEnabled = arr.getBoolean(R.styleable.FlymeTextInputLayout_errorEnabled,true);
        arr.recycle();

        mErrorPaddingTop = context.getResources().getDimensionPixelSize(R.dimen.fa_text_input_layout_error_margin_top);
        // This runs during construction, before any inflated children are added. With error
        // support on, the error view becomes the first child and mEditText is still null, so the
        // margin copying in setErrorEnabled is skipped.
        setErrorEnabled(errorEnabled);
    }


    private void hideError(){
        if (mErrorView!=null) {
            // The fade always starts from full opacity, whatever alpha the view had, and goes to
            // 0.
            mErrorView.setAlpha(1f);
            errorBackground.setAlpha(255);

            hideAnimator = ValueAnimator.ofFloat(1f,0F).setDuration(200);
            hideAnimator.setInterpolator(AnimationConst.ALPHA_BASE_INTERPOLATOR);
            hideAnimator.addUpdateListener(animation -> {
                float alpha = (float) animation.getAnimatedValue();
                errorBackground.setAlpha((int) (255*alpha));
                mErrorView.setAlpha(alpha);
            });
            hideAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    // On Android a cancel also ends the animation, so this hides the view in both
                    // cases. When setError cancels a hide, showError makes the view visible again
                    // afterwards.
                    mIsErrorShowed = false;
                    if (mErrorView!=null) {
                        mErrorView.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                    // Also cleared on cancel, so the showError call that follows a cancelled hide
                    // is not stopped by its guard.
                    mIsErrorShowed = false;
                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
            hideAnimator.start();
        }
    }

    /**
     * Accepts only one EditText; a second one throws. The layout's background is cleared and the
     * EditText draws it instead, so the error background can be swapped in on the field alone.
     */
    private void setEditText(EditText editText) {
        if (this.mEditText != null) {
            throw new IllegalArgumentException("We already have an EditText, can only have one");
        } else {
            this.mEditText = editText;
            if (this.mEditText != null){
                setBackground(null);
                this.mEditText.setBackground(normalBackground);
                // Right alignment is applied only when the default locale is right-to-left. A
                // left-to-right locale keeps the EditText's own gravity.
                if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == LayoutDirection.RTL) {
                    this.mEditText.setGravity(Gravity.RIGHT);
                }
                this.mEditText.addTextChangedListener(new TextWatcher() {
                    public void afterTextChanged(Editable s) {
                        Editable text = mEditText.getText();
                        int numberOfCharacters = text != null ? text.length() : 0;
                    }

                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }
                });
            }
        }
    }


    /** Fades the error text and the error background in. */
    private void showError() {
        // Skipped when the error is already shown or a show fade is in progress, so repeated calls
        // do not restart it.
        if (mIsErrorShowed)return;
        if (showAnimator!=null && showAnimator.isRunning())return;

        if (mErrorView!=null) {
            // The view is made visible before the fade, and both the text and the background start
            // from alpha 0. With no error view, nothing happens.
            mErrorView.setVisibility(View.VISIBLE);
            mErrorView.setAlpha(0f);
            errorBackground.setAlpha(0);
            showAnimator = ValueAnimator.ofFloat(0f,1F).setDuration(200);
            showAnimator.setInterpolator(AnimationConst.ALPHA_BASE_INTERPOLATOR);
            showAnimator.addUpdateListener(animation -> {
                float alpha = (float) animation.getAnimatedValue();
                errorBackground.setAlpha((int) (255*alpha));
                mErrorView.setAlpha(alpha);
            });
            showAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    mIsErrorShowed = true;
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                    // Counted as shown even when cut short, so the guard and a later hide treat
                    // the error as present.
                    mIsErrorShowed = true;
                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
            showAnimator.start();
        }
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Every EditText goes to index 0, ahead of the error view that setErrorEnabled may already
        // have appended. The message therefore sits below the field whichever is added first.
        // Other children use the requested index.
        if (child instanceof EditText) {
            this.setEditText((EditText)child);
            super.addView(child, 0, params);
        } else {
            super.addView(child, index, params);
        }

    }

    public EditText getEditText(){
        return mEditText;
    }

    /**
     * Null or empty text clears the error; non-empty text first enables error support if it is
     * off, then shows the message. For example, with errors disabled, setError(null) returns at
     * once, while setError with text creates the error view first.
     */
    public final void setError( String text) {
        if (!mErrorEnabled){
            if (TextUtils.isEmpty(text)){
                return;
            }else {
                setErrorEnabled(true);
            }
        }
        if (TextUtils.isEmpty(text)) {
            if (mEditText!=null){
                mEditText.setBackground(normalBackground);
            }

            // A show fade still running is cancelled first. Its cancel callback marks the error as
            // shown, and hideError then fades from full opacity.
            if (showAnimator!=null && showAnimator.isRunning()){
                showAnimator.cancel();
            }
            hideError();
        } else {
            if (mEditText!=null){
                mEditText.setBackground(errorBackground);
            }

            if (mErrorView!=null) {
                mErrorView.setText(text);
            }


            // Cancelling a running hide marks the error as hidden, which lets showError restart
            // the fade from alpha 0 instead of returning at its guard.
            if (hideAnimator!=null && hideAnimator.isRunning()){
                hideAnimator.cancel();
            }
            showError();
        }

    }

    /**
     * Acts only on a real change, so repeated calls with the same value do nothing.
     */
    public void setErrorEnabled(boolean enabled) {
        if (this.mErrorEnabled != enabled) {
            if (enabled) {
                this.mErrorView = new TextView(getContext());
                this.mErrorView.setTextAppearance(errorTextAppearance);
                this.mErrorView.setVisibility(View.GONE);
                if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == LayoutDirection.RTL) {
                    mErrorView.setGravity(Gravity.END);
                }
                // Width -1 and height -2 are match-parent and wrap-content. The view goes through
                // the addView override and, since it is not an EditText, is appended last.
                this.addView(this.mErrorView, -1, -2);
                ViewCompat.setPaddingRelative(mErrorView,0,mErrorPaddingTop,0,0);
                if (mEditText!=null){
                    // When an EditText is already present, its left and right margins are copied
                    // so the message lines up with the field.
                    LayoutParams edtParams = (LayoutParams) mEditText.getLayoutParams();
                    LayoutParams errorParams = (LayoutParams) mErrorView.getLayoutParams();
                    errorParams.leftMargin = edtParams.leftMargin;
                    errorParams.rightMargin = edtParams.rightMargin;
                    mErrorView.setLayoutParams(errorParams);
                }
            } else {
                // Both animators are cancelled before the view is removed; otherwise an update
                // listener could still run against mErrorView after it is set to null.
                if (showAnimator!=null) showAnimator.cancel();
                if (hideAnimator!=null) hideAnimator.cancel();
                mIsErrorShowed = false;
                removeView(mErrorView);
                mErrorView = null;
            }
            mErrorEnabled = enabled;
        }
    }



}
