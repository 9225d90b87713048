package com.alnovia.auto.fascoreservice

/**
 * 初始化异步结果回调。
 *
 * 用来接收调用 [FASCore.init] 函数后的异步结果回调。
 */
public interface FASInitCallback {
    /**
     * 当初始化结果可用时调用此函数。
     *
     * @param ready 当为 true 时，表示初始化并连接成功，接口可以正常使用。当为 false 时，连接失败，请查看日志输出以获取更多信息。
     */
    fun onAPIReady(ready: Boolean)
}
