/*
 * Stand-in for the vendor device SDK: whether a vehicle function is there to use.
 */
package com.jallatec.eas.sdk.vehicle;

public enum FunctionStatus {
    active,
    notavailable,
    error
}
