/*
 * Shows the library TimePicker from an inflated layout inside an AlertDialog, with OK and Cancel
 * buttons added in the constructor. Each picker change is passed to
 * OnTimeSetListener.onTimeChanged. The OK listener reaches the dialog only through a weak
 * reference: it clears picker focus, reports the hour and minute through onTimeSet, and then
 * tracks the click through SensorsDataAutoTrackHelper. Hour, minute and 24-hour mode are saved to
 * and restored from the instance-state Bundle.
 */
package com.alnovia.auto.design.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.alnovia.auto.design.R;
import com.alnovia.auto.design.widget.TimePicker;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.lang.ref.WeakReference;

@Deprecated
public class TimePickerDialog extends AlertDialog implements TimePicker.OnTimeChangedListener {

    /**
     * Keys shared by onSaveInstanceState and onRestoreInstanceState; both must use the same
     * strings.
     */
    private static final String HOUR = "hour";
    private static final String MINUTE = "minute";
    private static final String IS_24_HOUR = "is24hour";

    private final TimePicker mTimePicker;
    private OnTimeSetListener mTimeSetListener;

    public TimePickerDialog(Context context, OnTimeSetListener listener,
                            int hourOfDay, int minute, boolean is24HourView) {
        this(context, 0, listener, hourOfDay, minute, is24HourView);
    }

    public TimePickerDialog(Context context, int themeResId, OnTimeSetListener listener,
                            int hourOfDay, int minute, boolean is24HourView) {
        super(context, themeResId);
        mTimeSetListener = listener;
        LayoutInflater inflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.fa_time_picker_dialog, null);
        setView(view);

        // OK gets the listener that reports through onTimeSet; Cancel has no listener.
        setPositiveButton(android.R.string.ok);
        setNegativeButton(android.R.string.cancel, null);

        mTimePicker = (TimePicker) view.findViewById(R.id.timePicker);
        mTimePicker.setOnTimeChangedListener(this);
        mTimePicker.setIs24HourView(is24HourView);
        mTimePicker.setCurrentHour(hourOfDay);
        mTimePicker.setCurrentMinute(minute);
        // Sets the base field mSticky to true, the value setCancelable(true) would record, without
        // calling the base setCancelable.
        mSticky = true;
    }

    public TimePickerDialog setNegativeButton(int titleId, final OnClickListener listener) {
        setButton(BUTTON_NEGATIVE, getContext().getString(titleId), listener);
        return this;
    }

    /**
     * Always installs a new OnPositiveClickListener; this method takes no caller listener.
     */
    public TimePickerDialog setPositiveButton(int titleId) {
        setButton(BUTTON_POSITIVE, getContext().getString(titleId),
            new OnPositiveClickListener(this));
        return this;
    }

    public TimePickerDialog setNeutralButton(int id, final OnClickListener listener) {
        setButton(BUTTON_NEUTRAL, getContext().getString(id), listener);
        return this;
    }

    public void setTimePickerDisplayType(int mode) {
        mTimePicker.setDisplayContentType(mode);
    }

    public void setInterval(int hourInterval, int minuteInterval) {
        mTimePicker.setInterval(hourInterval, minuteInterval);
    }

    @Override
    public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
        if (mTimeSetListener != null) {
            mTimeSetListener.onTimeChanged(view, hourOfDay, minute);
        }
    }

    public void updateTime(int hourOfDay, int minuteOfHour) {
        mTimePicker.setCurrentHour(hourOfDay);
        mTimePicker.setCurrentMinute(minuteOfHour);
    }

    /**
     * This override and setCancelable record the flag in a base field before calling the base
     * method.
     */
    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        mCanceledOnTouchOutside = cancel;
        super.setCanceledOnTouchOutside(cancel);
    }

    @Override
    public void setCancelable(boolean sticky) {
        mSticky = sticky;
        super.setCancelable(sticky);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Bundle getters return 0 and false for missing keys, so a state without these entries
        // restores 0:00 with the 24-hour view off.
        int hour = savedInstanceState.getInt(HOUR);
        int minute = savedInstanceState.getInt(MINUTE);
        // 24-hour mode is set before the hour, in the same order as in the constructor.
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

    public static class OnPositiveClickListener implements OnClickListener {
        /**
         * The dialog holds this listener through its button, and the listener holds the dialog
         * only weakly; if get() returns null, only the tracking call runs.
         */
        private WeakReference<TimePickerDialog> mDialog;

        private OnPositiveClickListener(TimePickerDialog dialogParam) {
            mDialog = new WeakReference<>(dialogParam);
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(@NonNull DialogInterface dialog, int which) {
            TimePickerDialog timePickerDialog = mDialog.get();
            if (timePickerDialog != null && timePickerDialog.mTimeSetListener != null) {
                // Focus is cleared before the hour and minute are read and passed to onTimeSet.
                timePickerDialog.mTimePicker.clearFocus();
                timePickerDialog.mTimeSetListener.onTimeSet(timePickerDialog.mTimePicker,
                        timePickerDialog.mTimePicker.getCurrentHour(),
                        timePickerDialog.mTimePicker.getCurrentMinute());
            }
            // Tracking runs on every click, even when the dialog is gone or no listener is set.
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
        }
    }

    /**
     * onTimeChanged receives each change forwarded by the dialog; onTimeSet is called only from
     * the OK listener.
     */
    public interface OnTimeSetListener {

        void onTimeChanged(TimePicker view, int hourOfDay, int minuteOfHour);

        void onTimeSet(TimePicker view, int hourOfDay, int minuteOfHour);
    }
}
