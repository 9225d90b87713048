/*
 * Shared Flyme account repository whose dialog check does nothing with the given context, so no
 * dialog is shown from here.
 */
package com.alnovia.auto.geely.repository.impl

import android.content.Context

import com.alnovia.auto.geely.repository.IFlymeAccountRepository

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FlymeAccountRepository @Inject constructor() : IFlymeAccountRepository {
    override fun checkNeedShowDialog(context: Context) {
    }
}
