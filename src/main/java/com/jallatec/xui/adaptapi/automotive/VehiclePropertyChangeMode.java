package com.jallatec.xui.adaptapi.automotive;

/**
 * Modes are plain int codes 0 to 2 rather than an enum, so any int compiles where a mode is
 * expected.
 */
public final class VehiclePropertyChangeMode {

  /**
   * This mode is used for a property that is static and will never change.
   */
  public static final int STATIC = 0;

  /**
   * This mode is used for a property that notifies when its value changes.
   */
  public static final int ON_CHANGE = 1;

  /**
   * This mode is used for continuous polling based properties.
   */
  public static final int CONTINUOUS = 2;
}
