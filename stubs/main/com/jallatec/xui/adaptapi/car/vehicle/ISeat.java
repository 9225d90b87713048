/*
 * Stand-in for the vendor adapter API (compile-time copy; the head unit supplies the real one):
 * seat functions; the value sets below are named by IProperty.
 */
package com.jallatec.xui.adaptapi.car.vehicle;

public interface ISeat {
    @interface SeatBackrestMode {
    }

    @interface SeatCushionExtensionMode {
    }

    @interface SeatCushionTiltMode {
    }

    @interface SeatHeightMode {
    }

    @interface SeatLengthMode {
    }

    @interface SeatModeSelection {
    }
}
