/*
 * Provides two debounce styles for view input, and both report the event to Sensors Data
 * autotracking. Plain clicks go through setOnClickListenerEx, which checks one file-wide
 * timestamp, so the throttling is shared across every view that uses it. Switch toggles instead
 * disable the switch itself for a period.
 */
package com.alnovia.auto.account.helper

import android.view.View
import android.widget.CompoundButton
import com.alnovia.auto.design.widget.Switch
import com.jallaza.commonlib.util.GLog
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import kotlin.math.abs

private const val DELAY = 300L

private var triggerLastTime: Long = 0L

// 判断是否可以操作
private fun clickEnable(): Boolean {
    var flag = false
    val currentClickTime = System.currentTimeMillis()
    // Rejected clicks leave the timestamp unchanged: with the last accepted click at 1000 ms, a
    // click at 1200 is dropped and one at 1300 is accepted.
    if (abs(currentClickTime - triggerLastTime) >= DELAY) {
        flag = true
        triggerLastTime = currentClickTime
    } else {
        GLog.d("clickEnable", "false")
    }
    return flag
}

/**
 * 防抖的 Switch 组件的 CheckedChange 监听器
 *
 * @param debouncedTime 防抖时间
 * @param onCheckedChanged 点击事件回调
 */
fun Switch.setDebouncedCheckedChangeListener(debouncedTime: Long = DELAY,
                                              onCheckedChanged: (View, Boolean) -> Unit) {
    setOnCheckedChangeListener(SwitchCheckListener(this, debouncedTime, onCheckedChanged))
}

/**
 * One debounced check change: the switch is disabled for [debouncedTime] ms around the callback.
 */
fun handleCheckedChange(
    switch: Switch,
    onCheckedChanged: (View, Boolean) -> Unit,
    debouncedTime: Long,
    button: CompoundButton,
    isChecked: Boolean
) {
    // Disabling first blocks further toggles while the callback runs, and the switch is enabled
    // again debouncedTime ms later.
    switch.isEnabled = false
    onCheckedChanged(button, isChecked)
    switch.postDelayed({
        switch.isEnabled = true
    }, debouncedTime)
    SensorsDataAutoTrackHelper.trackViewOnClick(button)
}

/**
 * click扩展
 * @param block
 */
fun <T : View> T.setOnClickListenerEx(block: View.OnClickListener?) {
    if (null != block) {
        setOnClickListener {
            if (clickEnable()) {
                block.onClick(it)
            }
            // Tracking runs even when the click was throttled.
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    } else {
        GLog.d("setOnClickListenerEx", "block event")
        setOnClickListener(null)
    }
}
