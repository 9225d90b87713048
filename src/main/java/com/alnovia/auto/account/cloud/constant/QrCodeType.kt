/*
 * Defines integer codes for the QR-code states and an IntDef annotation, so lint flags Int values
 * that are not one of the ten codes.
 */
package com.alnovia.auto.account.cloud.constant

import androidx.annotation.IntDef

/**
 * Minus one marks an unknown state and sits outside the zero-to-eight range of the other codes.
 */
const val QRCODE_TYPE_UNKNOWN = -1
const val QRCODE_TYPE_LOADING = 0
const val QRCODE_TYPE_LOADING_FAIL = 1
const val QRCODE_TYPE_SHOW = 2
const val QRCODE_TYPE_TIMEOUT = 3
const val QRCODE_TYPE_SCANNING_SUCCESS = 4
const val QRCODE_TYPE_SCANNING_CANCEL = 5
const val QRCODE_TYPE_CONFIRME_DAUTHORIZATION = 6
const val QRCODE_TYPE_SCAN_LOGIN_FAIL = 7
const val QRCODE_TYPE_SCAN_LOGIN_SUCCESS = 8

@IntDef(
    QRCODE_TYPE_UNKNOWN, QRCODE_TYPE_LOADING, QRCODE_TYPE_LOADING_FAIL, QRCODE_TYPE_SHOW,
    QRCODE_TYPE_TIMEOUT, QRCODE_TYPE_SCANNING_SUCCESS, QRCODE_TYPE_SCANNING_CANCEL,
    QRCODE_TYPE_CONFIRME_DAUTHORIZATION, QRCODE_TYPE_SCAN_LOGIN_FAIL, QRCODE_TYPE_SCAN_LOGIN_SUCCESS
)
/**
 * Source retention keeps the annotation out of compiled classes.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class QrCodeType
