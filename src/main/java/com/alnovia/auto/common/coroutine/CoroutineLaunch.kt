package com.alnovia.auto.common.coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The app-wide scope: one failing job does not cancel the others. */
private val appScope = CoroutineScope(SupervisorJob())

/** Launches [block] on the main thread. */
fun launchMain(block: suspend CoroutineScope.() -> Unit): Job = appScope.launch(Dispatchers.Main, block = block)

/** Launches [block] on the default (CPU) dispatcher. */
fun launchDefault(block: suspend CoroutineScope.() -> Unit): Job = appScope.launch(Dispatchers.Default, block = block)

/** Runs [block] on the IO dispatcher and returns its value. */
suspend fun <T> launchIO(block: suspend CoroutineScope.() -> T): T = withContext(Dispatchers.IO, block)
