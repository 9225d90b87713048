/*
 * Stand-in for the vendor adapter API (compile-time copy; the head unit supplies the real one):
 * vehicle functions; the value set below is named by IDayMode.
 */
package com.jallatec.xui.adaptapi.car.vehicle;

public interface IVehicle {
    @interface DayModeSettings {
    }
}
