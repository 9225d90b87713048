/*
 * Process-wide registry that maps service names to CarService instances and keeps one instance per
 * name. A later registration under a name replaces the earlier one.
 */
package com.alnovia.auto.sdk.base

import com.jallaza.commonlib.util.GLog

object CarServiceRegistry {

    /**
     * LinkedHashMap keeps the services in the order they were first registered. Replacing the
     * value for an existing key does not change that order.
     */
    val map: MutableMap<String, CarService> = LinkedHashMap()

    fun getService(serviceName: String): CarService? {
        // Returns null for a name that was never registered.
        return if (map.containsKey(serviceName)) map[serviceName] else null
    }

    fun <T : CarService> registerService(serviceName: String, service: T) {
        val oldService = map[serviceName]
        if (oldService != null) {
            // Uses equals, so registering an equal service again only logs a message and leaves
            // the map unchanged.
            if (oldService == service) {
                GLog.i("CarServiceRegistry","The service($serviceName) are already registered")
                return
            }else{
                // A conflict only logs an error, and execution then falls through so the new
                // service replaces the old one.
                GLog.e("CarServiceRegistry","Service conflict. Replace the older object ${service::class.java.name} -> ${oldService::class.java.name}")
            }
        }

        GLog.i("CarServiceRegistry", "register service $serviceName")
        map[serviceName] = service
    }
}
