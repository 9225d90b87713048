/*
 * A single check that takes a Context and returns no result to callers.
 */
package com.alnovia.auto.geely.repository

import android.content.Context

interface IFlymeAccountRepository {
    fun checkNeedShowDialog(context: Context)
}
