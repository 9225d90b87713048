/*
 * Static entry point for analytics. init picks a TrackSdk through TrackSdkFactory and passes it
 * the configuration; setDistinctId and track then forward to that one shared instance. init must
 * run first and only once. A second init throws IllegalStateException, and tracking before init
 * throws the same type through checkInit. The one-argument init uses SENSORS_DATA.
 */
package com.jallaza.lib.auto.analysis;

import com.jallaza.lib.auto.analysis.internal.TrackSdk;
import com.jallaza.lib.auto.analysis.internal.TrackSdkFactory;

import java.util.Map;

public class AnalysisSdk {

    /**
     * Volatile so that the instance set by init on one thread is visible to tracking calls made on
     * other threads.
     */
    private static volatile TrackSdk trackSdk;

    private static void checkInit() {
        if (trackSdk == null) {
            throw new IllegalStateException("Please init AnalysisSdk before track!");
        }
    }

    public static void init(AnalysisConfigOption config) {
        init(SdkProvider.SENSORS_DATA, config);
    }

    public static void init(SdkProvider provider, AnalysisConfigOption config) {
        if (trackSdk != null) {
            throw new IllegalStateException("AnalysisSdk can only init once!");
        }

        // 创建 SDK
        trackSdk = TrackSdkFactory.createSdk(provider);
        // 传入配置信息
        trackSdk.init(config);
    }

    /**
     * 更改 DistinctId
     *
     * @param loginId 用于唯一标识用户 id
     */
    public static void setDistinctId(String loginId) {
        checkInit();
        trackSdk.setDistinctId(loginId);
    }

    /**
     * 使用用户需要统计的数据
     *
     * @param eventName 事件名称
     */
    public static void track(String eventName) {
        // Passes null properties, which SensorsDataSdk turns into an empty JSON object.
        track(eventName, null);
    }

    /**
     * 使用用户需要统计的数据
     *
     * @param eventName  事件名称
     * @param properties 属性
     */
    public static void track(String eventName, Map<String, String> properties) {
        checkInit();
        trackSdk.track(eventName, properties);
    }
}
