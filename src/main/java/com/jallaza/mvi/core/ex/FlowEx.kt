/*
 * Turns a suspend call into a cold single-value flow, rerun per collection.
 */
package com.jallaza.mvi.core.ex

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun <T> flowFromSuspend(block: suspend () -> T): Flow<T> = flow<T> { emit(block()) }
