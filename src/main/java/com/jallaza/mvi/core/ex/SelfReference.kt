/*
 * Wraps one value as a read-only property delegate.
 */
package com.jallaza.mvi.core.ex

import kotlin.jvm.JvmInline
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * 自引用代理
 */

@JvmInline
value class SelfReference<out T>(val value: T) : ReadOnlyProperty<Any?, T> {

    /**
     * thisRef and property are ignored; every read returns the stored value.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        return value
    }
}
