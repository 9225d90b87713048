@file:JvmName("FlymeViewCompatExt")

package com.alnovia.auto.design.view

import android.view.View

// Kotlin forms of FlymeViewCompatKt's calls, as its Kotlin callers write them.

fun View.setEnabledWithAlpha(enabled: Boolean, skipSetEnabled: Boolean = false) =
    FlymeViewCompatKt.setEnabledWithAlpha(this, enabled, skipSetEnabled)

@JvmName("setEnabledWithAlphaOf")
fun setEnabledWithAlpha(view: View, enabled: Boolean) = FlymeViewCompatKt.setEnabledWithAlpha(view, enabled)

fun View.expandHitArea(offset: Int) = FlymeViewCompatKt.expandHitArea(this, offset)
