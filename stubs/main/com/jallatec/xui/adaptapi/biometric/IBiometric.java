/*
 * Stand-in for the vendor adapter API (compile-time copy; the head unit supplies the real one):
 * the biometric manager that Biometric.create hands out.
 */
package com.jallatec.xui.adaptapi.biometric;

public interface IBiometric {
}
