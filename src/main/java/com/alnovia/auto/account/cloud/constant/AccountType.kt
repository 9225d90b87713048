/*
 * Defines the five account type codes and an IntDef annotation, so lint flags Int values that are
 * not one of them.
 */
package com.alnovia.auto.account.cloud.constant

import androidx.annotation.IntDef

const val ACCOUNT_TYPE_UNKNOWN = -1
const val ACCOUNT_TYPE_GUEST = 0
const val ACCOUNT_TYPE_ADMIN = 1
const val ACCOUNT_TYPE_FAMILY = 2
const val ACCOUNT_TYPE_EPHEMERAL = 3

@IntDef(
    ACCOUNT_TYPE_UNKNOWN, ACCOUNT_TYPE_GUEST, ACCOUNT_TYPE_ADMIN, ACCOUNT_TYPE_FAMILY,
    ACCOUNT_TYPE_EPHEMERAL
)
/**
 * Kept only in source, for lint.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class AccountType
