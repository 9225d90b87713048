/*
 * Stand-in for the vendor EAS framework SDK: a message that could not be read or written.
 */
package com.jallatec.eas.framework.sdk.common.exception;

public class ProtoBufException extends EASFrameworkException {
    public ProtoBufException(String msg) {
        super(msg);
    }

    public ProtoBufException(String msg, Throwable cause) {
        super(msg, cause);
    }
}
