/*
 * A composite Android button that inflates its own text, icon, circular loading indicator and seek
 * bar as children and switches among idle, activated, loading and progressing looks. Colors, shape
 * and size come from styled attributes in the constructor, and the shared BgDrawable is attached
 * as the background once the view reaches a window. Every change of state flags goes through
 * onStateChanged, which first resets the children to idle and then layers the active looks on top.
 * In the progressing state the seek bar fills the whole button, and a gradient span colors the
 * label so that the text over the filled part differs from the rest.
 */
package com.alnovia.auto.design.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.TintTypedArray;

import com.alnovia.auto.design.R;
import com.alnovia.auto.design.interf.IFlymeButton;
import com.alnovia.auto.design.progress.FlymeCircularProgress;
import com.alnovia.auto.design.theme.ThemeOverlay;
import com.alnovia.auto.design.view.BgDrawable;
import com.google.android.material.internal.ThemeEnforcement;

@SuppressLint("RestrictedApi")
public final class FlymeStateButton extends LoadingStateButton implements IFlymeButton.ProgressSupportable {

    /**
     * Bit in the superclass state flags that marks the progressing state (value 4); it is tested
     * and toggled alongside whatever other bits getStateFlags holds.
     */
    private static final int STATE_PROGRESSING = 1 << 2;
    /**
     * One drawable holds the background color, shape, stroke and alpha; every color setter below
     * writes into it rather than into the view background directly.
     */
    private BgDrawable bgDrawable = new BgDrawable();
    private final FlymeTextView textView;
    private final FlymeCircularProgress loadingIndicator;
    private final ImageView iconView;
    private final FlymeSeekBar seekBar;
    /**
     * Used as the baseline in setActivated and setContentColor: a content color equal to it is
     * treated as not user-specified.
     */
    private int defaultColor;
    private int defaultContentColor;
    private int contentColor;
    private final int progressedTextColor;
    private Integer progressLeftTextColor;
    private int activatedBgColor;
    private int bgColor;
    private int activatedContentColor;
    private int btSize;
    private boolean isActivated;
    private int seekbarBgColor;
    /**
     * Created once in initAttr and reused for every gradient label; its position and end color are
     * mutated in place as progress and state change.
     */
    private LinearGradientForegroundSpan progressTextSpan;
    private int bgType;

    public FlymeStateButton(Context context) {
        this(context, null);
    }

    public FlymeStateButton(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.stateButtonStyle);
    }

    @SuppressLint("ClickableViewAccessibility")
    public FlymeStateButton(Context context, AttributeSet attrs, int defStyleAttr) {
        // The context is wrapped in the theme overlay before super, so the inflation and attribute
        // reads below resolve against the overlaid theme.
        super(ThemeOverlay.wrap(context, R.attr.stateButtonThemeOverlay, attrs, defStyleAttr, 0), attrs, defStyleAttr);
        final LayoutInflater inflater = LayoutInflater.from(getContext());
        // Attaching to this makes the children exist before the findViewById calls that follow.
        inflater.inflate(R.layout.fa_state_button_content, this, true);

        textView = findViewById(android.R.id.text1);
        iconView = findViewById(android.R.id.icon);
        seekBar = findViewById(R.id.fa_state_btn_progress);
        loadingIndicator = findViewById(R.id.fa_state_loading_indicator);

        StateButtonAttrHelper attr = getAttrHelper();

        textView.setText(attr.getText());
        textView.setVisibility(TextUtils.isEmpty(attr.getText()) ? GONE : VISIBLE);

        if (attr.getIcon() == null) {
            iconView.setVisibility(GONE);
        } else {
            iconView.setVisibility(VISIBLE);
            iconView.setImageDrawable(attr.getIcon());
        }

        // Normal appearance first; the size switch in initAttr may replace it with the small,
        // normal or large style.
        textView.setTextAppearance(attr.getNormalTextAppearance());
        TintTypedArray typedArray =
                ThemeEnforcement.obtainTintedStyledAttributes(getContext(),
                        attrs,
                        R.styleable.FlymeStateButton,
                        defStyleAttr,
                        0);

        // The theme array is read only for the label color fallback and is recycled at once,
        // unlike typedArray, which initAttr recycles.
        TypedArray themeTypedArray = getContext().obtainStyledAttributes(attrs, R.styleable.FlymeTheme, defStyleAttr, 0);
        defaultColor = getResources().getColor(R.color.fa_state_button_default_bg_color);
        defaultContentColor = themeTypedArray.getColor(R.styleable.FlymeTheme_colorLabelLevel1, getResources().getColor(R.color.text_btn_color_selector));
        themeTypedArray.recycle();
        contentColor = typedArray.getColor(R.styleable.FlymeStateButton_contentColor, defaultContentColor);
        progressedTextColor = typedArray.getColor(R.styleable.FlymeStateButton_progressedTextColor, defaultContentColor);
        // When the attribute is absent, the left-of-progress color falls back to contentColor,
        // which itself falls back to defaultContentColor.
        progressLeftTextColor = typedArray.getColor(R.styleable.FlymeStateButton_progressLeftTextColor, contentColor);
        bgColor = typedArray.getColor(R.styleable.FlymeStateButton_bgColor, defaultColor);
        activatedBgColor = typedArray.getColor(R.styleable.FlymeStateButton_bgActiveColor, getResources().getColor(R.color.fa_brand_color_main_fill));
        activatedContentColor = typedArray.getColor(R.styleable.FlymeStateButton_activatedContentColor, getResources().getColor(R.color.fa_state_button_fix_content_color));
        bgDrawable.setBgColor(bgColor);
        seekbarBgColor = typedArray.getColor(R.styleable.FlymeStateButton_bgSeekbar, getResources().getColor(R.color.transparent));
        seekBar.setBackgroundColor(seekbarBgColor);

        // initAttr recycles typedArray, so nothing after this call may read from it.
        initAttr(typedArray, contentColor);
        setClipToOutline(true);
        setClipToPadding(false);

    }

    /**
     * Wraps the whole text in the shared progress span; the span object is not copied, so every
     * label built here follows the same position and colors.
     */
    private SpannableStringBuilder getGradientSpan(String text) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        ssb.setSpan(progressTextSpan, 0, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    /**
     * Picks the colors for background, text, icon and indicator: the activated set, the configured
     * contentColor, or the default label color with the brand fill for the loading indicator.
     */
    private void initActiveView(boolean userSpecialContentColor) {
        if (isActivated) {
            bgDrawable.setBgColor(activatedBgColor);
            textView.setTextColor(activatedContentColor);
            loadingIndicator.setIndicatorColor(activatedContentColor);
            iconView.setColorFilter(activatedContentColor);
        } else {
            if (userSpecialContentColor) {
                bgDrawable.setBgColor(bgColor);
                textView.setTextColor(contentColor);
                iconView.setColorFilter(contentColor);
                loadingIndicator.setIndicatorColor(contentColor);
            } else {
                bgDrawable.setBgColor(bgColor);
                textView.setTextColor(defaultContentColor);
                loadingIndicator.setIndicatorColor(getResources().getColor(R.color.fa_brand_color_main_fill));
                iconView.setColorFilter(defaultContentColor);
            }
        }
    }

    /**
     * Reads the remaining styled attributes in a fixed order: activation and the span, loading,
     * stroke, shape, size, then the final color pass.
     */
    private void initAttr(TintTypedArray typedArray, int contentColor) {
        isActivated = typedArray.getBoolean(R.styleable.FlymeStateButton_android_state_activated, false);
        // onStateChanged reads progressTextSpan, so the span is built before any state change is
        // requested below.
        progressTextSpan = new LinearGradientForegroundSpan(textView, progressedTextColor, progressLeftTextColor != null ? progressLeftTextColor : contentColor);
        setActivating(isActivated);

        // Loading is only set when the attribute is present, leaving the superclass default
        // otherwise.
        if (typedArray.hasValue(R.styleable.FlymeStateButton_isLoading)) {
            setLoading(typedArray.getBoolean(R.styleable.FlymeStateButton_isLoading, false));
        }
        bgType = typedArray.getInt(R.styleable.FlymeStateButton_buttonType, 0);
        btSize = typedArray.getInt(R.styleable.FlymeStateButton_buttonSize, 0);
        // The stroke width defaults to 0 when only the stroke color is given.
        if (typedArray.hasValue(R.styleable.FlymeStateButton_bgStrokeColor)) {
            bgDrawable.setOutLineStroke(typedArray.getColor(R.styleable.FlymeStateButton_bgStrokeColor, 0), typedArray.getDimensionPixelOffset(R.styleable.FlymeStateButton_bgStrokeSize, 0));
        }
        // 0: rounded corners, 1: oral, 2: double oral
        switch (bgType) {
            // Values of buttonType other than 0, 1 or 2 leave the drawable's shape untouched.
            case 2:
                bgDrawable.initDoubleOralShape(this);
                break;
            case 1:
                bgDrawable.initOralShape();
                break;
            case 0:
                // Corner radius falls back to the standard dimension when bgRadius is absent.
                bgDrawable.setRadius(typedArray.getDimensionPixelOffset(R.styleable.FlymeStateButton_bgRadius, getResources().getDimensionPixelSize(R.dimen.fa_state_button_corner_radius)));
                break;
        }
        // 0: normal, 1: small, 2: large
        switch (btSize) {
            case 1:

                int verticalPadding, horizontalPadding;
                textView.setTextAppearance(R.style.TextAppearance_Flyme_StateButtonText_Small);
                initIconsSize(R.dimen.fa_state_button_icon_size_small, iconView);
                initIconsSize(R.dimen.fa_circular_progress_size_small, loadingIndicator);
                setMinimumHeight(getResources().getDimensionPixelOffset(R.dimen.fa_style_state_button_small_min_height));
                setMinimumWidth(getResources().getDimensionPixelOffset(R.dimen.fa_style_state_button_small_min_width));
                verticalPadding = getResources().getDimensionPixelOffset(R.dimen.fa_style_state_button_small_padding_vertical);
                horizontalPadding = getResources().getDimensionPixelOffset(R.dimen.fa_style_state_button_small_padding_horizontal);
                setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
                break;
            case 2:
                textView.setTextAppearance(R.style.TextAppearance_Flyme_StateButtonText_Large);
                initIconsSize(R.dimen.fa_state_button_icon_size_large, iconView);
                initIconsSize(R.dimen.fa_circular_progress_size_large, loadingIndicator);
                setMinimumHeight(getResources().getDimensionPixelOffset(R.dimen.fa_style_state_button_large_min_height));
                setMinimumWidth(getResources().getDimensionPixelOffset(R.dimen.fa_style_state_button_large_min_width));
                verticalPadding = getResources().getDimensionPixelOffset(R.dimen.fa_style_state_button_large_padding_vertical);
                horizontalPadding = getResources().getDimensionPixelOffset(R.dimen.fa_style_state_button_large_padding_horizontal);
                setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
                break;
            case 0:
                textView.setTextAppearance(R.style.TextAppearance_Flyme_StateButtonText);
                initIconsSize(R.dimen.fa_state_button_icon_size, iconView);
                initIconsSize(R.dimen.fa_circular_progress_size_normal, loadingIndicator);
                setMinimumHeight(getResources().getDimensionPixelOffset(R.dimen.fa_style_state_button_min_height));
                setMinimumWidth(getResources().getDimensionPixelOffset(R.dimen.fa_style_state_button_min_width));
                verticalPadding = getResources().getDimensionPixelOffset(R.dimen.fa_style_state_button_padding_vertical);
                horizontalPadding = getResources().getDimensionPixelOffset(R.dimen.fa_style_state_button_padding_horizontal);
                setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
                break;
        }
        // Runs last so the colors override anything the text appearances above set; hasValue
        // distinguishes an explicit contentColor from the fallback.
        initActiveView(typedArray.hasValue(R.styleable.FlymeStateButton_contentColor));
        typedArray.recycle();
    }

    /**
     * Makes the view square; it relies on layout params already set by inflation, otherwise
     * getLayoutParams returns null.
     */
    private void initIconsSize(int resId, View view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = getResources().getDimensionPixelOffset(resId);
        layoutParams.height = getResources().getDimensionPixelOffset(resId);
        view.setLayoutParams(layoutParams);
    }

    @Override
    public int getProgress() {
        return seekBar.getProgress();
    }

    @Override
    public boolean isActivated() {
        return isActivated;
    }


    /**
     * True only while the progressing bit is set, regardless of the loading or activating state.
     */
    @Override
    public boolean isProgressing() {
        return (getStateFlags() & STATE_PROGRESSING) != 0;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The background drawable is bound to the view only once it is attached.
        bgDrawable.targetDrawable(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Every touch is intercepted, so the child views, including the seek bar, never receive
        // touch events; the button handles all input itself.
        return true;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        if (seekBar.getVisibility() != GONE) {
            // The seek bar is placed at the top-left corner and spans the full measured button,
            // ignoring padding, so it acts as a fill behind the content.
            seekBar.layout(0, 0, seekBar.getMeasuredWidth(), seekBar.getMeasuredHeight());
        }
        // The span position depends on the text view's laid-out left edge, so it is recomputed
        // after every layout.
        updateProgressTextPosition(seekBar.getProgress());
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // After the superclass sizes the button, the seek bar is measured to exactly the same
        // width and height.
        int widthSpec = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        int heightSpec = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
        seekBar.measure(widthSpec, heightSpec);
    }

    @Override
    public void onStateChanged() {
        // Starts from the idle look each time, so the blocks below only add to it; the last text
        // appearance applied wins (normal, then activated, loading, progress).
        toIdleState();
        StateButtonAttrHelper attr = getAttrHelper();

        loadingIndicator.setActivated(isActivating());

        if (isActivating()) {
            textView.setTextAppearance(attr.getActivatedTextAppearance());
        }

        if (isLoading()) {
            seekBar.setVisibility(GONE);
            textView.setVisibility(GONE);
            iconView.setVisibility(GONE);
            loadingIndicator.setVisibility(VISIBLE);

            textView.setTextAppearance(attr.getLoadingTextAppearance());
        }

        // Checked after loading, so if both flags are set, the progressing visibility settings
        // replace the loading ones.
        if (isProgressing()) {
            seekBar.setVisibility(VISIBLE);
            textView.setVisibility(TextUtils.isEmpty(attr.getText()) ? GONE : VISIBLE);
            iconView.setVisibility(GONE);
            loadingIndicator.setVisibility(GONE);

            textView.setTextAppearance(attr.getProgressTextAppearance());
        } else {
            // Outside progressing, the plain attribute text replaces any gradient span left in the
            // label.
            textView.setText(getAttrHelper().getText());
        }
        // The right-hand gradient color tracks the label's current state color when no explicit
        // left color exists, with transparent as the fallback.
        progressTextSpan.setEndColor(progressLeftTextColor != null ? progressLeftTextColor : textView.getTextColors().getColorForState(textView.getDrawableState(), Color.TRANSPARENT));
        setActivated(isActivating());
    }

    /**
     * 禁用状态，背景透明度变为 89/255
     *
     * @param enabled 是否可用
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        bgDrawable.setAlpha(enabled ? 255 : 89);
    }

    /**
     * 不推荐的 使用 setActivating 替代
     *
     * @param activated 是否为激活
     */
    @Deprecated
    @Override
    public void setActivated(boolean activated) {
        isActivated = activated;
        // A contentColor still equal to the default picks the default branch, which gives the
        // loading indicator the brand fill.
        initActiveView(contentColor != defaultContentColor);
    }

    public void setActivatedBgColor(int activatedBgColor) {
        this.activatedBgColor = activatedBgColor;
        // The activating flag from the superclass decides here, while setActivatedContentColor
        // checks the local isActivated field.
        if (isActivating()) {
            bgDrawable.setColor(activatedBgColor);
        }
    }

    public void setActivatedContentColor(int activatedContentColor) {
        this.activatedContentColor = activatedContentColor;
        if (isActivated) {
            textView.setTextColor(activatedContentColor);
            iconView.setColorFilter(activatedContentColor);
            loadingIndicator.setIndicatorColor(activatedContentColor);
        }
    }


    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
        if (!isActivated) {
            bgDrawable.setColor(bgColor);
        }
    }

    public void setContentColor(int contentColor) {
        this.contentColor = contentColor;
        // initActiveView already recolors the children; the block below also covers the default
        // branch, where the indicator would otherwise keep the brand fill instead of contentColor.
        initActiveView(contentColor != defaultContentColor);
        if (!isActivated) {
            textView.setTextColor(contentColor);
            iconView.setColorFilter(contentColor);
            loadingIndicator.setIndicatorColor(contentColor);
        }
    }

    @Override
    public void setIcon(Drawable icon) {
        super.setIcon(icon);
        // The superclass stores the icon; the view here is hidden for a null icon so it takes no
        // space.
        iconView.setVisibility(icon == null ? GONE : VISIBLE);
        iconView.setImageDrawable(icon);
    }

    @Override
    public void setMax(int max) {
        seekBar.setMax(max);
    }

    @Override
    public void setMin(int min) {
        seekBar.setMin(min);
    }

    @Override
    public void setProgress(int progress) {
        seekBar.setProgress(progress);
        // Only the span position moves here; the label shows it the next time the text is drawn.
        updateProgressTextPosition(progress);
    }


    @Override
    public void setProgress(int progress, boolean fromUser) {
        seekBar.setProgress(progress, fromUser);
        updateProgressTextPosition(progress);
    }

    @Override
    public void setProgressing(boolean progressing) {
        // Entering progressing clears loading and activating first and wraps the current label
        // text in the gradient span.
        if (progressing) {
            setLoading(false);
            setActivating(false);
            textView.setText(getGradientSpan(textView.getText().toString()));
        }
        // The update runs only when the stored bit differs from the request, for example bit clear
        // and progressing true gives true == true, so repeated calls with the same value skip
        // onStateChanged.
        if ((getStateFlags() & STATE_PROGRESSING) == 0 == progressing) {
            setStateFlags(getStateFlags() & ~STATE_PROGRESSING | (progressing ? STATE_PROGRESSING : 0));
            onStateChanged();
        }
    }

    @Override
    public void setText(String text) {
        super.setText(text);
        // While progressing, new text is wrapped in the gradient span so the split coloring
        // continues.
        textView.setText(isProgressing() ? getGradientSpan(text) : text);
        // The label is hidden when it is empty, or while loading unless progressing is also set.
        textView.setVisibility(isLoading() && !isProgressing() || TextUtils.isEmpty(textView.getText()) ? GONE : VISIBLE);
    }

    /**
     * Resets the children to the idle look; the icon is only turned visible when one exists and is
     * otherwise left as it was.
     */
    private void toIdleState() {
        loadingIndicator.setVisibility(GONE);
        textView.setVisibility(TextUtils.isEmpty(textView.getText()) ? GONE : VISIBLE);

        StateButtonAttrHelper attr = getAttrHelper();
        if (attr.getIcon() != null) {
            iconView.setVisibility(VISIBLE);
        }

        seekBar.setVisibility(GONE);

        textView.setTextAppearance(attr.getNormalTextAppearance());
        iconView.setImageDrawable(attr.getIcon());
    }

    private void updateProgressTextPosition(int progress) {
        float maxWidth = getMeasuredWidth();
        // Maps progress to a pixel offset within the label's content, measured from the button's
        // left edge. For example, max 100, progress 50 and width 300 give 150; with a parent left
        // of 40, text left 0 and padding 10 the position is 100. Negative results clamp to 0.
        int position = Math.max(0, (int) (progress / (float) seekBar.getMax() * maxWidth - ((View) textView.getParent()).getLeft() - textView.getLeft() - textView.getPaddingLeft()));
        progressTextSpan.setPosition(position);
    }


    /**
     * Non-static, and it keeps the label view so it can size the gradient from that view's
     * measured width on each draw.
     */
    public class LinearGradientForegroundSpan extends CharacterStyle implements UpdateAppearance {

        private int startColor, endColor;
        private float mPosition;
        private TextView mTextView;


        public float getPosition() {
            return mPosition;
        }

        public LinearGradientForegroundSpan(TextView textView, int startColor, int endColor) {
            this.mTextView = textView;
            this.startColor = startColor;
            this.endColor = endColor;

        }

        public void setEndColor(int endColor) {
            this.endColor = endColor;
        }

        public void setPosition(int position) {
            mPosition = position;
        }

        @Override
        public void updateDrawState(TextPaint paint) {
            // The gradient spans the label width minus its right padding, starting at x 0 in the
            // text's coordinates.
            float width = mTextView.getMeasuredWidth() - mTextView.getPaddingRight();
            // Duplicated colors at the same stop make a hard edge instead of a blend. For example,
            // width 200 and position 100 give stops 0, 0.5, 0.5 and 1: startColor up to x 100,
            // endColor after it.
            int[] colors = new int[]{startColor, startColor, endColor, endColor};
            float[] positions = new float[]{0, mPosition / width, mPosition / width, 1};
            // A new shader is built on every draw, so position and color changes take effect
            // without rebuilding the span.
            LinearGradient linearGradient = new LinearGradient(0, 0, width, 0, colors, positions, Shader.TileMode.REPEAT);
            paint.setShader(linearGradient);
        }
    }
}
