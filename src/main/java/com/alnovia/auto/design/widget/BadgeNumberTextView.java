/*
 * Text view that shows a positive count as a badge on a rounded, solid-colour background built in
 * code. The constructor reads colour, corner radius and starting number from attributes, falling
 * back to library resources, then builds the background and passes the number through setNumber.
 * Changing the colour or radius rebuilds the same drawable. Outside setText calls are swallowed,
 * so the visible text changes only through setNumber, which writes through the superclass with the
 * buffer type last given to setBufferType.
 */
package com.alnovia.auto.design.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.alnovia.auto.design.R;
import com.alnovia.auto.design.interf.IFlymeBadge;

public class BadgeNumberTextView extends AppCompatTextView implements IFlymeBadge {

    private static final String TAG = "BadgeNumberTextView";
    /**
     * Any count at or above this value is shown as the fixed cap string instead of digits.
     */
    private final int MAX_NUM = 100;
    private final String MAX_RESULT = "99+";

    private int mCornerRadius;
    private int mBackgroundColor;
    private int mNumber;
    /**
     * Created once and reused; each rebuild updates its colour and radius and sets it as the
     * background again.
     */
    private GradientDrawable mBackgroundDrawable;
    /**
     * Stored instead of applied at once, because setText ignores its input; it takes effect on the
     * next setNumber.
     */
    private BufferType mBufferType = BufferType.NORMAL;

    public BadgeNumberTextView(Context context) {
        this(context, null);
    }

    public BadgeNumberTextView(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.badgeNumberTextViewStyle);
    }

    public BadgeNumberTextView(Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BadgeNumberTextView,
                defStyleAttr, 0);

        mBackgroundColor = ta.getColor(R.styleable.BadgeNumberTextView_faBackgroundColor,
                context.getResources().getColor(R.color.fa_badge_number_default_background_color));
        mCornerRadius = ta.getDimensionPixelOffset(R.styleable.BadgeNumberTextView_faCornerRadius,
                context.getResources().getDimensionPixelOffset(R.dimen.fa_badge_number_corner_radius));
        mNumber = ta.getInt(R.styleable.BadgeNumberTextView_badgeNumber, 0);

        ta.recycle();

        generateBackgroundDrawable();
        setNumber(mNumber);

    }

    private void generateBackgroundDrawable() {

        if (mBackgroundDrawable == null) {
            mBackgroundDrawable = new GradientDrawable();
        }
        mBackgroundDrawable.setColor(mBackgroundColor);
        mBackgroundDrawable.setCornerRadius(mCornerRadius);

        setBackgroundDrawable(mBackgroundDrawable);
    }

    @Override
    public int getBackgroundColor() {
        return mBackgroundColor;
    }

    @Override
    public int getCornerRadius() {
        return mCornerRadius;
    }

    @Override
    public int getNumber() {
        return mNumber;
    }

    @Override
    public void setBackgroundColor(int color) {

        mBackgroundColor = color;
        generateBackgroundDrawable();
    }

    /**
     * Ignores all text passed in, including the one-argument setText that delegates here, so
     * nothing but setNumber can overwrite the badge text.
     */
    @Override
    @Deprecated
    public void setText(CharSequence text, BufferType type) {

    }

    /**
     * The type only affects text written afterwards by setNumber.
     */
    @Override
    public void setBufferType(BufferType type) {
        mBufferType = type;
    }

    @Override
    public void setCornerRadius(int radii) {

        mCornerRadius = radii;
        generateBackgroundDrawable();
    }

    @Override
    public void setNumber(int num) {

        mNumber = num;

        // Example: 5 shows "5", 99 shows "99", and 100 or 250 shows "99+"; zero or a negative
        // number is stored but leaves the text already shown unchanged.
        if (mNumber > 0 && mNumber < MAX_NUM) {

            super.setText(String.valueOf(mNumber), mBufferType);
        } else if (mNumber >= MAX_NUM) {

            super.setText(MAX_RESULT, mBufferType);
        }

    }
}
