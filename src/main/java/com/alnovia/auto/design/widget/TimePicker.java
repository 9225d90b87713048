/*
 * A horizontal row of three NumberPickers for hour, minute and AM/PM that hold wheel indexes, not
 * times: an index times its interval gives the hour or minute. The current time lives in mHour and
 * mMinute. Wheel moves rebuild the time through one shared listener and setTime, which notifies
 * the client. The public setters go through setTime and then call updateWheels to rebuild the
 * wheels' labels and positions.
 */
package com.alnovia.auto.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.DateFormatSymbols;
import java.util.Locale;

/**
 * Wheel time picker: an hour wheel and a minute wheel that step by the set intervals, and an AM/PM
 * wheel in 12-hour mode. The display content type shows both wheels, or only the hour
 * ({@link #DISPLAY_HOUR}) or only the minute ({@link #DISPLAY_MINUTE}) wheel.
 */
public class TimePicker extends LinearLayout {
    public static final int DISPLAY_HOUR_MINUTE = 0;
    public static final int DISPLAY_HOUR = 1;
    public static final int DISPLAY_MINUTE = 2;

    private final NumberPicker mHourPicker;
    private final NumberPicker mMinutePicker;
    private final NumberPicker mAmPmPicker;
    private OnTimeChangedListener mOnTimeChangedListener;
    private boolean mIs24HourView;
    /**
     * Hour of day and minute as last set. They need not fall on an interval step, because the
     * wheels show the step at or below them.
     */
    private int mHour;
    private int mMinute;
    private int mHourInterval = 1;
    private int mMinuteInterval = 1;

    public interface OnTimeChangedListener {
        void onTimeChanged(TimePicker view, int hourOfDay, int minute);
    }

    public TimePicker(Context context) {
        this(context, null);
    }

    public TimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        mHourPicker = new NumberPicker(context);
        mMinutePicker = new NumberPicker(context);
        mAmPmPicker = new NumberPicker(context);
        addView(mHourPicker);
        addView(mMinutePicker);
        addView(mAmPmPicker);
        mAmPmPicker.setMinValue(0);
        mAmPmPicker.setMaxValue(1);
        // The labels are the default locale's AM/PM strings: index 0 is AM and index 1 is PM.
        mAmPmPicker.setDisplayedValues(new DateFormatSymbols().getAmPmStrings());
        NumberPicker.OnValueChangeListener listener = (picker, oldVal, newVal) -> {
            // Example: in 12-hour mode with interval 1, the hour wheel on index 3 (shown "3") with
            // PM selected gives 15. Index 0 (shown "12") gives 0 for AM or 12 for PM.
            int hour = mHourPicker.getValue() * mHourInterval;
            if (!mIs24HourView && mAmPmPicker.getValue() == 1) {
                hour += 12;
            }
            // Only the time fields change here. The wheels stay where the user put them.
            setTime(hour, mMinutePicker.getValue() * mMinuteInterval);
        };
        mHourPicker.setOnValueChangedListener(listener);
        mMinutePicker.setOnValueChangedListener(listener);
        mAmPmPicker.setOnValueChangedListener(listener);
        updateWheels();
    }

    public void setOnTimeChangedListener(OnTimeChangedListener listener) {
        mOnTimeChangedListener = listener;
    }

    public void setIs24HourView(boolean is24HourView) {
        mIs24HourView = is24HourView;
        updateWheels();
    }

    public boolean is24HourView() {
        return mIs24HourView;
    }

    public int getCurrentHour() {
        return mHour;
    }

    public void setCurrentHour(int hourOfDay) {
        setTime(hourOfDay, mMinute);
        // setTime runs first, so the listener hears of any change before the wheels are rebuilt.
        updateWheels();
    }

    public int getCurrentMinute() {
        return mMinute;
    }

    public void setCurrentMinute(int minute) {
        setTime(mHour, minute);
        updateWheels();
    }

    /**
     * The wheels then offer every hourInterval-th hour and every minuteInterval-th minute.
     */
    public void setInterval(int hourInterval, int minuteInterval) {
        // Clamping to 1 keeps updateWheels from dividing by zero or building a negative entry
        // count.
        mHourInterval = Math.max(1, hourInterval);
        mMinuteInterval = Math.max(1, minuteInterval);
        updateWheels();
    }

    /**
     * Any value other than DISPLAY_HOUR or DISPLAY_MINUTE shows both wheels. updateWheels alone
     * sets the AM/PM wheel's visibility.
     */
    public void setDisplayContentType(int type) {
        mHourPicker.setVisibility(type == DISPLAY_MINUTE ? GONE : VISIBLE);
        mMinutePicker.setVisibility(type == DISPLAY_HOUR ? GONE : VISIBLE);
    }

    private void setTime(int hourOfDay, int minute) {
        // If the values are unchanged the method returns early, so repeated wheel events or setter
        // calls do not notify again for the same time.
        if (hourOfDay == mHour && minute == mMinute) {
            return;
        }
        mHour = hourOfDay;
        mMinute = minute;
        if (mOnTimeChangedListener != null) {
            mOnTimeChangedListener.onTimeChanged(this, mHour, mMinute);
        }
    }

    private void updateWheels() {
        int hours = mIs24HourView ? 24 : 12;
        // The entry count is the ceiling of hours divided by the interval. For example, 24 hours
        // at interval 5 gives (24+4)/5 = 5 entries: 00 05 10 15 20.
        String[] hourValues = new String[(hours + mHourInterval - 1) / mHourInterval];
        for (int i = 0; i < hourValues.length; i++) {
            int hour = i * mHourInterval;
            hourValues[i] = mIs24HourView ? String.format(Locale.ROOT, "%02d", hour)
                    : String.valueOf(hour == 0 ? 12 : hour);
        }
        // The wheel index rounds down to a step. For example, mHour 15 in 12-hour mode at interval
        // 2 gives (15 % 12) / 2 = 1, shown "2".
        setValues(mHourPicker, hourValues, (mHour % hours) / mHourInterval);
        String[] minuteValues = new String[(60 + mMinuteInterval - 1) / mMinuteInterval];
        for (int i = 0; i < minuteValues.length; i++) {
            minuteValues[i] = String.format(Locale.ROOT, "%02d", i * mMinuteInterval);
        }
        // mMinute 37 at interval 15 selects index 2, shown "30". mMinute itself stays 37.
        setValues(mMinutePicker, minuteValues, mMinute / mMinuteInterval);
        mAmPmPicker.setVisibility(mIs24HourView ? GONE : VISIBLE);
        // The AM/PM wheel follows mHour directly: an hour below 12 selects AM.
        mAmPmPicker.setValue(mHour < 12 ? 0 : 1);
    }

    private static void setValues(NumberPicker picker, String[] values, int value) {
        // Clearing the labels first means the new range is never paired with the old array, whose
        // length may differ.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(values.length - 1);
        picker.setDisplayedValues(values);
        // The value is set last, once the new range and labels are in place.
        picker.setValue(value);
    }
}
