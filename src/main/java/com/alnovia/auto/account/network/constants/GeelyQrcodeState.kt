/*
 * Names the string states a QR code login can report, from unscanned through scanned to confirmed
 * or expired.
 */
package com.alnovia.auto.account.network.constants

import kotlin.annotation.AnnotationRetention

/**
 * qrcodeState的合适取值
 */
@Retention(AnnotationRetention.SOURCE)
annotation class GeelyQrcodeState {
    companion object {
        const val EXPIRED = "EXPIRED" // 二维码已过期，请关闭弹框后重新获取二维码
        const val CONFIRMED = "CONFIRMED" // 车机已确认登录
        /**
         * The values end in SYN, not SYNC, so compare against these constants rather than their
         * names.
         */
        const val SCANNED_SYNC = "SCANNED_SYN" // 已同步账号登录
        const val SCANNED_UNSYNC = "SCANNED_UNSYN" // 已登录你本人账号，请在车机端确认登录
        const val UNSCANNED = "UNSCANNED" // 二维码未扫描，期待你的扫描唤醒
    }
}
