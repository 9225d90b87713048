/*
 * A FASException that always carries the PROTOBUF_EXCEPTION code for protobuf parsing failures,
 * and can keep the underlying cause.
 */
package com.alnovia.auto.fascoreservice.support.exception;

import com.alnovia.auto.fascoreservice.entity.FASConstants;

/**
 * protobuf解析异常
 */
public class ProtoBufException extends FASException {
    public ProtoBufException(String msg) {
        super(FASConstants.PROTOBUF_EXCEPTION, msg);
    }

    public ProtoBufException(String msg, Throwable cause) {
        super(FASConstants.PROTOBUF_EXCEPTION, msg, cause);
    }
}
