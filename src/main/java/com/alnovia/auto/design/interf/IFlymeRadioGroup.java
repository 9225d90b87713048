/*
 * Declares only setEnabled, so callers can enable or disable a radio group through this type.
 */
package com.alnovia.auto.design.interf;

public interface IFlymeRadioGroup {
    void setEnabled(boolean enabled);
}
