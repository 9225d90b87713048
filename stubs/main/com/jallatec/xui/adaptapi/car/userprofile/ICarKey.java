/*
 * Stand-in for the vendor adapter API (compile-time copy; the head unit supplies the real one):
 * the car key manager that ICar hands out.
 */
package com.jallatec.xui.adaptapi.car.userprofile;

public interface ICarKey {
}
