package com.jallatec.xui.adaptapi.automotive;

public final class VehiclePropertyGroup {

  public static final int SYSTEM = 0x10000000;

  public static final int VENDOR = 0x20000000;

  /**
   * MASK is 0xF0000000, the top four bits; JALLATEC, 0x7 << 29, is 0xE0000000, inside that mask and
   * negative as an int.
   */
  public static final int MASK = 0xf << 28;

  /**
   * Property Group for Jallatec property define.
   */
  public static final int JALLATEC = (/*GroupMask*/0x7 << 29);

}
