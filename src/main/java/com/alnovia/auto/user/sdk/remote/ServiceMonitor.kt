/*
 * Polls a caller-supplied liveness check on a coroutine and calls a rebind callback each time the
 * check reports dead. startMonitoring launches the loop once, and stopMonitoring cancels it and
 * clears both flags so monitoring can start again.
 */
package com.alnovia.auto.user.sdk.remote

import android.os.IInterface
import com.alnovia.auto.account.LogHelper
import com.jallaza.commonlib.util.GLog
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ServiceMonitor<T: IInterface>(private val isAlive: () -> Boolean,
                            private val onNeedRebind: () -> Unit,
                            private val checkInterval: Long = 2000,
                            private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
) {

    companion object {
        private const val TAG = "ServiceMonitor"
    }

    private var isRunning = AtomicBoolean(false)
    private var isBinding = AtomicBoolean(false)
    private var monitorJob: Job? = null

    fun startMonitoring() {
        GLog.i(TAG, "Start Monitor service status job. ")
        // getAndSet lets only one polling loop be launched until stopMonitoring resets the flag.
        if (isRunning.getAndSet(true)) {
            GLog.i(TAG, "Job exists running... block current.")
            return
        }
        monitorJob = scope.launch {
            while (isRunning.get()) {
                // Because the wait comes first, the first check happens one interval after start,
                // which is 2000 ms by default.
                delay(checkInterval)
                val alive = isAlive()
                LogHelper.log("isAlive? ", alive, TAG)
                // compareAndSet skips a rebind while another one is still marked as in progress.
                if (!alive && isBinding.compareAndSet(false, true)) {
                    GLog.i(TAG,"Please again bind service.")
                    onNeedRebind()
                    isBinding.set(false)
                }
            }
        }
    }

    fun stopMonitoring() {
        GLog.i(TAG, "Stop monitor service status.")
        monitorJob?.cancel()
        isRunning.set(false)
        isBinding.set(false)
    }
}
