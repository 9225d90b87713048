/*
 * Stand-in for the vendor adapter API (compile-time copy; the head unit supplies the real one):
 * charging functions; the value set below is named by IProperty.
 */
package com.jallatec.xui.adaptapi.car.hev;

public interface ICharging {
    @interface ChargingDisChargingState {
    }
}
