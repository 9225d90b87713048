@file:JvmName("SelfReferenceKt")

package com.jallaza.mvi.core.ex

/**
 * 支持 non-null 类型
 */
fun <T> selfReference(initializer: () -> T) = SelfReference(initializer())
