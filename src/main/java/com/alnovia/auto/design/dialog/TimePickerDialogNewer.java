/*
 * Shows the library TimePicker in an AlertDialog configured entirely from a TimePickerDialogParams
 * object, which the nested Builder fills. Builder.create() passes the builder's theme and params
 * to the constructor. The constructor inflates the picker layout, sets up the positive and
 * negative buttons, and pushes 24-hour mode, hour, minute, intervals and an optional display type
 * into the picker. Unless the caller supplies a positive listener, OK runs a weakly referencing
 * listener that reports the picked time through onTimeSet, while each picker change goes to
 * onTimeChanged.
 */
package com.alnovia.auto.design.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;

import com.alnovia.auto.design.R;
import com.alnovia.auto.design.widget.TimePicker;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.lang.ref.WeakReference;

public class TimePickerDialogNewer extends AlertDialog implements TimePicker.OnTimeChangedListener {

    private static final String HOUR = "hour";
    private static final String MINUTE = "minute";
    private static final String IS_24_HOUR = "is24hour";

    private final TimePicker mTimePicker;
    private final OnTimeSetListener mTimeSetListener;

    /**
     * The same object the Builder fills; the constructor reads it once, so later changes to it are
     * not pushed into the picker.
     */
    private final TimePickerDialogParams mParams;

    /**
     * Defaults: display type 0 leaves the picker's type alone, both intervals are 1, hour and
     * minute are 0, the 24-hour view is off, and the buttons use the platform OK and Cancel
     * strings.
     */
    public static class TimePickerDialogParams {
        // 设置时分样式
        int timePickerType = 0;
        // 设置滚轮的小时、分钟间隔
        int hourInterval = 1;
        int minuteInterval = 1;
        boolean is24HourView;
        int hour;
        int minute;
        //取消,确定按钮点击监听
        DialogInterface.OnClickListener onNegativeClickListener;
        /**
         * A null positive listener makes the constructor install the default
         * OnPositiveClickListener.
         */
        DialogInterface.OnClickListener onPositiveClickListener;

        @StringRes
        int positiveButtonTextId = android.R.string.ok;
        @StringRes
        int negativeButtonTextId = android.R.string.cancel;

        OnTimeSetListener onTimeSetListener;
    }

    public TimePickerDialogNewer(Context context, @StyleRes int theme, TimePickerDialogParams params) {
        super(context, theme);
        mParams = params;

        // May be null; onTimeChanged and the default positive listener both check it before use.
        mTimeSetListener = params.onTimeSetListener;

        LayoutInflater inflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.fa_time_picker_dialog, null);
        setView(view);

        // A caller's positive listener replaces the default, so onTimeSet is then never called on
        // OK; for example, Builder.setPositiveButton(id, l) sends OK clicks only to l.
        if (params.onPositiveClickListener != null) {
            setPositiveButton(params.positiveButtonTextId, params.onPositiveClickListener);
        } else {
            setPositiveButton(params.positiveButtonTextId, new OnPositiveClickListener(this));
        }
        setNegativeButton(params.negativeButtonTextId, params.onNegativeClickListener);

        mTimePicker = view.findViewById(R.id.timePicker);
        mTimePicker.setOnTimeChangedListener(this);
        // Mode, hour and minute are set before the intervals, with the change listener already
        // registered.
        mTimePicker.setIs24HourView(params.is24HourView);
        mTimePicker.setCurrentHour(params.hour);
        mTimePicker.setCurrentMinute(params.minute);
        mTimePicker.setInterval(params.hourInterval, params.minuteInterval);

        // Zero means leave the picker's display type unchanged; any other value is passed through,
        // so setTimePickerDisplayType(2) leads to setDisplayContentType(2).
        if (params.timePickerType != 0) {
            mTimePicker.setDisplayContentType(params.timePickerType);
        }
    }

    public TimePickerDialogNewer setNegativeButton(int titleId, final OnClickListener listener) {
        setButton(BUTTON_NEGATIVE, getContext().getString(titleId), listener);
        return this;
    }

    /**
     * Unlike TimePickerDialog, the positive listener here comes from the caller.
     */
    public TimePickerDialogNewer setPositiveButton(int titleId, OnClickListener listener) {
        setButton(BUTTON_POSITIVE, getContext().getString(titleId),
                listener);
        return this;
    }

    public TimePickerDialogNewer setNeutralButton(int id, final OnClickListener listener) {
        setButton(BUTTON_NEUTRAL, getContext().getString(id), listener);
        return this;
    }

    @Override
    public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
        // Forwards each picker change, unless no OnTimeSetListener was set.
        if (mTimeSetListener != null) {
            mTimeSetListener.onTimeChanged(view, hourOfDay, minute);
        }
    }

    /**
     * Sets the hour before the minute; intervals and display type stay as they are.
     */
    public void updateTime(int hourOfDay, int minuteOfHour) {
        mTimePicker.setCurrentHour(hourOfDay);
        mTimePicker.setCurrentMinute(minuteOfHour);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Missing keys read as 0 and false, so a Bundle without them restores 0:00 with the
        // 24-hour view off.
        int hour = savedInstanceState.getInt(HOUR);
        int minute = savedInstanceState.getInt(MINUTE);
        mTimePicker.setIs24HourView(savedInstanceState.getBoolean(IS_24_HOUR));
        mTimePicker.setCurrentHour(hour);
        mTimePicker.setCurrentMinute(minute);
    }

    @Override
    public Bundle onSaveInstanceState() {
        Bundle state = super.onSaveInstanceState();
        state.putInt(HOUR, mTimePicker.getCurrentHour());
        state.putInt(MINUTE, mTimePicker.getCurrentMinute());
        state.putBoolean(IS_24_HOUR, mTimePicker.is24HourView());
        return state;
    }

    /**
     * Gives callers the picker after construction, for settings the params do not cover.
     */
    public TimePicker getTimePicker() {
        return mTimePicker;
    }

    public static class OnPositiveClickListener implements OnClickListener {
        /**
         * Weak reference back to the dialog; once it has been cleared, onClick skips the listener
         * and only tracks the click.
         */
        private WeakReference<TimePickerDialogNewer> mDialog;

        private OnPositiveClickListener(TimePickerDialogNewer timePickerDialogNewer) {
            mDialog = new WeakReference<>(timePickerDialogNewer);
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(DialogInterface dialog, int which) {
            TimePickerDialogNewer timePickerDialogNewer = mDialog.get();
            if (timePickerDialogNewer != null && timePickerDialogNewer.mTimeSetListener != null) {
                // Focus is cleared before the current hour and minute are read.
                timePickerDialogNewer.mTimePicker.clearFocus();
                timePickerDialogNewer.mTimeSetListener.onTimeSet(timePickerDialogNewer.mTimePicker,
                        timePickerDialogNewer.mTimePicker.getCurrentHour(),
                        timePickerDialogNewer.mTimePicker.getCurrentMinute());
            }
            // Tracking runs on every click, whether or not onTimeSet was called.
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
        }
    }

    public interface OnTimeSetListener {

        void onTimeChanged(TimePicker view, int hourOfDay, int minuteOfHour);

        void onTimeSet(TimePicker view, int hourOfDay, int minuteOfHour);
    }

    /**
     * Collects picker settings into its own TimePickerDialogParams and forwards the remaining
     * setters to AlertDialog.Builder; create() builds a TimePickerDialogNewer from both.
     */
    public static class Builder extends AlertDialog.Builder {

        private final TimePickerDialogParams mParams;
        /**
         * Kept because the factory in create() ignores the theme id that the base builder passes
         * and uses this one instead.
         */
        private final int mThemeResId;

        public Builder(@NonNull Context context) {
            this(context, R.style.Theme_Flyme_Auto_Dialog_Alert_DayNight);
        }

        public Builder(@NonNull Context context, @StyleRes int themeResId) {
            super(context, themeResId);
            mThemeResId = themeResId;
            // One params object per builder; every create() passes this same object, so dialogs
            // built from one builder share it.
            mParams = new TimePickerDialogParams();
        }

        @NonNull
        public Builder setTimePickerDisplayType(int timePickerType) {
            mParams.timePickerType = timePickerType;
            return this;
        }

        /**
         * The values go straight to TimePicker.setInterval in the constructor; no range check
         * happens here.
         */
        @NonNull
        public Builder setInterval(int hourInterval, int minuteInterval) {
            mParams.hourInterval = hourInterval;
            mParams.minuteInterval = minuteInterval;
            return this;
        }

        @NonNull
        public Builder setIs24HourView(boolean is24HourView) {
            this.mParams.is24HourView = is24HourView;
            return this;
        }

        @NonNull
        public Builder setHourOfDay(int hourOfDay) {
            this.mParams.hour = hourOfDay;
            return this;
        }

        @NonNull
        public Builder setMinute(int minute) {
            this.mParams.minute = minute;
            return this;
        }

        /**
         * Without this listener, the default OK listener only tracks the click.
         */
        @NonNull
        public Builder setOnTimeSetListener(OnTimeSetListener onTimeSetListener) {
            this.mParams.onTimeSetListener = onTimeSetListener;
            return this;
        }

        @NonNull
        public Builder setNegativeButton(@StringRes int negativeButtonTextId, @Nullable OnClickListener onNegativeClickListener) {
            mParams.negativeButtonTextId = negativeButtonTextId;
            mParams.onNegativeClickListener = onNegativeClickListener;
            return this;
        }

        /**
         * Changes only the text; a listener set earlier through the two-argument form stays in
         * place.
         */
        @NonNull
        public Builder setNegativeButton(@StringRes int negativeButtonTextId) {
            mParams.negativeButtonTextId = negativeButtonTextId;
            return this;
        }

        @NonNull
        public Builder setPositiveButton(@StringRes int positiveButtonTextId, @Nullable OnClickListener onPositiveClickListener) {
            mParams.positiveButtonTextId = positiveButtonTextId;
            mParams.onPositiveClickListener = onPositiveClickListener;
            return this;
        }

        /**
         * Changes only the text, so an earlier positive listener still replaces the default one.
         */
        @NonNull
        public Builder setPositiveButton(@StringRes int positiveButtonTextId) {
            mParams.positiveButtonTextId = positiveButtonTextId;
            return this;
        }

        /**
         * Uses the base create(factory), passing a factory that builds the dialog from mThemeResId
         * and mParams rather than from its own arguments.
         */
        @Override
        public TimePickerDialogNewer create() {
            return create((context, themeResId) -> new TimePickerDialogNewer(context, mThemeResId, mParams));
        }

        /**
         * These overrides forward to the base builder and return Builder, so chained calls keep
         * the picker setters available.
         */
        @NonNull
        @Override
        public Builder setTitle(@StringRes int titleId) {
            super.setTitle(titleId);
            return this;
        }

        @NonNull
        @Override
        public Builder setTitle(@Nullable CharSequence title) {
            super.setTitle(title);
            return this;
        }

        @NonNull
        @Override
        public Builder setMessage(@StringRes int messageId) {
            super.setMessage(messageId);
            return this;
        }

        @NonNull
        @Override
        public Builder setMessage(@Nullable CharSequence message) {
            super.setMessage(message);
            return this;
        }

        @NonNull
        @Override
        public Builder setXOffset(int xOffset) {
            super.setXOffset(xOffset);
            return this;
        }

        @NonNull
        @Override
        public Builder setYOffset(int yOffset) {
            super.setYOffset(yOffset);
            return this;
        }

        @NonNull
        @Override
        public Builder setGravity(int gravity) {
            super.setGravity(gravity);
            return this;
        }

        @NonNull
        @Override
        public Builder setCancelable(boolean cancelable) {
            super.setCancelable(cancelable);
            return this;
        }

        @NonNull
        @Override
        public Builder setCanceledOnTouchOutside(boolean cancel) {
            super.setCanceledOnTouchOutside(cancel);
            return this;
        }

        @NonNull
        @Override
        public Builder setIcon(int iconId) {
            super.setIcon(iconId);
            return this;
        }

        @NonNull
        @Override
        public Builder setIcon(@Nullable Drawable icon) {
            super.setIcon(icon);
            return this;
        }

        @NonNull
        @Override
        public Builder setOnDismissListener(@Nullable OnDismissListener onDismissListener) {
            super.setOnDismissListener(onDismissListener);
            return this;
        }

        /**
         * Unlike MediumDialogBuilder, which stores this flag in its own params, this forwards it
         * to the base builder.
         */
        @NonNull
        @Override
        public Builder showCloseIcon(boolean showCloseIcon) {
            super.showCloseIcon(showCloseIcon);
            return this;
        }
    }

}
