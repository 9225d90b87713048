/*
 * A FASException whose code is always REMOTE_CALL_EXCEPTION; it takes only a message and no cause.
 */
package com.alnovia.auto.fascoreservice.support.exception;

import com.alnovia.auto.fascoreservice.entity.FASConstants;

/**
 * Binder远程调用异常
 */
public class RemoteCallException extends FASException {
    public RemoteCallException(String msg) {
        super(FASConstants.REMOTE_CALL_EXCEPTION, msg);
    }
}
