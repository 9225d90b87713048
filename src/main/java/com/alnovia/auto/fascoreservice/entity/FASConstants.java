/*
 * Shared constants for the core-service client: a ten-second timeout, the package name and intent
 * action strings for the core service and its ready broadcast, and the integer result codes used
 * in reply objects (FASMessageRetWrapper defaults to OK). Some codes also have a paired message
 * string.
 */
package com.alnovia.auto.fascoreservice.entity;

/**
 * Being abstract, the class cannot be instantiated directly. Every member is a static final
 * compile-time constant, so its value is inlined where it is read, and a change takes effect only
 * once that code is recompiled. The codes echo HTTP numbers, but 402 means an unsupported API and
 * 403 an illegal argument here. Only OK, ILLEGAL_ARGUMENT, NOT_SUPPORTED and SUPPORT_SERVER_ERROR
 * have a matching message string. The two literals of CORE_SERVICE_PACKAGE are joined at compile
 * time, so it is still one constant.
 */
public abstract class FASConstants {
    /**
     * 异步调用超时时间（秒）
     */
    public static final long ASYNC_CALL_TIMEOUT_SECONDS = 10;
    /**
     * 核心服务的包名
     */
    public static final String CORE_SERVICE_PACKAGE = "com.jallatec" + ".sdk.openapi";
    /**
     * 核心服务底座的启动action
     */
    public static final String ACTION_CORE_SERVICE = "com.alnovia.auto.fascoreservice.ACTION_CORE_SERVICE";
    /**
     * 核心服务底座初始化完成的广播
     */
    public static final String ACTION_CORE_SERVICE_READY = "com.alnovia.auto.fascoreservice.ACTION_CORE_SERVICE_READY";
    /**
     * 返回码: 操作成功
     */
    public static final int OK = 200;
    /**
     * 返回码: 操作成功
     */
    public static final String OK_STRING = "操作成功";
    /**
     * 返回码: 非法参数
     */
    public static final int ILLEGAL_ARGUMENT = 403;
    /**
     * 返回码: 非法参数
     */
    public static final String ILLEGAL_ARGUMENT_STRING = "非法参数";
    /**
     * 返回码: 未找到资源
     */
    public static final int NOT_FOUND = 404;
    /**
     * 返回码: 接口不支持
     */
    public static final int NOT_SUPPORTED = 402;
    /**
     * 返回码: 接口不支持
     */
    public static final String NOT_SUPPORTED_STRING = "不支持该API";
    /**
     * 返回码: 鉴权失败
     */
    public static final int UNAUTHORIZED = 401;
    /**
     * 返回码: 服务异常
     */
    public static final int SUPPORT_SERVER_ERROR = 502;
    /**
     * 返回码: 服务异常
     */
    public static final String SUPPORT_SERVER_ERROR_STRING = "Service异常";
    /**
     * 返回码: 服务不存在
     */
    public static final int SUPPORT_SERVER_NOT_EXISTS = 501;
    /**
     * 返回码: protobuf解析异常
     */
    public static final int PROTOBUF_EXCEPTION = 600;
    /**
     * 返回码: Binder远程调用异常
     */
    public static final int REMOTE_CALL_EXCEPTION = 601;
    /**
     * 返回码: API调用超时异常
     */
    public static final int TIMEOUT_EXCEPTION = 602;

}
