/*
 * Static facade that configures the analytics SDK and forwards page and event names to
 * AnalysisSdk.track. init sets the server URL, turns SDK logging off, turns crash tracking on,
 * sets auto-track type 15 and adds three default properties to events. With identify true, it also
 * sends the device id to SensorsDataAPI and stores it in a global setting. setPublicAttributes,
 * setAutoPageEvent, onContentEvent, onAdEvent and getPageDuration have empty bodies, so calls to
 * them do nothing.
 */
package com.alnovia.auto.account.manager

import android.content.Context
import android.os.Build
import android.provider.Settings
import com.alnovia.auto.account.cloud.server.PartnerAccountBridge
import com.alnovia.auto.common.coroutine.launchMain
import com.jallaza.commonlib.util.GLog
import com.jallaza.lib.auto.analysis.AnalysisConfigOption
import com.jallaza.lib.auto.analysis.AnalysisSdk
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class FlymeUsageStatsManager {

    companion object {
        private const val TAG = "FlymeUsageStatsManager"

        private const val IS_MAIN_DRIVING_SCREEN = "is_main_driving_screen"
        private const val MAIN_DRVIE = 1
        /**
         * The backslash escapes string templating, so the key is the literal text beginning with a
         * dollar sign.
         */
        private const val OS_VERSION = "\$os_version"
        private const val MODEL = "\$model"

        private const val SERVER_URL = "https://ubpdata.example/sa?project=OneOS"

        @JvmStatic
        fun init(application: Context, identify: Boolean) {
            GLog.i(TAG, "init start.$identify")
            val option: AnalysisConfigOption = AnalysisConfigOption.Builder(
                application, SERVER_URL
            ).setLogEnabled(false).setEnableTrackAppCrash(true)
                .setAutoTrackEventType(15)
                .setPropertyProvider {
                    // Builds a new map on each call: the OS_VERSION key gets Build.ID, the
                    // IS_MAIN_DRIVING_SCREEN key gets "1", and the MODEL key gets Build.MODEL.
                    val defaultProps: MutableMap<String, String> = mutableMapOf()
                    defaultProps[OS_VERSION] = Build.ID // 客户端开放版本
                    defaultProps[IS_MAIN_DRIVING_SCREEN] = MAIN_DRVIE.toString() // 主驾屏信号
                    defaultProps[MODEL] = Build.MODEL
                    defaultProps
                }.build()
            AnalysisSdk.init(option)
            if (identify) {
                // Launched on the main scope but switched to Dispatchers.IO, this block waits one
                // second, reads the device id, identifies with it and writes it under
                // ACCOUNT_DEVICE_ID. init returns before any of this runs.
                launchMain {
                    withContext(Dispatchers.IO) {
                        delay(1000)
                        val deviceId = PartnerAccountBridge.dependent.deviceId;
                        SensorsDataAPI.sharedInstance().identify(deviceId)
                        GLog.d(TAG, "ACCOUNT_DEVICE_ID:$deviceId")
                        val contentResolver = application.contentResolver
                        // Writing to Settings.Global requires the WRITE_SECURE_SETTINGS
                        // permission; without it, a SecurityException is thrown.
                        Settings.Global.putString(contentResolver, "ACCOUNT_DEVICE_ID", deviceId)
                    }
                }

            }
        }

        @JvmStatic
        fun setPublicAttributes(attributes: Map<String, Any>?) {
        }

        @JvmStatic
        fun setAutoPageEvent(isAutoPageEvent: Boolean) {
        }

        @JvmStatic
        fun onPageStart(pageName: String) {
            GLog.i(TAG, "onPageStart: $pageName")
            // Start and stop both track the bare page name, so the SDK receives the same event for
            // each.
            AnalysisSdk.track(pageName)
        }

        @JvmStatic
        fun onPageStop(pageName: String) {
            GLog.i(TAG, "onPageStop: $pageName")
            AnalysisSdk.track(pageName)
        }

        @JvmStatic
        fun setSource(source: String?) {
            GLog.i(TAG, "setSource: $source")
            AnalysisSdk.track(source)
        }

        @JvmStatic
        fun onBaseEvent(eventName: String, pageName: String? = "", map: Map<String, Any>? = null) {
            GLog.i(TAG, "onBaseEvent: $eventName")
            // pageName is not used; only the event name and map reach the SDK, as in
            // onBehaviorEvent.
            AnalysisSdk.track(eventName, map as Map<String, String>?)
        }

        @JvmStatic
        fun onContentEvent(eventName: String) {
        }

        @JvmStatic
        fun onBehaviorEvent(
            eventName: String,
            pageName: String? = "",
            map: Map<String, Any>? = null
        ) {
            GLog.i(TAG, "onBehaviorEvent: $eventName")
            AnalysisSdk.track(eventName, map as Map<String, String>?)

        }

        @JvmStatic
        fun onAdEvent(eventName: String) {
        }

        @JvmStatic
        fun getPageDuration(pageName: String) {
        }
    }
}
