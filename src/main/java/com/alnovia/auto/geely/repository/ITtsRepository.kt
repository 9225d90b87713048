/*
 * Text-to-speech contract with init, a success check, speaking text and stopping.
 */
package com.alnovia.auto.geely.repository

import android.content.Context

interface ITtsRepository {
    fun initSuccess(): Boolean
    fun init(applicationContext: Context)
    fun speak(text: String)
    fun stop()
}
