/*
 * Wraps a FAS Core return code and its description in a checked exception. The message joins both
 * as "code=…, msg=…", getMsg returns only the description, and getException gives null for
 * FASConstants.OK.
 */
package com.alnovia.auto.fascoreservice.support.exception;

import com.alnovia.auto.fascoreservice.entity.FASConstants;

/**
 * 调用FAS Core失败时抛出的异常，带有返回码与描述
 */
public class FASException extends Exception {
    private final String msg;

    public FASException(int code, String msg) {
        this(code, msg, null);
    }

    public FASException(int code, String msg, Throwable cause) {
        super("code=" + code + ", msg=" + msg, cause);
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * 返回码对应的异常，成功时返回null
     */
    public static FASException getException(int code, String msg) {
        return code == FASConstants.OK ? null : new FASException(code, msg);
    }
}
