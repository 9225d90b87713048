/*
 * Holds version and build-type constants that subclasses such as CommonFunction inherit.
 */
package com.jallatec.xui.adaptapi;

public class AdaptAPI {
    public static final String VERSION = "2.0.173";
    public static final int VERSION_INT = 0;
    public static final BuildType BUILD_TYPE = BuildType.Release;

    public enum BuildType {
        Release, Preview
    }
}
