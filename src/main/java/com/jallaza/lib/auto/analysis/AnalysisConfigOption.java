/*
 * Holds the analytics settings that SensorsDataSdk reads at init. The private constructor means
 * instances come only from the nested Builder. The Builder's constructor demands a non-null
 * Context and a non-empty server URL. Its setters write straight into one shared option object,
 * raising flush size, interval and cache size to fixed minimums. The EVENT_TYPE constants are
 * distinct bits that callers OR together into a single auto-track mask.
 */
package com.jallaza.lib.auto.analysis;

import android.content.Context;

public class AnalysisConfigOption {

    /**
     * 采集 AppStart 事件
     */
    public static final int EVENT_TYPE_APP_START = 1;
    /**
     * 采集 AppEnd 事件
     */
    public static final int EVENT_TYPE_APP_END = 1 << 1;
    /**
     * 采集 AppClick 事件
     */
    public static final int EVENT_TYPE_APP_CLICK = 1 << 2;
    /**
     * 采集 AppViewScreen 事件
     */
    public static final int EVENT_TYPE_VIEW_SCREEN = 1 << 3;
    /**
     * 采集所有类型事件
     */
    public static final int EVENT_TYPE_ALL = EVENT_TYPE_APP_START | EVENT_TYPE_APP_END | EVENT_TYPE_APP_CLICK | EVENT_TYPE_VIEW_SCREEN;
    Context mContext;
    String mServerUrl;

    /**
     * Kept in milliseconds, although setDataFlushInterval takes seconds; the default of 5000 ms
     * equals that setter's minimum.
     */
    long mFlushInterval = 5 * 1000L;      //ms
    /**
     * Default of 50 events per upload, which is also the floor setDataFlushBulkSize enforces.
     */
    int mFlushBulkSize = 50;
    /**
     * Default local cache of 32 MiB (33,554,432 bytes); setMaxLocalCache will not go below 16 MiB.
     */
    long mMaxCacheSize = 32 * 1024 * 1024L;

    boolean mLogEnabled;
    /**
     * Starts true, so SensorsDataSdk passes disableSDK(false) unless setSdkEnabled(false) is
     * called.
     */
    boolean mSdkEnabled = true;

    boolean mEnableTrackAppCrash;

    boolean mEnableTrackPageLeave;

    /**
     * Bit mask of EVENT_TYPE values; the default 0 means no mask was chosen, and SensorsDataSdk
     * then skips passing one on. For example, EVENT_TYPE_ALL is 1|2|4|8 = 15.
     */
    int mAutoTrackEventType;

    /**
     * May stay null; SensorsDataSdk then sends an empty set of dynamic properties.
     */
    PropertyProvider mPropertyProvider;

    private AnalysisConfigOption() {
    }

    public int getAutoTrackEventType() {
        return mAutoTrackEventType;
    }

    public Context getContext() {
        return mContext;
    }

    public int getFlushBulkSize() {
        return mFlushBulkSize;
    }

    public long getFlushInterval() {
        return mFlushInterval;
    }

    public long getMaxCacheSize() {
        return mMaxCacheSize;
    }

    public PropertyProvider getPropertyProvider() {
        return mPropertyProvider;
    }

    public String getServerUrl() {
        return mServerUrl;
    }

    public boolean isEnableTrackAppCrash() {
        return mEnableTrackAppCrash;
    }

    public boolean isEnableTrackPageLeave() {
        return mEnableTrackPageLeave;
    }

    public boolean isLogEnabled() {
        return mLogEnabled;
    }

    public boolean isSdkEnabled() {
        return mSdkEnabled;
    }

    public static class Builder {

        /**
         * One option object per builder: every setter mutates it and build() returns that same
         * object. A setter called after build() therefore also changes options already handed out.
         */
        final AnalysisConfigOption configOption = new AnalysisConfigOption();

        /**
         * Validation lives here because build() checks nothing, so every built option carries a
         * context and a non-empty URL.
         */
        public Builder(Context context, String serverUrl) {
            if (context == null) {
                throw new IllegalArgumentException("context is null");
            }
            if (serverUrl == null || serverUrl.isEmpty()) {
                throw new IllegalArgumentException("serverUrl is null or empty");
            }
            configOption.mContext = context;
            configOption.mServerUrl = serverUrl;
        }

        public AnalysisConfigOption build() {
            return configOption;
        }

        /**
         * 设置 AutoTrackEventType，用于自动采集事件
         *
         * @param eventTypeList {@link AnalysisConfigOption#EVENT_TYPE_APP_END,
         *                      AnalysisConfigOption#EVENT_TYPE_APP_START,
         *                      AnalysisConfigOption#EVENT_TYPE_APP_CLICK,
         *                      AnalysisConfigOption#EVENT_TYPE_VIEW_SCREEN}
         * @return {@link Builder}
         */
        public Builder setAutoTrackEventType(int eventTypeList) {
            // Stored as given, with no check against the known bits; for example
            // APP_START|APP_CLICK gives 1|4 = 5.
            configOption.mAutoTrackEventType = eventTypeList;
            return this;
        }

        /**
         * 设置上传到服务端的数据中，JSON 的最大条目数。如果数据超过最大数目，采集的数据会分成多个 batch 进行数据传输
         *
         * @param bulkSize 上传到服务端数据中，最小值不能小于 50
         * @return {@link Builder}
         */
        public Builder setDataFlushBulkSize(int bulkSize) {
            // Values below 50 are raised to 50: 20 becomes 50, and 100 stays 100.
            configOption.mFlushBulkSize = Math.max(50, bulkSize);
            return this;
        }

        /**
         * 设置上传到服务端的时间间隔，单位：秒
         *
         * @param interval 最小值不能小于 5 秒
         * @return {@link Builder}
         */
        public Builder setDataFlushInterval(int interval) {
            // Converts seconds to milliseconds and floors the result at 5000: 3 gives max(5000,
            // 3000) = 5000, and 10 gives 10000.
            configOption.mFlushInterval = Math.max(5000, interval * 1000);
            return this;
        }

        /**
         * 设置开启 App Crash 信息采集
         * 默认不开启
         *
         * @param enableCrash 是否开启
         * @return {@link Builder}
         */
        public Builder setEnableTrackAppCrash(boolean enableCrash) {
            configOption.mEnableTrackAppCrash = enableCrash;
            return this;
        }

        /**
         * 设置开启页面停留时长采集
         * 默认不开启
         *
         * @param enablePageLeave 是否开启
         * @return {@link Builder}
         */
        public Builder setEnableTrackPageLeave(boolean enablePageLeave) {
            configOption.mEnableTrackPageLeave = enablePageLeave;
            return this;
        }

        /**
         * 设置开启调试日志
         * 默认不开启
         *
         * @param enableLog 是否开启
         * @return {@link Builder}
         */
        public Builder setLogEnabled(boolean enableLog) {
            configOption.mLogEnabled = enableLog;
            return this;
        }

        public Builder setMaxLocalCache(long maxCacheSizeBytes) {
            // Floors the size at 16 MiB (16,777,216 bytes): 8 MiB becomes 16 MiB, and 64 MiB is
            // kept.
            configOption.mMaxCacheSize = Math.max(16 * 1024 * 1024, maxCacheSizeBytes);
            return this;
        }

        /**
         * 设置动态属性提供类，SDK 会在采集事件的时候，动态从 {@link PropertyProvider#getDynamicProperties()} 获取最新的数据
         *
         * @param propertyProvider 动态属性提供类
         * @return {@link Builder}
         */
        public Builder setPropertyProvider(PropertyProvider propertyProvider) {
            configOption.mPropertyProvider = propertyProvider;
            return this;
        }

        /**
         * 设置是否初始化 SDK。为 false 的时候，SDK 不会进行初始化操作，用于数据统计的开关设置
         * 用于运行时数据统计开关调用
         * 默认打开
         *
         * @param enableSdk 是否初始化
         * @return {@link Builder}
         */
        public Builder setSdkEnabled(boolean enableSdk) {
            configOption.mSdkEnabled = enableSdk;
            return this;
        }
    }
}
