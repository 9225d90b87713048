/*
 * A composite control: a FlymeLinkageSeekbar, a title and a row of labels taken from a
 * string-array attribute, where each seek bar step stands for one label. Construction reads the
 * attributes, inflates the layout, binds the seek bar and then builds the labels. Label building
 * needs the seek bar already found and its max set. The group listens to its own seek bar: each
 * progress change marks the matching label as selected and is passed to an OnSeekBarChangeListener
 * with the group as source. Tapping a label moves the seek bar to that label's step. The label
 * holder array is shared with the seek bar, which reads label positions to size its fill.
 */
package com.alnovia.auto.design.seekbar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alnovia.auto.design.R;
import com.alnovia.auto.design.view.FlymeViewCompatKt;
import com.alnovia.auto.design.widget.FlymeSeekBar;
import com.alnovia.auto.design.widget.FlymeTextView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FlymeLinkageSeekbarViewGroup extends FrameLayout implements SeekBar.OnSeekBarChangeListener {
    private static final String TAG = "FlymeLinkageSeekbarViewGroup";
    private FlymeLinkageSeekbar mSeekBar;
    private TextViewHolder[] mBottomTextViewHolder;
    private String[] mBottomTexts;
    private String mTitle;
    private TextView titleTextView;
    private OnSeekBarChangeListener mSeekBarListener;
    private OnClickProgressChange onClickProgressChange;
    /**
     * Kept so that labels rebuilt later by addBottomText start with the current enabled state.
     */
    private boolean isEnabled = true;

    private int mProgressInset;
    private Drawable mIndicatorDrawable;
    private int mIndicatorDrawableStart;
    private ColorStateList mBottomTextColor;
    /**
     * Kept so updateUiColor can resolve the colour list again for the current theme; 0 means no
     * resource is known and the labels keep their colour.
     */
    private int mBottomTextColorResId;
    /**
     * A colour resource id, not a colour; it is applied only when updateUiColor runs.
     */
    private int mTitleTextColorId;

    public FlymeLinkageSeekbarViewGroup(Context context) {
        this(context, null);
    }

    public FlymeLinkageSeekbarViewGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlymeLinkageSeekbarViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public FlymeLinkageSeekbarViewGroup(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inflateView(attrs);
    }

    /**
     * Rebuilds the label row from scratch, with a spacer between neighbouring labels, so n labels
     * give 2n - 1 children and the first and last labels sit at the row's ends. With no texts, the
     * previous holder array (null at first) is kept and passed on again.
     */
    private void addBottomText(ColorStateList bottomTextColor) {
        LinearLayout container = findViewById(R.id.ll_container);
        container.removeAllViews();
        titleTextView = (TextView) findViewById(R.id.title);
        titleTextView.setText(mTitle);
        if (mBottomTexts != null && mBottomTexts.length > 0) {
            mBottomTextViewHolder = new TextViewHolder[mBottomTexts.length];
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            LinearLayout.LayoutParams dividerLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            dividerLayoutParams.weight = 1;
            // The weight stretches each spacer across the free width; a height of 1 keeps spacers
            // from adding height to the row.
            dividerLayoutParams.height = 1;
            int index = 0;
            for (String text : mBottomTexts) {

                FlymeTextView textView = new FlymeTextView(getContext(), null, R.style.Theme_Flyme_Auto_DayNight);
                textView.setEnabled(isEnabled);
                textView.setTextAppearance(R.style.TextAppearance_Flyme_Auto_C1);
                textView.setTextColor(bottomTextColor);
                container.addView(textView, layoutParams);
                if (index != mBottomTexts.length - 1) {
                    // 相邻文字之间添加一个按权重撑开的占位 View，使文字均匀分布
                    View divider = new View(getContext());
                    container.addView(divider, dividerLayoutParams);
                }
                // A holder's index equals the progress step its label stands for, which both
                // setTextViewSelected and the seek bar rely on.
                mBottomTextViewHolder[index] = new TextViewHolder(index, textView);
                textView.setText(text);
                index++;
            }
        }
        mSeekBar.setBottomTextViewHolder(mBottomTextViewHolder);
        // This indexes by progress, which stays within the label count because bindSeekBar set max
        // to the count minus one.
        setTextViewSelected(mSeekBar.getProgress());
    }

    /**
     * With 5 labels, max becomes 4, giving steps 0 to 4, one per label. Without labels, max stays
     * at the layout's value.
     */
    private void bindSeekBar() {
        mSeekBar = findViewById(R.id.seekBar);
        if (mBottomTexts != null && mBottomTexts.length > 0) {
            mSeekBar.setMax(mBottomTexts.length - 1);
        }
        mSeekBar.setOnSeekBarChangeListener(this);
        mSeekBar.setIndicatorDrawable(mIndicatorDrawable);
        mSeekBar.setIndicatorDrawableStart(mIndicatorDrawableStart);
        mSeekBar.setProgressInset(mProgressInset);
    }

    @SuppressLint("ResourceType")
    private void inflateView(AttributeSet attrs) {
        // Without attrs there are no texts, title or indicator, and the colour list stays null;
        // mTitleTextColorId stays 0, so updateUiColor leaves the title alone.
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.FlymeLinkageSeekBar);
            int bottomTextArrayId = typedArray.getResourceId(R.styleable.FlymeLinkageSeekBar_bottomTextArray, 0);
            if (bottomTextArrayId != 0) {
                mBottomTexts = getContext().getResources().getStringArray(bottomTextArrayId);
            }
            mTitle = typedArray.getString(R.styleable.FlymeLinkageSeekBar_android_title);
            mIndicatorDrawable = typedArray.getDrawable(R.styleable.FlymeLinkageSeekBar_indicatorDrawable);
            mIndicatorDrawableStart = typedArray.getDimensionPixelSize(R.styleable.FlymeLinkageSeekBar_indicatorDrawableStart,
                    getResources().getDimensionPixelSize(R.dimen.fa_style_seek_bar_indicator_drawable_start));
            mBottomTextColor = typedArray.getColorStateList(R.styleable.FlymeLinkageSeekBar_bottomTextColor);
            // If the attribute holds a literal colour instead of a resource, the id is 0 and
            // updateUiColor will not rebuild the labels.
            mBottomTextColorResId = typedArray.getResourceId(R.styleable.FlymeLinkageSeekBar_bottomTextColor, 0);
            if (mBottomTextColor == null) {
                mBottomTextColor = ContextCompat.getColorStateList(getContext(), R.color.text_btn_color_selector);
                mBottomTextColorResId = R.color.text_btn_color_selector;
            }
            mProgressInset = typedArray.getDimensionPixelSize(R.styleable.FlymeLinkageSeekBar_progressInset, 0);
            mTitleTextColorId = R.color.fa_label_level_1;
            typedArray.recycle();
        }
        // The layout is attached to this group and must be inflated first, because both following
        // steps find their views by id.
        LayoutInflater.from(getContext()).inflate(R.layout.fa_linkage_seekbar, this);
        bindSeekBar();
        addBottomText(mBottomTextColor);
    }
    /**
     * Walks the whole tree, deepest children included. The group itself is skipped because calling
     * setEnabled on it would re-enter the override below and never end.
     */
    private void setEnabledStateOnViews(View v, boolean enabled) {
        if (v != this) {
            v.setEnabled(enabled);
        }
        if (v instanceof ViewGroup) {
            final ViewGroup vg = (ViewGroup) v;
            for (int i = vg.getChildCount() - 1; i >= 0; i--) {
                setEnabledStateOnViews(vg.getChildAt(i), enabled);
            }
        }
    }

    /**
     * Clears every label first so exactly one stays selected; progress must be a valid holder
     * index.
     */
    private void setTextViewSelected(int progress) {
        if (mBottomTextViewHolder == null) {
            return;
        }
        for (TextViewHolder textViewHolder : mBottomTextViewHolder) {
            textViewHolder.textView.setSelected(false);
        }
        mBottomTextViewHolder[progress].textView.setSelected(true);
    }

    public FlymeSeekBar getSeekBar() {
        return mSeekBar;
    }

    /**
     * The outside listener is told first, then the matching label is selected.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (mSeekBarListener != null) {
            mSeekBarListener.onProgressChanged(this, progress, fromUser);
        }
        setTextViewSelected(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (mSeekBarListener != null) {
            mSeekBarListener.onStartTrackingTouch(this);
        }

    }

    /**
     * Tracking ends with the listener call, followed by the analytics click record for the seek
     * bar.
     */
    @Override
    @SensorsDataInstrumented
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (mSeekBarListener != null) {
            mSeekBarListener.onStopTrackingTouch(this);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Stored before the walk so labels built later match the state.
        isEnabled = enabled;
        setEnabledStateOnViews(this, enabled);
    }

    public void setOnClickProgressChange(OnClickProgressChange onClickProgressChange) {
        this.onClickProgressChange = onClickProgressChange;
    }

    /**
     * Selecting here as well keeps the label right even when the seek bar reports no change
     * because progress already had this value.
     */
    public void setProgress(int progress) {
        mSeekBar.setProgress(progress);
        setTextViewSelected(progress);
    }

    public void setSeekBarChangeListener(OnSeekBarChangeListener seekBarListener) {
        mSeekBarListener = seekBarListener;
    }

    public void setTitleTextColor(int titleTextColor) {
        mTitleTextColorId = titleTextColor;
    }

    /**
     * The three colours go to the seek bar, while label and title colours are resolved again from
     * their stored resource ids so day or night resources apply. Rebuilding the labels replaces
     * every label view and holder, along with their click listeners.
     */
    public void updateUiColor(int thumbColor, int progressColor,int textselectColor) {
        Log.d(TAG,"updateUiColor isDark"+FlymeViewCompatKt.isUiModeNight(getContext().getResources().getConfiguration()));
        if (mBottomTextColorResId > 0) {
            addBottomText(ContextCompat.getColorStateList(getContext(), mBottomTextColorResId));
        }
        if (mTitleTextColorId > 0) {
            titleTextView.setTextColor(ContextCompat.getColor(getContext(), mTitleTextColorId));
        }
        mSeekBar.updateUiColor(thumbColor, progressColor,textselectColor);
    }

    /**
     * Called only when a label is tapped, after the seek bar has moved to that label's step.
     */
    public interface OnClickProgressChange {
        void onClickProgressChange(int progress);
    }

    /**
     * Same events as the platform seek bar listener, but with this group passed as the source.
     */
    public interface OnSeekBarChangeListener {


        void onProgressChanged(FlymeLinkageSeekbarViewGroup seekBar, int progress, boolean fromUser);


        void onStartTrackingTouch(FlymeLinkageSeekbarViewGroup seekBar);


        void onStopTrackingTouch(FlymeLinkageSeekbarViewGroup seekBar);

    }

    /**
     * An inner class, not a static one, so the click listener can reach the group's seek bar and
     * onClickProgressChange.
     */
    public class TextViewHolder {
        int progress;
        FlymeTextView textView;

        public TextViewHolder(int progress, FlymeTextView textView) {
            this.progress = progress;
            this.textView = textView;


            // Setting progress in code reports fromUser as false to onProgressChanged, which also
            // updates the selection. The separate click callback lets callers tell a tap apart
            // from a drag.
            textView.setOnClickListener(v -> {
                mSeekBar.setProgress(progress);
                if(onClickProgressChange != null) {
                    onClickProgressChange.onClickProgressChange(progress);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }
}
