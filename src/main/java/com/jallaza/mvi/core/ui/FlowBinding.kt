package com.jallaza.mvi.core.ui

import android.os.Looper
import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Called to ensure that the expression is being called from the main thread. If it isn't a
 * [IllegalStateException] is thrown.
 */
fun checkMainThread() {
    check(Looper.myLooper() == Looper.getMainLooper()) {
        "Expected to be called on the main thread but was " + Thread.currentThread().name
    }
}

/**
 * Emits the clicked view on each click while collected. Cancelling collection sets the listener to
 * null, so any listener set earlier is not restored.
 */
fun View.clicks(): Flow<View> = callbackFlow {
    // Runs when collection starts, so collecting off the main thread throws IllegalStateException.
    checkMainThread()
    setOnClickListener {
        trySend(it)
        SensorsDataAutoTrackHelper.trackViewOnClick(it)
    }
    awaitClose { setOnClickListener(null) }
}
