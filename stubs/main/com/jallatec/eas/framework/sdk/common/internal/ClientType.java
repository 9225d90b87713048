/*
 * Stand-in for the vendor EAS framework SDK: which framework service a client binds.
 */
package com.jallatec.eas.framework.sdk.common.internal;

public enum ClientType {
    OpenAPI,
    EASFramework
}
