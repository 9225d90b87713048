package com.jallaza.mvi.core.ui

import androidx.appcompat.widget.h_2
import androidx.fragment.app.Fragment
import androidx.lifecycle.i_2
import androidx.lifecycle.o_2
import androidx.lifecycle.y_2
import com.jallaza.commonlib.util.GLog
import x4.h1_2
import z4.e_2

/**
 * action must be crossinline because it runs inside nested lambdas, where a non-local return is
 * not allowed. The returned h1_2 is the launched job.
 */
inline fun <T> e_2<T>.collectIn(
    owner: o_2,
    minActiveState: i_2.b_2 = i_2.b_2.STARTED,
    crossinline action: suspend (value: T) -> Unit
) : h1_2 = x4.e_2.b(h_2.c(owner), null, {
    // Collect again each time the owner reaches minActiveState
    y_2.a(owner, minActiveState) {
        GLog.d("CollectIn", "Start collecting $owner $minActiveState...")
        // Each restart collects this flow again from the start, so a cold flow reruns its
        // producer.
        this@collectIn.collect { action(it) }
    }
}, 3)

/**
 * This is tied to the fragment's view lifecycle, not the fragment's own. Reading
 * viewLifecycleOwner before the view exists, or after it is destroyed, throws.
 */
fun <T> e_2<T>.collectInViewLifecycle(
    fragment: Fragment,
    minActiveState: i_2.b_2 = i_2.b_2.STARTED,
    action: suspend (value: T) -> Unit
) : h1_2 = fragment.viewLifecycleOwner.let { owner ->
    collectIn(owner, minActiveState, action)
}
