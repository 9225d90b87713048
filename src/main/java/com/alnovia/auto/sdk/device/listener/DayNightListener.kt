/*
 * Callbacks for day/night changes. The state callback uses DayNightState values, and the mode
 * callback uses DayNightMode values.
 */
package com.alnovia.auto.sdk.device.listener

interface DayNightListener {
    /**
     * @param state [com.alnovia.auto.sdk.device.entity.DayNightState]
     */
    fun onDayNightStateChanged(state: Int)

    /**
     * @param mode [com.alnovia.auto.sdk.device.entity.DayNightMode]
     */
    fun onDayNightModeChanged(mode: Int)
}
