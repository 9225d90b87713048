/*
 * Marked deprecated; declares only one no-argument method that returns a String.
 */
package com.jallatec.xui.adaptapi.car.userprofile;

@Deprecated
public interface IProfile {

    String toJOSNString();

}
