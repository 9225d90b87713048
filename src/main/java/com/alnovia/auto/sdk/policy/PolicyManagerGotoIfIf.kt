package com.alnovia.auto.sdk.policy

import t0.e_2

import z4.f_2

/**
 * Maps each upstream value to the entry stored under key, cast to T.
 */
class PolicyManagerGotoIfIf<T>(
        private val downstream: f_2<T>,
        private val key: String
) : f_2<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // 按键名从首选项中取出对应的值
        downstream.emit((value as e_2).b(t0.f_2.a(key)) as T)
    }
}
