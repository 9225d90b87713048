/*
 * Marks a car service implementation and reports whether its initialisation succeeded.
 */
package com.alnovia.auto.sdk.base

interface CarService {
    fun isInitSuccess():Boolean
}
