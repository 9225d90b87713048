/*
 * Stand-in for the vendor EAS framework SDK: the package manager handle that a framework client
 * is built with.
 */
package com.jallatec.eas.framework.sdk.common.wrappers;

public class PackageManagerWrapper {
}
