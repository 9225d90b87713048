/*
 * Contract with one initialization call that needs an Android Context.
 */
package com.alnovia.auto.geely.repository

import android.content.Context

interface IMpiRepository {
    fun init(context: Context)
}
