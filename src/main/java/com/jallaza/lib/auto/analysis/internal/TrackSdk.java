/*
 * Backend contract behind AnalysisSdk: init receives the configuration once, before any
 * setDistinctId or track call.
 */
package com.jallaza.lib.auto.analysis.internal;

import com.jallaza.lib.auto.analysis.AnalysisConfigOption;

import java.util.Map;

public interface TrackSdk {

    void init(AnalysisConfigOption config);

    void setDistinctId(String loginId);

    void track(String eventName, Map<String, String> properties);
}
