/*
 * Stand-in for the vendor EAS framework SDK: a failure that a framework call reports.
 */
package com.jallatec.eas.framework.sdk.common.exception;

public class EASFrameworkException extends Exception {
    private final String mMsg;

    public EASFrameworkException(String msg) {
        this(msg, null);
    }

    public EASFrameworkException(String msg, Throwable cause) {
        super(msg, cause);
        mMsg = msg;
    }

    public String getMsg() {
        return mMsg;
    }
}
