/*
 * Builds a text input that combines an edit text with an optional clear icon, an optional
 * show-password toggle and a surrounding text input layout. The constructor reads two boolean
 * style attributes and then calls init, which looks up each child and wires only the ones the
 * layout supplies. After every text change, the field updates the clear icon's visibility and asks
 * the stored condition whether the input layout should show the stored error text. As a result,
 * setError and setShowErrorTextShowCondition take effect on the next edit, not at once.
 */
package com.alnovia.auto.design.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alnovia.auto.design.R;
import com.alnovia.auto.design.interf.IFlymeEdit;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class FlymeEditInputView extends FrameLayout implements IFlymeEdit {
    public static final float DISABLE_ALPHA = 0.35f;
    private EditText mEditText;
    private ImageView mCleanView;
    private FlymeTextInputLayout mTextInputLayout;
    private CheckBox mVisiblePasswordIcon;
    private OnClickListener mClickedListener;

    /**
     * Last checked state the toggle applied, compared in the listener so the input type is reset
     * only on a real change.
     */
    private boolean mPasswordChecked;
    /**
     * Read once from style attributes in the constructor, before init, which depends on both.
     */
    private final boolean mShowCleanIcon;
    private final boolean mShowVisiblePassword;
    /**
     * Defaults to a condition that is always false, so no error appears until a caller supplies a
     * condition.
     */
    private ErrorTextShowCondition mCondition = () -> false;
    /**
     * Put on the input layout only while the condition holds; a null value clears any shown error.
     */
    private String mErrorText;

    public FlymeEditInputView(@NonNull Context context) {
        this(context, null);
    }

    public FlymeEditInputView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public FlymeEditInputView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Both flags fall back to false when the attribute is absent or attrs is null.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FlymeEditInputView);
        mShowCleanIcon = typedArray.getBoolean(R.styleable.FlymeEditInputView_showCleanIcon, false);
        mShowVisiblePassword = typedArray.getBoolean(R.styleable.FlymeEditInputView_showVisiblePassword, false);
        typedArray.recycle();
        // Must follow the two flag assignments, because init and the helpers it calls read them.
        init(context);
    }

    /**
     * Called from the clear icon's click handler, so an outside listener learns that the field was
     * emptied.
     */
    private void callViewClickedListener(View view) {
        if (mClickedListener != null) {
            mClickedListener.onClick(view);
        }
    }

    private void checkCleanViewVisible() {
        if (mCleanView == null) {
            return;
        }
        // Shown only when the attribute enables it and the text has at least one character; for
        // example, empty text gives GONE even when showCleanIcon is true.
        mCleanView.setVisibility(mShowCleanIcon && mEditText.length() > 0 ? VISIBLE : GONE);
    }


    private void cleanContent() {
        if (mEditText != null) {
            // Setting empty text fires afterTextChanged, which then hides the clear icon and
            // re-evaluates the error.
            mEditText.setText("");
        }
    }

    private void initCleaView() {
        // init has already set GONE when showCleanIcon is false, so in that case no click handler
        // is ever attached.
        if (mCleanView.getVisibility() == GONE) {
            return;
        }
        checkCleanViewVisible();
        mCleanView.setOnClickListener(view -> {
            cleanContent();
            callViewClickedListener(view);
            // The auto-track helper records the click after the field is cleared and the outside
            // listener is called.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    private void initEditText() {
        // The start padding is the same in both branches; only the end padding dimension depends
        // on whether the password toggle is shown.
        if (mShowVisiblePassword) {
            mEditText.setPadding(getResources().getDimensionPixelSize(R.dimen.fa_style_edit_text_padding_horizontal), 0, getResources().getDimensionPixelSize(R.dimen.fa_edit_input_padding_end), 0);
        } else {
            mEditText.setPadding(getResources().getDimensionPixelSize(R.dimen.fa_style_edit_text_padding_horizontal), 0, getResources().getDimensionPixelSize(R.dimen.fa_edit_input_padding_end_no_eyes), 0);
        }

        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This runs for every edit, including programmatic setText such as cleanContent,
                // so the icon and the error follow the current text.
                checkCleanViewVisible();
                if (mTextInputLayout != null) {
                    // The condition is polled here; if it returns false, or the error text is
                    // null, any shown error is removed.
                    mTextInputLayout.setError(mCondition.show() ? mErrorText : null);
                }
            }
        });
    }

    private void initVisiblePasswordView() {
        // Seeds the cached state from the checkbox's starting value and applies the matching input
        // type before the listener exists.
        mPasswordChecked = mVisiblePasswordIcon.isChecked();
        setEditTextPasswordVisible(mPasswordChecked);
        mVisiblePasswordIcon.setOnCheckedChangeListener((compoundButton, checked) -> {
            if (mPasswordChecked != checked) {
                mPasswordChecked = checked;
                setEditTextPasswordVisible(checked);
            }
            // Tracking runs on every callback, even when the cached state already matched.
            SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
        });
    }

    /**
     * True shows the characters as visible-password text; false masks them. Both keep the text
     * class.
     */
    private void setEditTextPasswordVisible(boolean checked) {
        if (checked) {
            mEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            mEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
    }

    @Override
    public EditText getEditText() {
        return mEditText;
    }


    @Override
    public FlymeTextInputLayout getTextInput() {
        return mTextInputLayout;
    }

    /**
     * Inflates the layout and attaches it to this view, then wires each child only if it was
     * found. A second call would attach another inflated set of children.
     */
    public void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.fa_layout_edit_input, this, true);
        mEditText = findViewById(R.id.fa_edit_content);
        mCleanView = findViewById(R.id.fa_edit_clean);
        mVisiblePasswordIcon = findViewById(R.id.fa_visible_password);
        mTextInputLayout = findViewById(R.id.fa_edit_text_input_layout);
        if (mEditText != null) {
            initEditText();
        }
        if (mCleanView != null) {
            // Visibility is set before initCleaView, which reads it to decide whether to attach
            // the click handler.
            mCleanView.setVisibility(mShowCleanIcon ? VISIBLE : GONE);
            initCleaView();
        }
        if (mVisiblePasswordIcon != null) {
            if (mShowVisiblePassword) {
                mVisiblePasswordIcon.setVisibility(VISIBLE);
                initVisiblePasswordView();
            } else {
                // With the attribute off, the toggle is hidden and no listener is set, so the
                // input type stays as the layout defines it.
                mVisiblePasswordIcon.setVisibility(GONE);
            }
        }
    }

    @Override
    public void setError(String desc) {
        // Only stores the text; it is shown after the next text change, and only if the condition
        // returns true.
        this.mErrorText = desc;
    }

    public void setOnViewClickedListener(OnClickListener onViewClickedListener) {
        this.mClickedListener = onViewClickedListener;
    }


    @Override
    public void setShowErrorTextShowCondition(ErrorTextShowCondition errorTextShowCondition) {
        // Must not be null, because afterTextChanged calls show() on it without a check.
        mCondition = errorTextShowCondition;

    }

    /**
     * Polled after each text change to decide whether the stored error text appears.
     */
    public interface ErrorTextShowCondition {
        boolean show();
    }
}
