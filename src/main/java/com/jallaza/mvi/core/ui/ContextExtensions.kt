/*
 * Context helpers for showing a short toast and converting dp to pixels.
 */
package com.jallaza.mvi.core.ui

import android.content.Context
import android.widget.Toast

fun Context.toast(text: CharSequence) {
    Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
}

/**
 * Truncates toward zero: 10dp at density 2.625 gives 26px.
 */
fun Context.dpToPx(dp: Float) =
    (dp * resources.displayMetrics.density).toInt()
