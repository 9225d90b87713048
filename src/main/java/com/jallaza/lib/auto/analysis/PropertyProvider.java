/*
 * Callback for extra event properties, plus the two preset keys under which SensorsDataSdk
 * registers device model and build data.
 */
package com.jallaza.lib.auto.analysis;

import java.util.Map;

public interface PropertyProvider {

    /**
     * 预置，系列名称
     */
    String PROPERTY_MODEL = "$model";

    /**
     * 预置，系统版本
     */
    String PROPERTY_OS_VERSION = "$os_version";

    /**
     * 获取动态属性
     *
     * @return Map
     */
    Map<String, String> getDynamicProperties();
}
