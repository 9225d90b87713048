/*
 * Runs at most one background request at a time. trigger consults the skip check, then starts the
 * supplied suspend call on an IO coroutine unless the stored job is still active. A successful
 * non-null result goes to onSuccess, and a failure is only logged. The stored job is state shared
 * by trigger, cancel and the finished coroutine.
 */
package com.alnovia.auto.account.status

import android.content.Context
import com.jallaza.commonlib.util.GLog
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 通用API请求管理器
 * 封装单次并发控制、跳过检查、生命周期管理等通用逻辑
 *
 * @param requestType 请求类型标识（用于日志）
 * @param shouldSkipCheck 跳过请求的判断逻辑
 * @param executeRequest 执行实际API请求的挂起函数
 * @param onSuccess API请求成功后的业务处理
 */
class ApiRequestManager<T>(
    private val requestType: String,
    private val shouldSkipCheck: (Context) -> Boolean,
    private val executeRequest: suspend () -> T,
    private val onSuccess: (Context, T) -> Unit
) {

    /**
     * Null means no request is in flight.
     */
    private val job = AtomicReference<Job?>(null)

    companion object {
        private const val TAG = "ApiRequestManager"
    }

    private fun resetState() {
        job.set(null)
    }

    /**
     * 取消当前请求
     */
    fun cancel() {
        job.get()?.cancel(null)
        resetState()
    }

    /**
     * 触发API请求
     * @param context 上下文
     */
    fun trigger(context: Context) {
        if (shouldSkipCheck(context)) {
            return
        }
        // 已有进行中的请求时不再重复发起
        if (job.get()?.isActive == true) {
            // A finished or cancelled job reports inactive, so a new request may start.
            return
        }
        val newJob = CoroutineScope(Dispatchers.IO).launch {
            val result = runCatching { executeRequest() }
            if (result.isSuccess) {
                GLog.i(TAG, "$requestType isSuccess. result: $result")
                // A null success value skips onSuccess.
                result.getOrNull()?.let {
                    onSuccess(context, it)
                }
            } else if (result.isFailure) {
                GLog.e(TAG, "$requestType failed: ${result.exceptionOrNull()}")
            }
            // Runs on both outcomes, so a later trigger can start again.
            resetState()
        }
        job.set(newJob)
    }
}
