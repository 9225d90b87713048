package com.alnovia.auto.fascoreservice

import com.alnovia.auto.fascoreservice.entity.FASMessageRet

/**
 * API调用结果回调接口。
 *
 * 用于异步方式调用API时的结果回调。
 * 示例：
 * ```kotlin
 * val msg = FASMessage("phone", "number", "dial", byteArrayOf(), null)
 * FASCore.asyncCall(msg, object: FASApiCallback{
 *      override fun onFASApiResult(result: FASMessageRet?) {
 *          // 处理调用结果
 *          // 可判断result.data数值是否为空来判断执行结果是成功或失败
 *          // 当成功时 result.data可能返回一些结果或者回调的数据
 *      }
 *  })
 * ```
 * @see FASCore.asyncCall
 * @see FASMessageRet
 */
public interface FASApiCallback {
    /**
     * 回调函数，接口调用结果的回调接口。
     *
     * 当调用[FASCore.asyncCall]后，此函数会被调用来通知结果。
     * @param result [FASMessageRet] 接口调用返回的 FASMessageRet 类型对象，包含调用的结果数据。
     */
    fun onFASApiResult(result: FASMessageRet?)
}
