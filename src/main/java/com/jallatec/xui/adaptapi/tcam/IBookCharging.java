/*
 * Declares the book-charging contract: support and coordination status queries, paired get/set
 * calls for the plug-in, priority-full and reservation switches, a save-status trigger, and
 * timed-charging Calendar arrays keyed by an int type. Each setter returns a boolean result.
 * Changes come back through IBookChargingListener once it is added with registerCallListener,
 * until unregisterCallListener removes it.
 */
package com.jallatec.xui.adaptapi.tcam;

import com.jallatec.xui.adaptapi.FunctionStatus;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Calendar;

public interface IBookCharging {


    @Documented
    @Retention(RetentionPolicy.SOURCE)
    @interface BookChargingReservationChrgnSwitchStatus {
    }

    /**
     * Reservation switch values are 0 for off, 1 for single and 2 for cycle, as passed to
     * setBookChargingReservationChrgnSwitch and to the matching callback.
     */
    int BOOKCHARGING_RESERVATION_CHRGN_SWITCH_OFF = 0;
    int BOOKCHARGING_RESERVATION_CHRGN_SWITCH_SINGLE = 1;
    int BOOKCHARGING_RESERVATION_CHRGN_SWITCH_CYCLE = 2;

    /**
     * Every callback has an empty default body, so a listener overrides only the events it needs.
     */
    interface IBookChargingListener {

        default void onBookChargingSupportChange(FunctionStatus isSupport){

        }

        default void onBookChargingCoordStatus(int status){

        }

        default void onBookChargingPlugInChrgnSwitchChange(boolean isOn){

        }

        default void onBookChargingPriorityFullSwitchChange(boolean isOn){

        }

        default void onBookChargingReservationChrgnSwitchChange(@BookChargingReservationChrgnSwitchStatus int status){

        }

        default void onBookChargingSaveStatusChange(boolean saveStatus){

        }

    }

    FunctionStatus isBookChargingSupport();

    int getBookChargingCoordStatus();

    boolean setBookChargingPlugInChrgnSwitch(boolean isOn);

    boolean getBookChargingPlugInChrgnSwitch();

    boolean setBookChargingPriorityFullSwitch(boolean isOn);

    boolean getBookChargingPriorityFullSwitch();

    boolean setBookChargingReservationChrgnSwitch(@BookChargingReservationChrgnSwitchStatus int status);

    int getBookChargingReservationChrgnSwitch();

    boolean setBookChargingSaveStatus();

    boolean getBookChargingSaveStatus();

    /**
     * 带参数添加定时充电设置
     */
    boolean setChargingTimeSetting(int type, Calendar[] calendars);

    /**
     * 查询定时充电设置
     */
    Calendar[] getChargingTimeSetting(int type);

    void registerCallListener(IBookChargingListener iBookChargingListener);

    void unregisterCallListener(IBookChargingListener iBookChargingListener);
}
