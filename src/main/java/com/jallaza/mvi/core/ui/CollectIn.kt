package com.jallaza.mvi.core.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.jallaza.commonlib.util.GLog
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * action must be crossinline because it runs inside nested lambdas, where a non-local return is
 * not allowed. The returned Job is the launched job.
 */
inline fun <T> Flow<T>.collectIn(
    owner: LifecycleOwner,
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
    crossinline action: suspend (value: T) -> Unit
) : Job = owner.lifecycleScope.launch {
    // Collect again each time the owner reaches minActiveState
    owner.repeatOnLifecycle(minActiveState) {
        GLog.d("CollectIn", "Start collecting $owner $minActiveState...")
        // Each restart collects this flow again from the start, so a cold flow reruns its
        // producer.
        this@collectIn.collect { action(it) }
    }
}

/**
 * This is tied to the fragment's view lifecycle, not the fragment's own. Reading
 * viewLifecycleOwner before the view exists, or after it is destroyed, throws.
 */
fun <T> Flow<T>.collectInViewLifecycle(
    fragment: Fragment,
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
    action: suspend (value: T) -> Unit
) : Job = fragment.viewLifecycleOwner.let { owner ->
    collectIn(owner, minActiveState, action)
}
