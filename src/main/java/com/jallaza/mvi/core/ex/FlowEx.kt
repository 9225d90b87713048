package com.jallaza.mvi.core.ex

import z4.e_2
import z4.x

/**
 * The flow emits exactly one value, the result of block. If block throws, nothing is emitted.
 */
fun <T> flowFromSuspend(block: suspend () -> T): e_2<T> = x<T> { emit(block()) }
