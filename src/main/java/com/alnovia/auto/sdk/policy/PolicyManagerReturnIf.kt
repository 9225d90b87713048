/*
 * Waits two minutes, then uploads the permission record and logs completion; cancelling the
 * coroutine during the wait skips the upload.
 */
package com.alnovia.auto.sdk.policy

import android.content.Context

import com.alnovia.auto.sdk.policy.util.PolicySdkLogUtils

import kotlinx.coroutines.delay

/**
 * 在协程中延迟执行上传任务
 */
suspend fun uploadPermissionAfterDelay(context: Context?) {
    delay(120000L)
    PolicyAutoSdk.uploadPermissionRecord(context) // 执行上传逻辑
    PolicySdkLogUtils.d("uploadPermission savePermissionRecordData", "uploadJob finished.")
}
