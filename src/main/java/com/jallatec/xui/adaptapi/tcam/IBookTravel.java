/*
 * Declares the book-travel contract: paired get/set calls for cycle, per-weekday, temporary,
 * valley-time, climate and battery pre-heat settings, a save-status trigger, and Calendar arrays
 * keyed by a time-setting type. Setters report success as a boolean. State changes arrive through
 * IBookTravelListener between registerCallListener and unregisterCallListener.
 */
package com.jallatec.xui.adaptapi.tcam;

import com.jallatec.xui.adaptapi.FunctionStatus;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Calendar;

public interface IBookTravel {
    /**
     * Battery pre-heat levels, marked with WarmUpLevel on setBookTravelBattPreHeatgLvl, are 0 for
     * inactive, 1 for eco and 2 for sport.
     */
    int WARM_UP_NOT_ACTIVE = 0;
    int WARM_UP_ECO = 1;
    int WARM_UP_SPORT = 2;

    /**
     * Off, temporary and cycle are 0, 1 and 2, kept in a nested interface so callers write
     * LastSwitch.BOOKTRAVEL_CYCLE_SWITCH.
     */
    interface LastSwitch {
        int BOOKTRAVEL_SWITCH_OFF = 0;
        int BOOKTRAVEL_TEMPORARY_SWITCH = 1;
        int BOOKTRAVEL_CYCLE_SWITCH = 2;
    }

    /**
     * Time-setting types 1 to 7 run Monday to Sunday, so Monday is 1, not 0; types 8 to 10 cover
     * the temporary, valley and charge-start slots.
     */
    int BOOKTRAVEL_TIMESETTING_TYPE_CYCLE_MON = 1;

    int BOOKTRAVEL_TIMESETTING_TYPE_CYCLE_TUE = 2;

    int BOOKTRAVEL_TIMESETTING_TYPE_CYCLE_WED = 3;

    int BOOKTRAVEL_TIMESETTING_TYPE_CYCLE_THU = 4;

    int BOOKTRAVEL_TIMESETTING_TYPE_CYCLE_FRI = 5;

    int BOOKTRAVEL_TIMESETTING_TYPE_CYCLE_SAT = 6;

    int BOOKTRAVEL_TIMESETTING_TYPE_CYCLE_SUN = 7;

    int BOOKTRAVEL_TIMESETTING_TYPE_TEMPORARY = 8;

    int BOOKTRAVEL_TIMESETTING_TYPE_VALLEY = 9;

    int BOOKTRAVEL_TIMESETTING_TYPE_CHARGE_START = 10;

    /**
     * All ten callbacks are abstract, unlike the defaults in IBookCharging, so any listener must
     * implement each of them.
     */
    interface IBookTravelListener {

        void onBookTravelSupportChange(FunctionStatus isSupport);

        void onBookTravelCycleSwitchChange(boolean isOn);

        void onBookTravelCycleWeekSelectChange(int weekDay, boolean isOn);

        void onBookTravelTemporarySwitchChange(boolean isOn);

        void onBookTravelValleyTimeSwitchChange(boolean isOn);

        void onBookTravelClimateActSwitchChange(boolean isOn);

        void onBookTravelBattPreHeatgLvlChange(int preHeatgLevel);

        void onBookTravelSaveStatusChange(boolean saveStatus);

        void onBookTravelChargeStartChange(Calendar timeSetting);

        void onBookTravelBattPreHeatgActSwitchChange(boolean isOn);
    }

    FunctionStatus isBookTravelSupport();

    boolean getBookTravelCycleSwitch();

    boolean setBookTravelCycleSwitch(boolean isOn);

    boolean getBookTravelCycleWeekSelect(int weekDay);

    boolean setBookTravelCycleWeekSelect(int weekDay, boolean isOn);

    boolean getBookTravelTemporarySwitch();

    boolean setBookTravelTemporarySwitch(boolean isOn);

    boolean getBookTravelValleyTimeSwitch();

    boolean setBookTravelValleyTimeSwitch(boolean isOn);

    int getBookTravelLastSwitch();

    boolean getBookTravelClimateActSwitch();

    boolean setBookTravelClimateActSwitch(boolean isOn);

    /**
     * SOURCE retention keeps these markers out of class files; they document int arguments and
     * enforce no range at runtime.
     */
    @Documented
    @Retention(RetentionPolicy.SOURCE)
    @interface WarmUpLevel {
    }


    int getBookTravelBattPreHeatgLvl();

    boolean setBookTravelBattPreHeatgLvl(@WarmUpLevel int warmUpLevel);

    boolean getBookTravelBattPreHeatgActSwitch();

    boolean setBookTravelBattPreHeatgActSwitch(boolean isOn);

    boolean setBookTravelSaveStatus();

    boolean getBookTravelSaveStatus();

    @Documented
    @Retention(RetentionPolicy.SOURCE)
    @interface BookTravelTimeSettingType {
    }


    /**
     * 带参数添加预约时间设置
     */
    boolean setChargingTimeSetting(int timeSettingType, Calendar[] calendars);

    /**
     * 查询预约时间设置
     */
    Calendar[] getChargingTimeSetting(int timeSettingType);

    void registerCallListener(IBookTravelListener iBookTravelListener);

    void unregisterCallListener(IBookTravelListener iBookTravelListener);

}
