/*
 * Every message, throwable and argument parameter is nullable, so an implementation must accept
 * null in each of them. tag is the only method that returns a value: it hands back an ILogger so
 * that a level call can follow directly, as in tag("Net").d(message).
 */
package com.meizu.flyme.flog

/**
 * 日志接口：每个级别可记录格式化消息、异常或两者，Encode 变体记录编码后的消息
 */
interface ILogger {
    fun v(message: String?, vararg args: Any?)

    fun v(t: Throwable?)

    fun v(t: Throwable?, message: String?, vararg args: Any?)

    /**
     * The Encode overloads take only a message and args; none of them has a Throwable form.
     */
    fun vEncode(message: String?, vararg args: Any?)

    fun d(message: String?, vararg args: Any?)

    fun d(t: Throwable?)

    fun d(t: Throwable?, message: String?, vararg args: Any?)

    fun dEncode(message: String?, vararg args: Any?)

    fun i(message: String?, vararg args: Any?)

    fun i(t: Throwable?)

    fun i(t: Throwable?, message: String?, vararg args: Any?)

    fun iEncode(message: String?, vararg args: Any?)

    fun w(message: String?, vararg args: Any?)

    fun w(t: Throwable?)

    fun w(t: Throwable?, message: String?, vararg args: Any?)

    fun wEncode(message: String?, vararg args: Any?)

    fun e(message: String?, vararg args: Any?)

    fun e(t: Throwable?)

    fun e(t: Throwable?, message: String?, vararg args: Any?)

    fun eEncode(message: String?, vararg args: Any?)

    fun wtf(message: String?, vararg args: Any?)

    fun wtf(t: Throwable?)

    fun wtf(t: Throwable?, message: String?, vararg args: Any?)

    fun wtfEncode(message: String?, vararg args: Any?)

    fun f(message: String?, vararg args: Any?)

    fun f(t: Throwable?)

    fun f(t: Throwable?, message: String?, vararg args: Any?)

    fun fEncode(message: String?, vararg args: Any?)

    /**
     * 下一条日志使用的 tag
     */
    fun tag(tag: String): ILogger
}
